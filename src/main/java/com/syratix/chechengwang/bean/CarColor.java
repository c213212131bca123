/*
 * A Gson-filled color entry whose color_id key maps to colorID, exposing only getters for id, type
 * and value.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

public class CarColor {
    @SerializedName("color_id")
    private String colorID;
    private int type;
    private String value;

    public String getColorID() {
        return colorID;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
