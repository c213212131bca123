/*
 * Holds one offered release as read-only values: a numeric version code, a display name, release
 * notes and the APK download address; nothing here assigns the fields.
 */
package com.syratix.commonlib.update;

/**
 * The newest version the server offers.
 */
public class AppUpdateInfo {
    private int versionCode;
    private String versionName;
    private String description;
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
