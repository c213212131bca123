/*
 * Holds one news entry that is shown with several images: an id, a title and a time, plus one
 * large picture and a list of small ones. Each value is read and replaced through plain getters
 * and setters with no checks.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

//用于多图呈现
public class MultiImgItem {

    /**
     * Null until set; getImglist returns this same list, so a caller that changes it changes this
     * item.
     */
    private ArrayList<String> imglist;//小图
    private String thumb;//大图
    private String id;//新闻id
    private String title;//新闻标题
    private String inputtime;//时间


    public String getId() {
        return id;
    }

    public ArrayList<String> getImglist() {
        return imglist;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
