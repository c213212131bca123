/*
 * Carries one article for list display and for passing between Android components. Gson fills it
 * from JSON, mapping inputtime, imglist and click onto camel-case fields. The Parcel constructor
 * and writeToParcel copy all ten fields in one shared order. artType tells a normal article from a
 * we-media one using the two constants.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NormalItem implements Parcelable {

    public static final int ART_TYPE_NORMAL = 1;//普通文章
    public static final int ART_TYPE_WE_MEDIA = 2;//自媒体文章

    private String id;//文章id
    private String title;//文章标题
    @SerializedName(value = "inputtime")
    private String inputTime;//文章时间
    private String thumb;//文章大图
    @SerializedName(value = "imglist")
    private ArrayList<String> imgList;//文章小图
    @SerializedName(value = "click")
    private String viewTimes;//文章点击次数
    private int showType;
    private String authorName;//自媒体发布者名称
    private boolean haveRead;//这篇文章是否已经读过
    private int artType;//文章类型, ART_TYPE_NORMAL 或 ART_TYPE_WE_MEDIA

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, title, thumb, inputTime,
     * viewTimes, imgList, showType, authorName, artType, haveRead. If either side changes its
     * order, or adds a field the other lacks, every later read is shifted and the object is
     * corrupted.
     */
    protected NormalItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumb = in.readString();
        inputTime = in.readString();
        viewTimes = in.readString();
        // createStringArrayList gives null when a null list was written, so a null imgList
        // survives the round trip.
        imgList = in.createStringArrayList();
        showType = in.readInt();
        authorName = in.readString();
        artType = in.readInt();
        // The boolean travels as one byte: 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        haveRead = in.readByte() != 0;

    }

    /**
     * Android uses CREATOR to rebuild items from a Parcel, for example one passed in an Intent or
     * Bundle; newArray only allocates an empty array of the given size.
     */
    public static final Creator<NormalItem> CREATOR = new Creator<NormalItem>() {
        @Override
        public NormalItem createFromParcel(Parcel in) {
            return new NormalItem(in);
        }

        @Override
        public NormalItem[] newArray(int size) {
            return new NormalItem[size];
        }
    };

    /**
     * No-argument constructor for Gson and for callers that fill the fields through setters; every
     * field starts at null, 0 or false.
     */
    public NormalItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getArtType() {
        return artType;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public String getInputTime() {
        return inputTime;
    }

    public int getShowType() {
        return showType;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getViewTimes() {
        return viewTimes;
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

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    /**
     * Must match the Parcel constructor field for field; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(inputTime);
        dest.writeString(viewTimes);
        dest.writeStringList(imgList);
        dest.writeInt(showType);
        dest.writeString(authorName);
        dest.writeInt(artType);
        dest.writeByte((byte) (haveRead ? 1 : 0));
    }

}
