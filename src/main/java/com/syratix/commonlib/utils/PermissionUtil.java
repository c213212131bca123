/*
 * Checks and requests the location and storage runtime permissions in pairs. A check passes only
 * when both permissions of its pair are granted, and a request asks for both at once.
 */
package com.syratix.commonlib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Description 权限相关
 */
public class PermissionUtil {

    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult must compare against
     * them to tell the two requests apart.
     */
    public static final int REQUEST_PERMISSION_LOCATION = 11;
    public static final int REQUEST_PERMISSION_STORAGE = 12;

    public static boolean checkLocationPermission(Context context) {
        return (checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    public static boolean checkPermission(Context context, String permission) {
        int checkCallPhonePermission = ActivityCompat.checkSelfPermission(context, permission);
        return checkCallPhonePermission == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStoragePermission(Context context) {
        // Both write and read are required, so having only one still returns false.
        return (checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
    }
}
