/*
 * Groups a list of Car entries under one year string and passes the group between Android
 * components as a Parcelable. writeToParcel writes the year and then the typed car list. The
 * Parcel constructor reads them back in that order and uses Car.CREATOR to rebuild each car.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealCarOfYear implements Parcelable {
    private String year;
    private List<Car> cars;

    protected RealCarOfYear(Parcel in) {
        year = in.readString();
        // Needs Car.CREATOR here because writeTypedList wrote each car through Car's own
        // parceling.
        cars = in.createTypedArrayList(Car.CREATOR);
    }

    public static final Creator<RealCarOfYear> CREATOR = new Creator<RealCarOfYear>() {
        @Override
        public RealCarOfYear createFromParcel(Parcel in) {
            return new RealCarOfYear(in);
        }

        @Override
        public RealCarOfYear[] newArray(int size) {
            return new RealCarOfYear[size];
        }
    };

    public List<Car> getCars() {
        return cars;
    }

    public String getYear() {
        return year;
    }

    public RealCarOfYear(String year, List<Car> cars) {
        this.year = year;
        this.cars = cars;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeTypedList(cars);
    }
}
