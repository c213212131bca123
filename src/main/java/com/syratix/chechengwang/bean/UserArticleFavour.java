/*
 * Represents one saved article for the favourites list, extending Checkable. It can be built from
 * the full constructor, from setters or from a Parcel. writeToParcel sends ten fields in a fixed
 * order, and the Parcel constructor reads them back in that order. date is not among them, so it
 * is null after a Parcel round trip.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 收藏文章的类,用来显示收藏了哪些文章
 */
public class UserArticleFavour extends Checkable implements Parcelable {
    /**
     * A long id, separate from the text remoteId; the Parcel methods copy both.
     */
    private long id;
    private String title;
    private String thumb;
    private String inputTime;
    private String viewTimes;
    private int showType;
    private int artType;
    private String authorId;
    private String authorName;
    private String remoteId;
    /**
     * Set only by the full constructor or setDate; the Parcel methods skip it, so a parceled copy
     * has a null date.
     */
    private Date date;

    public UserArticleFavour() {

    }

    /**
     * date comes first here, though the Parcel order starts with id. Most arguments are Strings,
     * so passing two of them in swapped order still compiles and silently stores the wrong values.
     */
    public UserArticleFavour(Date date, long id, String title, String thumb, String inputTime,
                             String viewTimes, int showType, int artType, String authorId, String authorName, String remoteId) {
        this.date = date;
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.inputTime = inputTime;
        this.viewTimes = viewTimes;
        this.showType = showType;
        this.artType = artType;
        this.authorId = authorId;
        this.authorName = authorName;
        this.remoteId = remoteId;
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, thumb, inputTime, viewTimes,
     * showType, artType, authorId, authorName, remoteId. Any change to one side must be made to
     * the other, or every later field reads the wrong value.
     */
    protected UserArticleFavour(Parcel in) {
        id = in.readLong();
        title = in.readString();
        thumb = in.readString();
        inputTime = in.readString();
        viewTimes = in.readString();
        showType = in.readInt();
        artType = in.readInt();
        authorId = in.readString();
        authorName = in.readString();
        remoteId = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a saved article from a Parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<UserArticleFavour> CREATOR = new Creator<UserArticleFavour>() {
        @Override
        public UserArticleFavour createFromParcel(Parcel in) {
            return new UserArticleFavour(in);
        }

        @Override
        public UserArticleFavour[] newArray(int size) {
            return new UserArticleFavour[size];
        }
    };

    public int getArtType() {
        return artType;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getRemoteId() {
        return remoteId;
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

    public void setArtType(int artType) {
        this.artType = artType;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id is written first as a long, to match readLong in the Parcel constructor; date is left
     * out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(inputTime);
        dest.writeString(viewTimes);
        dest.writeInt(showType);
        dest.writeInt(artType);
        dest.writeString(authorId);
        dest.writeString(authorName);
        dest.writeString(remoteId);
    }
}
