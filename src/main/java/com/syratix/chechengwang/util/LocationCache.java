/*
 * Saves the last location result in Hawk under one fixed key and reads it back, returning null
 * when none is stored.
 */
package com.syratix.chechengwang.util;

import com.orhanobut.hawk.Hawk;
import com.syratix.commonlib.location.LocationResult;

public class LocationCache {
    public static void setLastLocation(LocationResult location) {
        Hawk.put("bd_last_location", location);
    }

    public static LocationResult getLastLocation() {
        return Hawk.get("bd_last_location");
    }
}
