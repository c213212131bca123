/*
 * Holds one system message: its text, title, related article id, link, time and state values, all
 * as strings. Every field has a plain getter and setter. Nothing is checked or converted, so
 * values such as viewed, sended, type and btype keep whatever text the source supplied.
 */
package com.syratix.chechengwang.bean;

public class SystemMsgInfo {
    private String token;
    private String art_id;
    private String addtime;
    private String title;
    private String content;
    private String type;
    private String msg_id;
    /**
     * viewed and sended are strings rather than booleans, so any check on them has to compare
     * text.
     */
    private String viewed;
    private String sended;
    /**
     * Not checked or parsed here; it stays null until set.
     */
    private String url;
    private String btype;

    public String getAddtime() {
        return addtime;
    }

    public String getArt_id() {
        return art_id;
    }

    public String getBtype() {
        return btype;
    }

    public String getContent() {
        return content;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getSended() {
        return sended;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViewed() {
        return viewed;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setSended(String sended) {
        this.sended = sended;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }
}
