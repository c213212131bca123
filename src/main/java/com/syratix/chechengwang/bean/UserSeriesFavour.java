/*
 * Holds one favourite car series as a mutable bean: a date, a numeric id, and name, thumbnail,
 * price and remote id as strings. UserSeriesFavourDao maps each field to one column of
 * USER_SERIES_FAVOUR, builds instances through the six-argument constructor and writes id back
 * after an insert. It has the same fields as UserSeriesHistory plus remoteId.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class UserSeriesFavour extends Checkable {

    private Date date;
    /**
     * Primitive, so it is never null; an insert through the DAO overwrites it with the new row id.
     */
    private long id;
    private String name;
    private String thumb;
    private String price;
    private String remoteId;

    public UserSeriesFavour() {
    }

    public UserSeriesFavour(Date date, long id, String name, String thumb, String price, String remoteId) {
        this.date = date;
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.price = price;
        this.remoteId = remoteId;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
