/*
 * Static readers of device and app facts through the given Context: Wi-Fi MAC, install channel
 * from application meta-data, version name and code via AppUtil, screen pixel size and IMEI. The
 * MAC, channel and IMEI readers wrap their lookups in try blocks and turn both null results and
 * any exception into an empty string, so callers of those three need no null checks.
 */
package com.syratix.commonlib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Values that cannot be read (no permission, no meta-data) come back as "".
 */
public class DeviceUtil {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            // A missing WifiInfo and a null address both give ""; a null WifiManager throws inside
            // the try and also ends as "".
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The install channel is the application meta-data UMENG_CHANNEL.
     */
    public static String getAppChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; a non-string value is
            // turned into text by String.valueOf, so an integer 5 gives "5".
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        return AppUtil.getAppVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtil.getAppVersionCode(context);
    }

    /**
     * Both sizes are pixels from the resources' DisplayMetrics; divide by density to get dp.
     */
    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the IMEI only when READ_PHONE_STATE is already granted; it asks for nothing.
     */
    public static String getImei(Activity activity) {
        if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            // Any exception from AppUtil.getIMEI, as well as a null result, becomes "".
            String imei = AppUtil.getIMEI(activity);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
