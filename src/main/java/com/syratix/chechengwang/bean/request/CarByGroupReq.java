package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs an integer type with a string id, which is sent under the key typeId; both are fixed at
 * construction.
 */
public class CarByGroupReq {
    private int type;
    @SerializedName("typeId")
    private String typeID;

    public CarByGroupReq(int type, String typeID) {
        this.type = type;
        this.typeID = typeID;
    }
}
