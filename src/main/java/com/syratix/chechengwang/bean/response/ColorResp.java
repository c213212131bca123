/*
 * Splits colors into interior and exterior ColorInfo lists read from "in_colors" and "out_colors";
 * either getter returns null when its key is missing.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.ColorInfo;

import java.util.List;

public class ColorResp {
    @SerializedName("in_colors")
    List<ColorInfo> inColorInfos;
    @SerializedName("out_colors")
    List<ColorInfo> outColorInfos;

    public List<ColorInfo> getInColorInfos() {
        return inColorInfos;
    }

    public List<ColorInfo> getOutColorInfos() {
        return outColorInfos;
    }
}
