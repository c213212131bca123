// Stand-in for the Baidu Location SDK's BDLocation: a result that may carry no fix.
package com.baidu.location;

public class BDLocation {
    private final boolean fix;
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(boolean fix, double latitude, double longitude, String city) {
        this.fix = fix;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public boolean hasFix() {
        return fix;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
