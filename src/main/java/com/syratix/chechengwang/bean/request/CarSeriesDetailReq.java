package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a series id and a city id, sent under chexiId and city_id. Both are Strings and can be
 * replaced through setters before sending.
 */
public class CarSeriesDetailReq {
    @SerializedName("chexiId")
    private String carSeriesId;
    @SerializedName("city_id")
    private String cityId;

    public CarSeriesDetailReq(String carSeriesId, String cityId) {
        this.carSeriesId = carSeriesId;
        this.cityId = cityId;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
