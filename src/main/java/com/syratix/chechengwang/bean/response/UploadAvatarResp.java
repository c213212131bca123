/*
 * Holds the uploaded avatar's URL, read from the JSON key imgurl.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

public class UploadAvatarResp {
    @SerializedName("imgurl")
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
