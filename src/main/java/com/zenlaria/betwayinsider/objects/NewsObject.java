package com.zenlaria.betwayinsider.objects;

public class NewsObject {

    private String articleId;

    private String newsTitle;

    private String newsDescription;

    private String newsImage;

    /**
     * All four parameters are Strings in a fixed order, so swapped arguments compile silently;
     * values, nulls included, are stored unchanged.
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
