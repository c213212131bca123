/*
 * Groups CarInfo lists by year: Gson maps the JSON title key to year and the list key to carInfos.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 车辆类型 + 年份.
 */
public class CarOfYear {
    @SerializedName("title")
    private String year;
    @SerializedName("list")
    private List<CarInfo> carInfos;

    public List<CarInfo> getCarInfos() {
        return carInfos;
    }

    public String getYear() {
        return year;
    }
}
