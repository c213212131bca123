/*
 * Holds one we-media author as a mutable bean: a numeric id, a name, a picture, a string subId and
 * a date, each with a getter and setter. Unlike the user series beans, it extends nothing.
 */
package com.syratix.chechengwang.bean;

import java.util.Date;

public class WeMediaPublisher {

    private long id;
    private String name;
    private String pic;
    private String subId;
    private Date date;

    public WeMediaPublisher() {
    }

    /**
     * The arguments follow field order, id first and date last, unlike the series beans, which
     * start with date.
     */
    public WeMediaPublisher(long id, String name, String pic, String subId, Date date) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.subId = subId;
        this.date = date;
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

    public String getPic() {
        return pic;
    }

    public String getSubId() {
        return subId;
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

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
