package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one brand id, sent under the key pinpaiId and set only in the constructor.
 */
public class CarSeriesReq {

    @SerializedName("pinpaiId")
    private String brandID;

    public CarSeriesReq(String brandID) {
        this.brandID = brandID;

    }

}
