/*
 * Gson fills type from the key type and typeName from the key name; there are no setters.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

public class GroupType {
    private int type;
    @SerializedName(value = "name")
    private String typeName;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
