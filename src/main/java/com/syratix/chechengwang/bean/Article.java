/*
 * Plain holder for an article list entry: id, title, click count, thumbnail, type code, author,
 * input time and a read flag. With no SerializedName annotations, each field name doubles as its
 * JSON key.
 */
package com.syratix.chechengwang.bean;

public class Article {
    private String id;
    private String title;
    private int click;
    private String thumb;
    /**
     * Integer type code. No constants for it are defined here, so its meaning rests with the code
     * that compares it.
     */
    private int artType;
    private String authorName;
    private String inputtime;
    /**
     * False by default; it changes through setHaveRead, or through Gson if the response carries a
     * "haveRead" key.
     */
    private boolean haveRead;

    public int getArtType() {
        return artType;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getClick() {
        return click;
    }

    public String getId() {
        return id;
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

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setArtType(int artType) {
        this.artType = artType;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public void setId(String id) {
        this.id = id;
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
