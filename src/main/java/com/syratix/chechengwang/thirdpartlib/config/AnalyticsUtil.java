package com.syratix.chechengwang.thirdpartlib.config;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Entry point of the app's analytics. Page, session and event reports are handed on to
 * MobclickAgent (nothing is sent to the report server given to init); in debug mode pages and
 * events are also logged.
 */
public class AnalyticsUtil {
    public enum LogLevel { Debug }

    public enum SendMode { POST_NOW }

    private static final String TAG = "AnalyticsUtil";
    private static boolean debugMode;

    public static void init(Context context, String url) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(Context context, String pageName) {
        log("page start " + pageName);
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("page end " + pageName);
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
