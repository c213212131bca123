/*
 * Carries a dealer record in a second JSON shape, with short name, scope status, main brand, brand
 * picture, coordinates, distance and service phone. SerializedName maps run-together and
 * snake_case keys onto camelCase fields. The scope label handed out is derived from scopeStatus,
 * not taken from the parsed scopeName.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

public class AgencyNew {
    private String id;
    private String name;
    @SerializedName("shortname")
    private String shortName;
    @SerializedName("scopestatus")
    private String scopeStatus;
    @SerializedName("mainbrand")
    private String mainBrand;
    @SerializedName("brandpic")
    private String brandPic;
    /**
     * Parsed from "scopename" and settable, but getScopeName does not return it.
     */
    @SerializedName("scopename")
    private String scopeName;
    private String address;
    @SerializedName("pic_url")
    private String picUrl;
    /**
     * Coordinates and distance stay strings as received, so callers must parse them before any
     * arithmetic.
     */
    private String lat;
    private String lon;
    private String distance;
    @SerializedName("service_phone")
    private String servicePhone;

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled exactly "orderrange".
     */
    private String orderrange;

    public String getOrderrange() {
        return orderrange;
    }

    public void setOrderrange(String orderrange) {
        this.orderrange = orderrange;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMainBrand() {
        return mainBrand;
    }

    public String getScopeStatus() {
        return scopeStatus;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Builds the label from scopeStatus: "1" gives "4s店", and any other value gives "综合店". For
     * example, both "0" and "2" yield "综合店". scopeStatus must be non-null, because equals is
     * called on it.
     */
    public String getScopeName() {
        return scopeStatus.equals("1")?"4s店":"综合店";
    }

    public String getDistance() {
        return distance;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMainBrand(String mainBrand) {
        this.mainBrand = mainBrand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public void setScopeStatus(String scopeStatus) {
        this.scopeStatus = scopeStatus;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
