/*
 * Holds an article's numeric id and title, set either through the two-argument constructor or
 * through the setters after the no-argument one.
 */
package com.syratix.chechengwang.bean;

public class UserArticleItemLog {

    private long id;
    private String title;

    public UserArticleItemLog() {
    }

    public UserArticleItemLog(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
