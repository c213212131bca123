package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds brand, province and city filters plus a page number, sent under the keys pinpaiId,
 * provinceId and cityId. The class has no accessors, so the values can only be read through
 * serialization.
 */
public class AgencyReq {
    @SerializedName("pinpaiId")
    private String brandID;
    @SerializedName("provinceId")
    private String provinceID;
    @SerializedName("cityId")
    private String cityID;
    private int page;

    /**
     * The constructor takes cityID before provinceID, the reverse of the field order.
     */
    public AgencyReq(String brandID, String cityID, String provinceID, int page) {
        this.brandID = brandID;
        this.cityID = cityID;
        this.page = page;
        this.provinceID = provinceID;
    }
}
