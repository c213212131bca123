/*
 * Gson fills brands from the JSON key data, or from its alternate key list.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindCarByGroup {

    @SerializedName(value = "data", alternate = "list")
    List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }
}
