// Stand-in for the Baidu Map SDK's SDKInitializer (the map service can't run here): keeps the context only.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        BMapManager.context = context;
    }
}
