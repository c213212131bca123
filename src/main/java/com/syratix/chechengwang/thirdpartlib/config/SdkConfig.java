package com.syratix.chechengwang.thirdpartlib.config;

/**
 * Global settings. Every field is public, static and non-final, so any code can reassign it at
 * runtime and the new value is seen across the process. Values written as ${...} are plain literal
 * strings in this class.
 */
public class SdkConfig {
    /* SDK version label */
    public static String sdkLabel = "";
    /* SDK logging, disabled by default */
    public static boolean enableLogging = false;
    /* SDK log level, Debug by default */
    public static AnalyticsUtil.LogLevel logLevel = AnalyticsUtil.LogLevel.Debug;
    /* SDK stats, disabled by default */
    public static boolean enableStats = false;
    /* report upload, enabled by default */
    public static boolean enableUpload = true;
    /* the sending interval, default: 30000ms = 0.5min */
    public static long sendInterval = 30000;
    /* the mode of sending reports to the server */
    public static AnalyticsUtil.SendMode sendMode = AnalyticsUtil.SendMode.POST_NOW;
    /* the maximum file size in bytes */
    public static long maxFileSize = 1024 * 1024;
    /* the separator of the report's fields */
    public static String fieldSeparator = "@_@";
    /* the sdk version placeholder */
    public static String sdkVersion = "${sdk.version}";
    /* the default code */
    public static String defaultCode = "0";
    /* the pos name placeholder */
    public static String sdkPosName = "${sdk.pos.name}";
    /* the csr alias placeholder */
    public static String sdkCsrAlias = "${sdk.csr.alias}";
    /* the DN placeholder of the https connection */
    public static String sdkHttpsDn = "${sdk.https.dn}";

    /**
     * Version kept as text, so "1.0" is compared as a string, not as a number.
     */
    public static String protocolVersion = "1.0";
    /* platform */
    public static String platform = "android";

    /* the record key of the last send time */
    public static String lastSendTimeKey = "activity_info_last_send_time";

    /* in milliseconds */
    public static long activitySendInterval = 60 * 1000;
}
