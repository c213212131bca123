/*
 * Holds one article-history record: a date, an id, text fields and two int codes. It is built
 * either from field values or from an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The date is not written to the parcel, so an
 * instance rebuilt through CREATOR has a null date.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class UserArticleHistory extends Checkable implements Parcelable {

    private Date date;
    private long id;
    private String title;
    private String thumb;
    private String inputTime;
    private String viewTimes;
    private int showType;
    private int artType;
    private String authorId;
    private String authorName;

    /**
     * Leaves every field at its Java default: null references, and 0 for id, showType and artType.
     */
    public UserArticleHistory() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side alone would
     * shift every later value into the wrong field.
     */
    protected UserArticleHistory(Parcel in) {
        id = in.readLong();
        title = in.readString();
        thumb = in.readString();
        inputTime = in.readString();
        viewTimes = in.readString();
        showType = in.readInt();
        artType = in.readInt();
        authorId = in.readString();
        authorName = in.readString();
    }

    /**
     * Argument order follows the table's column order, which is how
     * UserArticleHistoryDao.readEntity passes cursor values in.
     */
    public UserArticleHistory(Date date, long id, String title, String thumb, String inputTime, String viewTimes,
            int showType, int artType, String authorId, String authorName) {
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
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; id goes first, followed by every other field except date.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(inputTime);
        dest.writeString(viewTimes);
        dest.writeInt(showType);
        dest.writeInt(artType);
        dest.writeString(authorId);
        dest.writeString(authorName);
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays for parcelled lists.
     */
    public static final Creator<UserArticleHistory> CREATOR = new Creator<UserArticleHistory>() {
        @Override
        public UserArticleHistory createFromParcel(Parcel in) {
            return new UserArticleHistory(in);
        }

        @Override
        public UserArticleHistory[] newArray(int size) {
            return new UserArticleHistory[size];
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

}
