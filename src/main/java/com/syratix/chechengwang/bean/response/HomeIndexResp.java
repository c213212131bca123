/*
 * Holds three lists from a reply: banners from picShow, items from the JSON key list, and brands
 * from brand. There are no setters, so only Gson's reflection fills these fields, and an absent
 * key leaves its list null.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.Banner;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.ArrayList;

public class HomeIndexResp {

    private ArrayList<Banner> picShow;

    @SerializedName("list")
    private ArrayList<NormalItem> normalItems;

    private ArrayList<Brand> brand;

    public ArrayList<Brand> getBrand() {
        return brand;
    }

    public ArrayList<NormalItem> getNormalItems() {
        return normalItems;
    }

    public ArrayList<Banner> getPicShow() {
        return picShow;
    }
}
