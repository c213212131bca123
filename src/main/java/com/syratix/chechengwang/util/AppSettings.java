/*
 * Stores three user settings in Hawk: the area data version, whether push is on and whether
 * traffic saving is on.
 */
package com.syratix.chechengwang.util;

import com.orhanobut.hawk.Hawk;

public class AppSettings {
    private static final String KEY_AREA_V = "areav";
    private static final String KEY_PUSH = "push";
    private static final String KEY_SAVE_TRAFFIC = "save_traffic";

    public static void setAreaVersion(int version) {
        Hawk.put(KEY_AREA_V, version);
    }

    public static void setSaveTraffic(boolean open) {
        Hawk.put(KEY_SAVE_TRAFFIC, open);
    }

    public static boolean isSaveTraffic() {
        return Hawk.get(KEY_SAVE_TRAFFIC, false);
    }

    public static void setPushEnabled(boolean enabled) {
        Hawk.put(KEY_PUSH, enabled);
    }

    public static boolean isPushEnabled() {
        // Push counts as enabled until it is turned off.
        return Hawk.get(KEY_PUSH, true);
    }

    public static int getAreaVersion() {
        // Returns 0 when no area version has been saved.
        return Hawk.get(KEY_AREA_V, 0);
    }
}
