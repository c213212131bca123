package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * First page of a home category; later pages use HomeCategoryMoreReq.
 */
public class HomeCategoryReq {
    @SerializedName("cateid")
    private String cateId;

    public HomeCategoryReq(String cateId) {
        this.cateId = cateId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }
}
