/*
 * Wraps a dealer list response in which "list" and "listbydis" each parse into a list of Agency,
 * and count stays a string as received.
 */
package com.syratix.chechengwang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyWrap {
    @SerializedName("list")
    List<Agency> agencies;
    /**
     * Second list, filled independently from the "listbydis" key; either list can be null if its
     * key is missing.
     */
    @SerializedName("listbydis")
    List<Agency> agenciesByDis;

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Agency> getAgencies() {
        return agencies;
    }

    public List<Agency> getAgenciesByDis() {
        return agenciesByDis;
    }
}
