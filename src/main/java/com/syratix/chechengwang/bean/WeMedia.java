package com.syratix.chechengwang.bean;

/**
 * One article of a we-media author; haveRead is set locally once it is opened.
 */
public class WeMedia {
    private String id;
    private String title;
    private String thumb;
    private String inputtime;
    private String click;
    private boolean haveRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getClick() {
        return click;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }
}
