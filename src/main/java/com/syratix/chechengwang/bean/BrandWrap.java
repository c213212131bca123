/*
 * Pairs a group name with its Brand entries, which Gson reads from the "list" key.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandWrap {
    private String name;
    @SerializedName("list")
    private List<Brand> brands;

    public List<Brand> getBrands() {
        return brands;
    }

    public String getName() {
        return name;
    }
}
