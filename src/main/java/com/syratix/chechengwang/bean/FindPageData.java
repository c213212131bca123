/*
 * Gson fills each field from the JSON key named in its @SerializedName, which differs from the
 * field name. There are no setters, so values come only from deserialization.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindPageData {

    /**
     * This value is kept as a String, so no numeric parsing happens here.
     */
    @SerializedName(value = "chexingNum")
    private String carTypeNum;
    @SerializedName(value = "findLevels")
    private List<FindCarConditionWithChild> conditions;
    @SerializedName(value = "hotPinpai")
    private List<Brand> hotBrands;
    @SerializedName(value = "pinpaiList")
    private List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }

    public String getCarTypeNum() {
        return carTypeNum;
    }

    public List<FindCarConditionWithChild> getConditions() {
        return conditions;
    }

    public List<Brand> getHotBrands() {
        return hotBrands;
    }
}
