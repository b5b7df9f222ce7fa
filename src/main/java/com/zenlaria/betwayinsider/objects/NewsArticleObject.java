package com.zenlaria.betwayinsider.objects;

import java.io.Serializable;

/**
 * Public fields and no constructor, so both stay null until assigned.
 */
public class NewsArticleObject implements Serializable {
    public String ArticleId;
    public String Content;
}
