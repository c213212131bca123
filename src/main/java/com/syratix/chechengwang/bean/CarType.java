/*
 * A series type with id, name, picture, sale state and year, Gson-filled and Parcelable.
 * SerializedName alternates let it accept either id and name or brand_son_type_id and
 * brand_son_type_name, and either sale_state or type. The isChecked field holds UI selection state
 * and is not written to the parcel, so a copy rebuilt through CREATOR starts unchecked.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarType implements Parcelable {

    @SerializedName(value = "id", alternate = "brand_son_type_id")
    private String id;
    @SerializedName(value = "name", alternate = "brand_son_type_name")
    private String name;
    @SerializedName("pic_url")
    private String picUrl;

    @SerializedName(value = "sale_state", alternate = "type")
    private int saleState;
    /**
     * The son_type key lands in year and is kept as a string.
     */
    @SerializedName("son_type")
    private String year;

    private boolean isChecked;

    /**
     * Reads five values in the order writeToParcel writes them: three strings, an int, then one
     * more string.
     */
    protected CarType(Parcel in) {
        id = in.readString();
        name = in.readString();
        picUrl = in.readString();
        saleState = in.readInt();
        year = in.readString();
    }

    public static final Creator<CarType> CREATOR = new Creator<CarType>() {
        @Override
        public CarType createFromParcel(Parcel in) {
            return new CarType(in);
        }

        @Override
        public CarType[] newArray(int size) {
            return new CarType[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSaleState() {
        return saleState;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(picUrl);
        parcel.writeInt(saleState);
        parcel.writeString(year);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
