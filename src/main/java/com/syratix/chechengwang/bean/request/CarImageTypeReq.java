package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a series id, model id and colour, sent under typeId, carId and color. Unlike CarImageReq,
 * an empty or null colour is stored unchanged rather than replaced with "0".
 */
public class CarImageTypeReq {
    @SerializedName("typeId")
    private String seriesId;
    @SerializedName("carId")
    private String modelId;
    @SerializedName("color")
    private String color;

    /**
     * All three arguments are Strings in the order series, model, colour, so a swap compiles
     * without error.
     */
    public CarImageTypeReq(String seriesId, String modelId, String color) {
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getModelId() {
        return modelId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
