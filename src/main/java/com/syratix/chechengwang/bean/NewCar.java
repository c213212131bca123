/*
 * Describes one car in the new-car listing and tells the list widget which section heading it
 * falls under, through the Suspensible methods. Gson fills the fields and accepts either of two
 * JSON names for the picture, price and formatted time, so both spellings land in the same field.
 * Only type decides the heading, and every item asks for its heading to be shown.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;

/**
 * 新车上市、即将上市
 */

public class NewCar implements Suspensible {
    private String id;
    private String title;
    private String name;
    /**
     * Gson reads "pic" or "pic_url" into this field, but writes it back out only under "pic".
     */
    @SerializedName(value = "pic", alternate = "pic_url")
    private String pic_url;
    private String chexiId;
    @SerializedName(value = "price", alternate = "zhidaoprice")
    private String price;
    private String new_time;
    /**
     * If the JSON has no type, the int stays 0, which falls under the upcoming heading.
     */
    private int type; // 1新车上市, 其他即将上市
    private String inputtime;
    private int click;
    private String thumb;
    @SerializedName(value = "format_time", alternate = "formattime")
    private String format_time;

    @Override
    public String getSuspensionTag() {
        // Only type 1 maps to the launched heading; 0, 2 or any other value gives the upcoming
        // one, so type 3 returns "即将上市".
        if (type == 1) {
            return "新车上市";
        } else {
            return "即将上市";
        }
    }

    @Override
    public boolean isShowSuspension() {
        // Always true, so every item shows its heading tag.
        return true;
    }

    public String getChexiId() {
        return chexiId;
    }

    public int getClick() {
        return click;
    }

    public String getFormat_time() {
        return format_time;
    }

    public String getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getName() {
        return name;
    }

    public String getNew_time() {
        return new_time;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
