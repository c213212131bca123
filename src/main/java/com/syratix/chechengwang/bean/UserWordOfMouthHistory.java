/*
 * Holds one word-of-mouth history row: a date, a numeric id and three text fields.
 * UserWordOfMouthHistoryDao reads and writes it through the getters, setters and five-argument
 * constructor.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class UserWordOfMouthHistory extends Checkable {

    private Date date;
    /**
     * The id is primitive, so it starts at 0 and can never be null.
     */
    private long id;
    private String title;
    private String inputTime;
    private String viewTimes;

    public UserWordOfMouthHistory() {
    }


    /**
     * The argument order matches the column order that UserWordOfMouthHistoryDao.readEntity passes
     * in: date, id, title, inputTime, viewTimes.
     */
    public UserWordOfMouthHistory(Date date, long id, String title, String inputTime, String viewTimes) {
        this.date = date;
        this.id = id;
        this.title = title;
        this.inputTime = inputTime;
        this.viewTimes = viewTimes;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }
}
