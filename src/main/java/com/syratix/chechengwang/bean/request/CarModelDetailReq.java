package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a query for one car model, whose id is sent under the key chexingId. The one-argument
 * constructor leaves cityId, lat and lon null, while the four-argument form fills them; all values
 * are Strings and can be changed through setters.
 */
public class CarModelDetailReq {
    @SerializedName("chexingId")
    private String carModelId;
    private String cityId;
    private String lat;
    private String lon;

    public CarModelDetailReq(String carModelId) {
        this.carModelId = carModelId;
    }

    /**
     * Latitude comes before longitude in the arguments, so callers must pass lat third and lon
     * fourth.
     */
    public CarModelDetailReq(String carModelId, String cityId, String lat, String lon) {
        this.carModelId = carModelId;
        this.cityId = cityId;
        this.lat = lat;
        this.lon = lon;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
