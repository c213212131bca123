/*
 * Reports whether the active network is connected, and whether it is Wi-Fi, from the
 * ConnectivityManager's active NetworkInfo. Both checks go through activeNetwork, which falls back
 * to the Context stored by init.
 */
package com.syratix.commonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * init keeps the application context, which is used when a caller passes none.
 */
public class NetworkUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        // With a null context, init must already have run; otherwise c is null and
        // getSystemService throws.
        Context c = context != null ? context : appContext;
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
