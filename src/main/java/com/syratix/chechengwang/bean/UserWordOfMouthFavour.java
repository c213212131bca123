/*
 * Holds one saved word-of-mouth entry as a mutable bean: a date, a numeric id, and title, input
 * time, view count and remote id as strings. Like the series beans, it extends Checkable and
 * offers an empty constructor plus one that takes every field in declaration order.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class UserWordOfMouthFavour extends Checkable {

    private Date date;
    private long id;
    private String title;
    /**
     * A string, not a Date: unlike date, nothing here parses it.
     */
    private String inputTime;
    /**
     * Also text, so the count is never added to or compared as a number here.
     */
    private String viewTimes;
    private String remoteId;

    public UserWordOfMouthFavour() {
    }

    public UserWordOfMouthFavour(Date date, long id, String title, String inputTime, String viewTimes, String remoteId) {
        this.date = date;
        this.id = id;
        this.title = title;
        this.inputTime = inputTime;
        this.viewTimes = viewTimes;
        this.remoteId = remoteId;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }
}
