/*
 * Serializable pair of public strings, unvalidated and freely writable.
 */
package com.zenlaria.betwayinsider.objects;

import java.io.Serializable;

public class NewsArticleObject implements Serializable {
    public String ArticleId;
    public String Content;
}
