/*
 * Holds one car's specs, filled by Gson from JSON keys such as car_id and factory_price, and
 * passed between Android components as a Parcelable. The Parcel constructor reads the eleven
 * fields in exactly the order writeToParcel writes them: ten strings, then the engine_capacity
 * float. Both lists must therefore change together. As a Suspensible item it builds its tag from
 * title or engine, and every instance asks for that tag to be shown.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.widget.Suspensible;
import com.syratix.commonlib.utils.CheckUtil;

public class Car implements Parcelable, Suspensible {
    @SerializedName("car_id")
    private String carID;
    @SerializedName("car_name")
    private String carName;
    private String engine;
    @SerializedName("driving_mode")
    private String drivingMode;
    private String gearbox;
    private String seriesId;
    private String seriesName;
    private String seatnum;
    private String title;
    @SerializedName("factory_price")
    private String factoryPrice;

    /**
     * Has no SerializedName, so Gson fills it from a JSON key spelled engine_capacity. It is the
     * only primitive in the parcel and is written last with writeFloat.
     */
    private float engine_capacity;

    /**
     * Parcel reads are positional: each readString takes the next value in the stream. Swapping
     * two lines here, or adding a field without adding it at the same place in writeToParcel,
     * silently shifts values into the wrong fields.
     */
    protected Car(Parcel in) {
        carID = in.readString();
        carName = in.readString();
        engine = in.readString();
        drivingMode = in.readString();
        gearbox = in.readString();
        factoryPrice=in.readString();
        seriesId=in.readString();
        seriesName=in.readString();
        seatnum=in.readString();
        title=in.readString();
        engine_capacity = in.readFloat();
    }

    public String getCarID() {
        return carID;
    }

    public String getCarName() {
        return carName;
    }

    public String getDrivingMode() {
        return drivingMode;
    }

    public String getEngine() {
        return engine;
    }

    public float getEngine_capacity() {
        return engine_capacity;
    }

    public String getFactoryPrice() {
        return factoryPrice;
    }

    public String getGearbox() {
        return gearbox;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public String getSuspensionTag() {
        // Picks the tag in three steps: title when CheckUtil does not report it empty, else
        // engine, else the literal "暂无" when engine is null. For example, title "2023款" gives
        // "2023款", while an empty-reported title with a null engine gives "暂无".
        return !CheckUtil.isTextEmpty(title) ? title : engine == null ? "暂无" : engine;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isShowSuspension() {
        // Every Car shows its tag, whereas CarModel ties this flag to its top marker.
        return true;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setDrivingMode(String drivingMode) {
        this.drivingMode = drivingMode;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEngine_capacity(float engine_capacity) {
        this.engine_capacity = engine_capacity;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract the Parcel constructor reads back. Note that
        // factoryPrice sits sixth, after gearbox, rather than beside carName.
        parcel.writeString(carID);
        parcel.writeString(carName);
        parcel.writeString(engine);
        parcel.writeString(drivingMode);
        parcel.writeString(gearbox);
        parcel.writeString(factoryPrice);
        parcel.writeString(seriesId);
        parcel.writeString(seriesName);
        parcel.writeString(seatnum);
        parcel.writeString(title);
        parcel.writeFloat(engine_capacity);
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding Car objects and arrays
     * from a Parcel.
     */
    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled.
            return new Car[size];
        }
    };
}
