/*
 * Represents a brand or car entry shared by several responses, so SerializedName alternates map
 * differing JSON keys onto one set of fields. It can travel through a Parcel. As a Suspensible it
 * returns firstNum as its grouping tag, so an indexed list can show one header per distinct tag.
 * Local UI state such as checked, top, type, count and position rides along with the parsed data
 * and is parceled too.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;

public class Brand implements Parcelable, Suspensible {
    /**
     * Accepts "id" or "CAR_BRAND_TYPE_ID"; if a response has both, Gson keeps the value it reads
     * last.
     */
    @SerializedName(value = "id", alternate = "CAR_BRAND_TYPE_ID")
    private String id;
    @SerializedName(value = "name", alternate = "CAR_BRAND_TYPE_NAME")
    private String name;

    /**
     * Three alternates cover the picture key: "pic_url", "PIC_URL" and "picurl".
     */
    @SerializedName(value = "pic_url", alternate = {"PIC_URL", "picurl"})
    private String picUrl;


    /**
     * Grouping key returned by getSuspensionTag; entries sharing a value fall under the same
     * header.
     */
    @SerializedName("first_num")
    private String firstNum;

    /**
     * Price arrives under "zhidaoPrice" or "price" and stays a string.
     */
    @SerializedName(value = "zhidaoPrice", alternate = "price")
    private String price;

    @SerializedName("chexiId")
    private String carSeriesID;

    @SerializedName("format_time")
    private String presellTime;

    @SerializedName("new_time")
    private String newTime;

    private int type;
    private int num;
    /**
     * type, num and isTop map only from keys spelled like the field names, and otherwise keep
     * their defaults of 0, 0 and false until set.
     */
    private boolean isTop;

    @SerializedName("kb_average")
    private String evaluateAverage;

    private boolean isChecked = false;

    private int position;

    /**
     * Separate from picUrl: brandPic comes from "brandpic" and has only a getter.
     */
    @SerializedName("brandpic")
    private String brandPic;

    /**
     * Leaves every field at its default: strings null, ints 0, flags false.
     */
    public Brand(){}

    public Brand(String id, String name, String picUrl) {
        this.id = id;
        this.name = name;
        this.picUrl = picUrl;
    }

    /**
     * Same as the three-argument form but leaves picUrl null.
     */
    public Brand(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getEvaluateAverage() {
        return evaluateAverage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isTop() {
        return isTop;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(String firstNum) {
        this.firstNum = firstNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCarSeriesID() {
        return carSeriesID;
    }

    public void setCarSeriesID(String carSeriesID) {
        this.carSeriesID = carSeriesID;
    }

    public String getPresellTime() {
        return presellTime;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setPresellTime(String presellTime) {
        this.presellTime = presellTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
        dest.writeString(this.firstNum);
        dest.writeString(this.price);
        dest.writeString(this.carSeriesID);
        dest.writeString(this.presellTime);
        dest.writeString(this.newTime);
        dest.writeInt(this.type);
        dest.writeInt(this.num);
        dest.writeByte((byte) (this.isTop ? 1 : 0));
        dest.writeString(this.evaluateAverage);
        dest.writeByte((byte) (this.isChecked?1:0));
        dest.writeInt(this.position);
        dest.writeString(this.brandPic);
    }

    /**
     * Reads back in writeToParcel's order; any non-zero byte counts as true.
     */
    protected Brand(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.picUrl = in.readString();
        this.firstNum = in.readString();
        this.price = in.readString();
        this.carSeriesID = in.readString();
        this.presellTime = in.readString();
        this.newTime = in.readString();
        this.type = in.readInt();
        this.num = in.readInt();
        this.isTop = in.readByte() != 0;
        this.evaluateAverage = in.readString();
        this.isChecked = in.readByte() != 0;
        this.position = in.readInt();
        this.brandPic = in.readString();
    }

    public String getBrandPic() {
        return brandPic;
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    /**
     * Returns firstNum unchanged, null included, as the header tag.
     */
    @Override
    public String getSuspensionTag() {
        return firstNum;
    }

    /**
     * Returns true for every instance, so no per-item condition turns the header off.
     */
    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
