/*
 * Holds one news item's id, title, description and image as strings, set only through the
 * constructor and read back through getters. It has no setters and does no validation, so nulls
 * pass through unchanged.
 */
package com.zenlaria.betwayinsider.objects;

public class NewsObject {

    private String articleId;

    private String newsTitle;

    private String newsDescription;

    private String newsImage;

    /**
     * Parameter order must match id, title, description, image, because same-typed swaps compile
     * silently.
     */
    public NewsObject(String articleId,
                      String newsTitle,
                      String newsDescription,
                      String newsImage) {
        this.articleId = articleId;
        this.newsTitle = newsTitle;
        this.newsDescription = newsDescription;
        this.newsImage = newsImage;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsImage() {
        return newsImage;
    }
}
