/*
 * Carries one news item from News's JSON parsing to NAdapter; all three strings are stored as
 * given, with no check for null or empty.
 */
package com.renmero.applink.Classes;

/**
 * One news item: its id, title and image address.
 */
public class NDataSet {
    private String newsid;
    private String title;
    private String image;

    public NDataSet(String newsid, String title, String image) {
        this.newsid = newsid;
        this.title = title;
        this.image = image;
    }

    public String getNewsid() {
        return newsid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
