/*
 * A photo category with its id, name and picture count, read by Gson from category_id,
 * category_name and num and passed around as a Parcelable. Both sides of the parcel use the order
 * num, categoryID, categoryName. Because both ints go through writeInt, swapping them on one side
 * would still compile and run but would exchange the two values.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarImageType implements Parcelable {

    @SerializedName("category_id")
    private int categoryID;
    private int num;
    @SerializedName("category_name")
    private String categoryName;

    /**
     * This is the only constructor, so instances come from Gson or from a Parcel through CREATOR.
     */
    protected CarImageType(Parcel in) {
        num = in.readInt();
        categoryID = in.readInt();
        categoryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(num);
        parcel.writeInt(categoryID);
        parcel.writeString(categoryName);
    }

    public static final Creator<CarImageType> CREATOR = new Creator<CarImageType>() {
        @Override
        public CarImageType createFromParcel(Parcel in) {
            return new CarImageType(in);
        }

        @Override
        public CarImageType[] newArray(int size) {
            return new CarImageType[size];
        }
    };

    public int getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getNum() {
        return num;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
