/*
 * A titled group of CarModel entries, with Gson filling carModels from the JSON carlist key.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarModelWrap {

    private String title;
    @SerializedName("carlist")
    private List<CarModel> carModels;

    public List<CarModel> getCarModels() {
        return carModels;
    }

    public String getTitle() {
        return title;
    }
}
