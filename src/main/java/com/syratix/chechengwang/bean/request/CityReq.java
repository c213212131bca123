package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single province id, sent under the key provinceId and fixed after construction.
 */
public class CityReq {
    @SerializedName("provinceId")
    private String provinceID;

    public CityReq(String provinceID) {
        this.provinceID = provinceID;
    }
}
