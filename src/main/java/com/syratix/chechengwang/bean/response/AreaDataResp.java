/*
 * Holds an area list read from the JSON key info, an integer areav, and a flag recording whether
 * this instance came from a cache.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.db.Area;

import java.util.List;

public class AreaDataResp {

    @SerializedName(value = "info")
    private List<Area> areas;
    private int areav;
    /**
     * Starts false and changes only through setFromCache, so a freshly deserialized instance
     * reports false unless a caller sets it.
     */
    private boolean isFromCache = false;

    public List<Area> getAreas() {
        return areas;
    }

    /**
     * areav has no setter, so after deserialization it can only be read.
     */
    public int getAreav() {
        return areav;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }
}
