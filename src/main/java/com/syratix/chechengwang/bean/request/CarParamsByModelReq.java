package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Sends a list of model ids under the key carIds. The constructor keeps the caller's list
 * reference, so changes made to that list later show up in the request.
 */
public class CarParamsByModelReq {
    @SerializedName("carIds")
    private ArrayList<String> carIds;

    public CarParamsByModelReq(ArrayList<String> carIds) {
        this.carIds = carIds;
    }

    public ArrayList<String> getCarIds() {
        return carIds;
    }
}
