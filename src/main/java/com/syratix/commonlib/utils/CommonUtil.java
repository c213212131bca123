package com.syratix.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    public static void jump(Context context, Class<?> cls) {
        jump(new Intent(), context, cls);
    }

    /**
     * The intent keeps its extras and flags; only its target is set to cls.
     */
    public static void jump(Intent intent, Context context, Class<?> cls) {
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static String getSafeText(String text) {
        return text == null ? "" : text;
    }
}
