/*
 * Carries a model id, series id and dealer id for a request. Gson writes them under the JSON keys
 * carId, typeId and dealerId, so the field names differ from what is sent.
 */
package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

public class AgencyModelReq {
    @SerializedName("carId")
    private String modelId;
    @SerializedName("typeId")
    private String seriesId;
    @SerializedName("dealerId")
    private String agencyId;

    /**
     * All three parameters are Strings in the order model, series, dealer, so a swapped argument
     * still compiles and goes unnoticed.
     */
    public AgencyModelReq(String modelId, String seriesId, String agencyId) {
        this.modelId = modelId;
        this.seriesId = seriesId;
        this.agencyId = agencyId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
