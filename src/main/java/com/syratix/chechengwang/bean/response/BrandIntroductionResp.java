/*
 * Unwraps the JSON "brand_info" object into a BrandIntroduction; the getter returns null when that
 * key is missing.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.BrandIntroduction;

public class BrandIntroductionResp {
    @SerializedName("brand_info")
    BrandIntroduction brandIntroduction;

    public BrandIntroduction getBrandIntroduction() {
        return brandIntroduction;
    }


}
