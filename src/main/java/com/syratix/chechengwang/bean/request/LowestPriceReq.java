package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds series, type and city ids, sent under brand_type_id, brand_son_type_id and city_id; the
 * values cannot change after construction.
 */
public class LowestPriceReq {
    @SerializedName("brand_type_id")
    private String carSeriesID;
    @SerializedName("brand_son_type_id")
    private String carTypeID;
    @SerializedName("city_id")
    private String cityID;

    public LowestPriceReq(String carSeriesID, String carTypeID, String cityID) {
        this.carSeriesID = carSeriesID;
        this.carTypeID = carTypeID;
        this.cityID = cityID;
    }
}
