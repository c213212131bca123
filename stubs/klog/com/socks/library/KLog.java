// Stand-in for KLog 1.x (com.socks.library.KLog): the calls the app makes, logged through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static boolean showLog = true;
    private static String defaultTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        showLog = isShowLog;
        defaultTag = tag;
    }

    public static void d(String tag, Object... objects) {
        log(Log.DEBUG, tag, objects);
    }

    public static void i(String tag, Object... objects) {
        log(Log.INFO, tag, objects);
    }

    public static void a() {
        log(Log.ASSERT, defaultTag, "execute");
    }

    public static void a(Object msg) {
        log(Log.ASSERT, defaultTag, msg);
    }

    private static void log(int level, String tag, Object... objects) {
        if (!showLog) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (objects == null) {
            sb.append("null");
        } else if (objects.length == 1) {
            sb.append(objects[0]);
        } else {
            for (int i = 0; i < objects.length; i++) {
                sb.append("Param[").append(i).append("] = ").append(objects[i]).append('\n');
            }
        }
        // KLog itself heads each message with the caller's file, line and method; this stub logs
        // only the built text.
        Log.println(level, tag == null ? defaultTag : tag, sb.toString());
    }
}
