package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one id, sent under the key typeId, that is fixed at construction and readable through its
 * getter.
 */
public class CarParamsBySeriesReq {

    @SerializedName("typeId")
    private String seriesID;

    public CarParamsBySeriesReq(String seriesID) {
        this.seriesID = seriesID;
    }

    public String getSeriesID() {
        return seriesID;
    }
}
