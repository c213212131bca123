package com.syratix.chechengwang.bean.request;

/**
 * Holds a single carTypeID string, set in the constructor and read through its getter.
 */
public class CarTypeReq {

    private String carTypeID;

    public CarTypeReq(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }
}
