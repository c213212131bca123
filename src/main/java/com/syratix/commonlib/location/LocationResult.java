package com.syratix.commonlib.location;

import com.baidu.mapapi.model.LatLng;

/**
 * One location fix, kept as plain numbers so that it can be cached.
 */
public class LocationResult {
    private double latitude;
    private double longitude;
    private String city;

    public LocationResult(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String getCity() {
        return city;
    }
}
