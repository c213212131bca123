/*
 * Reads the JSON key "id" into remoteID through @SerializedName, so callers see the server-side id
 * under that Java name.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

public class AddFavourResp {
    @SerializedName(value = "id")
    private String remoteID;

    public String getRemoteID() {
        return remoteID;
    }

    public void setRemoteID(String remoteID) {
        this.remoteID = remoteID;
    }
}
