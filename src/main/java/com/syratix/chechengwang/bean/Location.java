/*
 * A location entry that Android can pass between components as a Parcelable. It is also a
 * Suspensible whose suspension tag is firstLetter and whose suspension is shown for every
 * instance. It can be built from an id, a name and a province flag, from an Area record, or by
 * reading it back from a Parcel.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.widget.Suspensible;

public class Location implements Parcelable, Suspensible {
    private String id;
    private String name;
    @SerializedName(value = "firstletter")
    private String firstLetter;
    private boolean isProvince = false;

    /**
     * Reads id, name, firstLetter and then the flag as a byte, where any nonzero value means true.
     * This order must match writeToParcel, or the fields land in the wrong places.
     */
    protected Location(Parcel in) {
        id = in.readString();
        name = in.readString();
        firstLetter = in.readString();
        isProvince = in.readByte() != 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isProvince() {
        return isProvince;
    }

    /**
     * firstLetter stays null here, so getSuspensionTag returns null for objects built this way.
     */
    public Location(String id, String name, boolean isProvince) {
        this.id = id;
        this.name = name;
        this.isProvince = isProvince;
    }

    /**
     * isProvince keeps its default of false, and the id is converted to a string with
     * String.valueOf.
     */
    public Location(Area area) {
        this.id = String.valueOf(area.getId());
        this.name = area.getName();
        this.firstLetter = area.getFirstLetter();
    }

    public void setProvince(boolean province) {
        isProvince = province;
    }

    @Override
    public String getSuspensionTag() {
        return this.firstLetter;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(firstLetter);
        dest.writeByte((byte) (isProvince ? 1 : 0));
    }
}
