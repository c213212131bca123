/*
 * Holds an image query made from a series id, a model id and a colour, with an optional city.
 * Page, limit and categoryID are set afterwards through setters. Gson writes the values under
 * typeId, carId, color and categoryId.
 */
package com.syratix.chechengwang.bean.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CarImageReq {
    @SerializedName("typeId")
    private String typeID;
    @SerializedName("carId")
    private String carID;
    @SerializedName("color")
    private String colorID;
    private int page;
    /**
     * page, limit, categoryID and cityId start at 0 until set.
     */
    private int limit;
    @SerializedName("categoryId")
    private int categoryID;
    private int cityId;

    public CarImageReq(String typeID, String carID, String colorID) {
        this.typeID = typeID;
        this.carID = carID;
        // A null or empty colour becomes "0", so the request always carries a colour value;
        // setColorID skips this check and stores whatever it is given.
        if (TextUtils.isEmpty(colorID)) {
            this.colorID = "0";
        }else {
            this.colorID = colorID;
        }
    }

    /**
     * Behaves like the three-argument constructor but also sets cityId; without it, cityId stays
     * 0.
     */
    public CarImageReq(String typeID, String carID, String colorID,int cityId) {
        this.typeID = typeID;
        this.carID = carID;
        if (TextUtils.isEmpty(colorID)) {
            this.colorID = "0";
        }else {
            this.colorID = colorID;
        }
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getPage() {
        return page;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setColorID(String colorID) {
        this.colorID = colorID;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }
}
