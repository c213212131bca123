/*
 * Holds device and app facts in static fields so any code can read them without a Context. init
 * fills them from DeviceUtil and Build, the setters override single values, and initIMEI can
 * supply the IMEI later from an Activity. Until then strings read as empty and numbers as 0.
 */
package com.syratix.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Description: 全局共享device数据
 */
public class DeviceInfoUtil {
    private static String imei = "";

    private static String mac = "";
    private static String channel = "";

    private static String version = "";
    /**
     * versionCode and both screen sizes default to 0.
     */
    private static int versionCode;
    private static String device = "";

    private static int screenHeight;
    private static int screenWidth;


    public static String getChannel() {
        return channel;
    }
    public static String getDevice() {
        return device;
    }
    public static String getImei() {
        return imei;
    }
    public static String getMac() {
        return mac;
    }
    public static int getScreenHeight() {
        return screenHeight;
    }
    public static int getScreenWidth() {
        return screenWidth;
    }
    public static String getVersion() {
        return version;
    }
    public static int getVersionCode() {
        return versionCode;
    }

    public static void init(Context context) {
        // All lookups share one try. An exception stops at that step: earlier fields keep their
        // new values, later ones keep their old values, and the error is swallowed.
        try {
            mac = DeviceUtil.getMac(context);
            channel = DeviceUtil.getAppChannel(context);
            version = DeviceUtil.getVersionName(context);
            versionCode = DeviceUtil.getVersionCode(context);
            device = Build.MODEL;
            screenHeight = DeviceUtil.getDeviceHeight(context);
            screenWidth = DeviceUtil.getDeviceWidth(context);
            // The IMEI is read only from an Activity; with any other Context it keeps its previous
            // value.
            if (context instanceof Activity) {
                imei = DeviceUtil.getImei((Activity) context);
            }
        } catch (Exception e) {

        }
    }

    public static void initIMEI(Activity activity){
        String im = DeviceUtil.getImei(activity);
        // An empty result is ignored, so a failed read cannot clear a known IMEI.
        if(!TextUtils.isEmpty(im)){
            setImei(im);
        }
    }

    public static int osVersionCode() {
        return Build.VERSION.SDK_INT;
    }
    public static String osVersionName() {
        return Build.VERSION.RELEASE;
    }
    public static void setChannel(String channel) {
        // Each setter ignores empty strings or non-positive numbers and keeps the current value.
        // init assigns directly and skips these checks.
        if (!TextUtils.isEmpty(channel))
            DeviceInfoUtil.channel = channel;
    }
    public static void setDevice(String device) {
        if (!TextUtils.isEmpty(device))
            DeviceInfoUtil.device = device;
    }
    public static void setImei(String imei) {
        if (!TextUtils.isEmpty(imei))
            DeviceInfoUtil.imei = imei;
    }
    public static void setMac(String mac) {
        if (!TextUtils.isEmpty(mac))
            DeviceInfoUtil.mac = mac;
    }
    public static void setScreenHeight(int screenHeight) {
        if (screenHeight > 0)
            DeviceInfoUtil.screenHeight = screenHeight;
    }
    public static void setScreenWidth(int screenWidth) {
        if (screenWidth > 0)
            DeviceInfoUtil.screenWidth = screenWidth;
    }
    public static void setVersion(String version) {
        if (!TextUtils.isEmpty(version))
            DeviceInfoUtil.version = version;
    }
    public static void setVersionCode(int versionCode) {
        if (versionCode > 0)
            DeviceInfoUtil.versionCode = versionCode;
    }
}
