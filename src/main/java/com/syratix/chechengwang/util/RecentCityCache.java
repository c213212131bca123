/*
 * Keeps, in Hawk, the recently chosen city and the name of the last city that was ignored.
 */
package com.syratix.chechengwang.util;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.bean.Location;

public class RecentCityCache {
    public static void setRecentCity(Location location) {
        Hawk.put("recent_city", location);
    }

    public static Location getRecentCity() {
        Location location = Hawk.get("recent_city");
        if (location != null) {
            String id = location.getId();
            try {
                // A stored city whose id is null or not an integer is returned as null. The stored
                // value itself is left in place.
                Integer.parseInt(id);
            } catch (NumberFormatException e) {
                location = null;
            }
        }
        return location;
    }

    public static void setLastIgnoreCity(String cityName) {
        Hawk.put("last_ignore_city", cityName);
    }

    public static String getLastIgnoreCity() {
        return Hawk.get("last_ignore_city");
    }
}
