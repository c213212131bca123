/*
 * Stores a browsed car model as a row of USER_MODEL_HISTORY, read and written by
 * UserModelHistoryDao. Its fields match that table's six columns. It inherits Checkable's checked
 * flag, which the DAO neither writes nor reads, so the flag exists only in memory.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class UserModelHistory extends Checkable {

    /**
     * Stored as epoch milliseconds; null is allowed and stays NULL.
     */
    private Date date;
    /**
     * Primary key "_id"; replaced by the row id after an insert.
     */
    private long id;
    private String name;
    private String brand;
    private String thumb;
    private String price;

    public UserModelHistory() {
    }

    /**
     * Argument order is the column order readEntity passes values in, with date first.
     */
    public UserModelHistory(Date date, long id, String name, String brand, String thumb, String price) {
        this.date = date;
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.thumb = thumb;
        this.price = price;
    }

    public String getBrand() {
        return brand;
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

    public String getThumb() {
        return thumb;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
