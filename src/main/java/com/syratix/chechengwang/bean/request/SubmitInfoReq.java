/*
 * Carries a submitted lead form; Gson writes each field under its @SerializedName key, so the Java
 * field names can change without altering the JSON.
 */
package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

public class SubmitInfoReq {
    @SerializedName(value = "dropCar")
    private String carID;
    @SerializedName(value = "dropType")
    private String carSeriesId;
    @SerializedName(value = "dropCity")
    private String cityId;
    @SerializedName(value = "UserName")
    private String userName;
    @SerializedName(value = "UserPhone")
    private String userPhone;
    @SerializedName(value = "dealers")
    private String[] agnecyIDs;
    @SerializedName(value = "clue_id")
    private int askBtnID;

    /**
     * The parameter order differs from the field order: carSeriesId comes third and carID fourth.
     * Swapping them sends each value under the other's key.
     */
    public SubmitInfoReq(String userName, String userPhone, String carSeriesId, String carID,
                         String cityId, String[] agnecyIDs, int askBtnID){
        this.userName = userName;
        this.userPhone = userPhone;
        this.carID = carID;
        this.agnecyIDs = agnecyIDs;
        this.askBtnID = askBtnID;
        this.carSeriesId = carSeriesId;
        this.cityId = cityId;
    }
}
