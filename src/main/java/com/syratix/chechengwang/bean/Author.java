package com.syratix.chechengwang.bean;

/**
 * A we-media author as the author page shows it; isSubscribed is the follow state.
 */
public class Author {
    private String id;
    private String name;
    private String imgurl;
    private String des;
    private boolean isSubscribed;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getDes() {
        return des;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }
}
