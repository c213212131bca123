/*
 * Reads a single "cityId" string from JSON; it is null when the key is absent.
 */
package com.syratix.chechengwang.bean.response;

public class CityResp {

    private String cityId;

    public String getCityId() {
        return cityId;
    }
}
