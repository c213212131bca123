/*
 * Holds one favourited model with a date, id, name, brand, thumbnail, price and remote id. It can
 * be created from values or from an Android Parcel. The Parcel constructor and writeToParcel share
 * one field order, starting with id. The date is not carried in the parcel, so an instance created
 * by CREATOR has a null date.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class UserModelFavour extends Checkable implements Parcelable {

    private Date date;
    private long id;
    private String name;
    private String brand;
    private String thumb;
    private String price;
    private String remoteId;

    /**
     * All fields stay at Java defaults: null references and an id of 0.
     */
    public UserModelFavour() {

    }

    /**
     * Values are stored exactly as passed, with no null checks.
     */
    public UserModelFavour(Date date, long id, String name, String brand, String thumb, String price, String remoteId) {
        super();
        this.date = date;
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.thumb = thumb;
        this.price = price;
        this.remoteId = remoteId;
    }

    /**
     * Must read in writeToParcel's order: id, then name, brand, thumb, price and remoteId.
     */
    protected UserModelFavour(Parcel in) {
        id = in.readLong();
        name = in.readString();
        brand = in.readString();
        thumb = in.readString();
        price = in.readString();
        remoteId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; date is skipped, so the Parcel holds six values.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(thumb);
        dest.writeString(price);
        dest.writeString(remoteId);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<UserModelFavour> CREATOR = new Creator<UserModelFavour>() {
        @Override
        public UserModelFavour createFromParcel(Parcel in) {
            return new UserModelFavour(in);
        }

        @Override
        public UserModelFavour[] newArray(int size) {
            return new UserModelFavour[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
