/*
 * One picture of a car, with its model, category, dealer flag and price, filled by Gson and passed
 * between components as a Parcelable. SerializedName alternates let this one class absorb several
 * JSON shapes, so bigpic, smallpic and carID each accept more than one key. The Parcel constructor
 * reads the eleven fields in the order writeToParcel writes them, with categoryID ahead of carID
 * and hasDealer as the only int.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarImage implements Parcelable {

    private String id;
    /**
     * Gson reads either bigpic or bigPic into this field and writes it back under bigpic. If an
     * object carries both keys, the later one wins.
     */
    @SerializedName(value = "bigpic", alternate = "bigPic")
    private String bigpic;
    /**
     * Three different response shapes feed the thumbnail, since smallpic, pic_url and
     * original_small_img all land here.
     */
    @SerializedName(value = "smallpic", alternate = {"pic_url", "original_small_img"})
    private String smallpic;
    private String highpic;
    private String color;
    @SerializedName(value = "carID", alternate = "car_id")
    private String carID;
    @SerializedName("car_brand_type_id")
    private String carBrandTypeID;
    @SerializedName("category_id")
    private String categoryID;
    @SerializedName("car_name")
    private String carName;
    /**
     * Stored as an int, so the JSON number is kept as received.
     */
    @SerializedName("has_dealer")
    private int hasDealer;
    private String price;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(bigpic);
        parcel.writeString(smallpic);
        parcel.writeString(highpic);
        parcel.writeString(color);
        parcel.writeString(categoryID);
        parcel.writeString(carID);
        parcel.writeString(carBrandTypeID);
        parcel.writeString(carName);
        parcel.writeInt(hasDealer);
        parcel.writeString(price);
    }

    public static final Parcelable.Creator<CarImage> CREATOR = new Parcelable.Creator<CarImage>() {
        @Override
        public CarImage createFromParcel(Parcel source) {
            return new CarImage(source);
        }

        @Override
        public CarImage[] newArray(int size) {
            return new CarImage[size];
        }
    };

    /**
     * Leaves every string null and hasDealer at 0 until Gson or the setters fill them.
     */
    public CarImage() {
    }

    protected CarImage(Parcel source) {
        id = source.readString();
        bigpic = source.readString();
        smallpic = source.readString();
        highpic = source.readString();
        color = source.readString();
        categoryID = source.readString();
        carID = source.readString();
        carBrandTypeID = source.readString();
        carName = source.readString();
        hasDealer = source.readInt();
        price = source.readString();
    }

    public String getId() {
        return id;
    }

    public String getBigpic() {
        return bigpic;
    }

    public String getCarBrandTypeID() {
        return carBrandTypeID;
    }

    public String getCarID() {
        return carID;
    }

    public String getCarName() {
        return carName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getColor() {
        return color;
    }

    public int getHasDealer() {
        return hasDealer;
    }

    public String getHighpic() {
        return highpic;
    }

    public String getPrice() {
        return price;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHasDealer(int hasDealer) {
        this.hasDealer = hasDealer;
    }

    public void setHighpic(String highpic) {
        this.highpic = highpic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

}
