/*
 * Passes a car's id and name between Android components as a Parcelable. Both values are set once,
 * in a constructor, and there are no setters, so they can only be read after creation.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamCar implements Parcelable {
    public static final Creator<ParamCar> CREATOR = new Creator<ParamCar>() {
        @Override
        public ParamCar createFromParcel(Parcel in) {
            return new ParamCar(in);
        }

        @Override
        public ParamCar[] newArray(int size) {
            return new ParamCar[size];
        }
    };
    private String carId;
    private String carName;

    public ParamCar(String carId, String carName) {
        this.carId = carId;
        this.carName = carName;
    }

    /**
     * Reads carId and then carName, the same order writeToParcel writes them; swapping either side
     * swaps the two values.
     */
    protected ParamCar(Parcel in) {
        carId = in.readString();
        carName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(carName);
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }
}
