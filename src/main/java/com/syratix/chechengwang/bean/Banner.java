/*
 * Holds one banner entry: the JSON "thumb" key fills imgUrl, and the other fields map by name.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

public class Banner {
    private String id;
    private String title;
    @SerializedName("thumb")
    private String imgUrl;
    private String inputtime;
    /**
     * The click count stays a String here, unlike the int click in Article.
     */
    private String click;
    /**
     * Int type code, read as given; no constants for it are defined here.
     */
    private int type;

    private String adurl;

    /**
     * Takes all seven values as given. With no no-arg constructor present, Gson creates parsed
     * instances without running this one.
     */
    public Banner(String id, String title, String imgUrl, String inputtime, String click, int type, String adurl) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.inputtime = inputtime;
        this.click = click;
        this.type = type;
        this.adurl = adurl;
    }

    public String getAdurl() {
        return adurl;
    }

    public String getClick() {
        return click;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
