/*
 * Gson fills brands from the response's "list" array; getNewCars returns it, or null if that key
 * is absent.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCarResult {
    @SerializedName(value = "list")
    private List<NewCar> brands;

    public List<NewCar> getNewCars() {
        return brands;
    }
}
