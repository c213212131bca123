/*
 * Holds the parameters of a paged dealer query. typeId and cityId are set at construction; lon,
 * lat, scopestatus and page are set afterwards through setters. No field carries a renaming
 * annotation.
 */
package com.syratix.chechengwang.bean.request;

public class AgencyNewReq {
    private String typeId;
    private String cityId;
    /**
     * Coordinates are held as Strings, and lon and lat stay null unless their setters are called.
     */
    private String lon;
    private String lat;
    private int scopestatus;
    /**
     * The page size defaults to 10 and changes only through setLimit.
     */
    private int limit = 10;
    /**
     * page and scopestatus start at 0 until their setters are called.
     */
    private int page;

    public AgencyNewReq(String typeId, String cityId) {
        this.typeId = typeId;
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getLat() {
        return lat;
    }

    public int getLimit() {
        return limit;
    }

    public String getLon() {
        return lon;
    }

    public int getPage() {
        return page;
    }

    public int getScopestatus() {
        return scopestatus;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setScopestatus(int scopestatus) {
        this.scopestatus = scopestatus;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }


}
