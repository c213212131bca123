/*
 * Parses a brand introduction: id, name, the story text from "brand_story", and recommended cars
 * from "brand_cars" as Brand objects.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrandIntroduction {

    private String id;
    private String name;
    @SerializedName("brand_story")
    private String brandStory;

    /**
     * Package-private list, null when "brand_cars" is absent.
     */
    @SerializedName("brand_cars")
    ArrayList<Brand> recommendCars;

    public String getBrandStory() {
        return brandStory;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Brand> getRecommendCars() {
        return recommendCars;
    }
}
