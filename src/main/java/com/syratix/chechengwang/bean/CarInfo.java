/*
 * A titled group of Car entries, with Gson mapping the JSON list key onto cars.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关于某个车系的车型，参数数据.
 */
public class CarInfo {

    private String title;
    @SerializedName("list")
    private List<Car> cars;

    public List<Car> getCars() {
        return cars;
    }

    public String getTitle() {
        return title;
    }
}
