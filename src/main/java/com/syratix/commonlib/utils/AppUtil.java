/*
 * Stateless helpers: clipboard, number and money formatting, app version lookup, device id, simple
 * input checks, soft keyboard control, and launching the package installer for a downloaded APK.
 * Each method works only from its arguments and system services.
 */
package com.syratix.commonlib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.text.DecimalFormat;

public class AppUtil {

    public static void copy2clipboard(Context context, String str) {
        ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = ClipData.newPlainText("clip", str);
        cb.setPrimaryClip(clipdata);
    }

    /**
     * 指定格式的字符串显示
     *
     * @return
     */
    public static String formatDecimalMoney(float value) {

        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        // Groups thousands and drops decimals, rounding half-even. For example, 1234567.8f becomes
        // 1,234,568, with the grouping symbol taken from the default locale.
        df.applyPattern("###,###,###");
        return df.format(value);
    }

    public static String formatMoney(String money) {
        return formatMoney(money, "¥");
    }

    public static String formatMoney(String money, String mark) {
        // Empty, "null" and zero inputs become the placeholder text, and the no-quote text passes
        // through unchanged. Anything else gets the mark in front and the 万 unit appended unless
        // already present: "12.5" becomes "¥12.5万" and "3万" becomes "¥3万".
        if (TextUtils.isEmpty(money) || money.equals("0")
                || money.equals("0.00") || "null".equals(money)) {
            money = "暂无";
        } else if ("暂无报价".equals(money)) {
            // 原样返回
        } else {
            if (money.endsWith("万")) {
                money = mark + money;
            } else {
                money = mark + money + "万";
            }
        }
        return money;
    }

    public static int getAppVersionCode(Context context) {
        // Stays -1 when the package info cannot be read.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or empty versionName is returned as an empty string, the same as the failure
            // result.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns whatever getDeviceId gives, including null.
        String imei = tm.getDeviceId();
        return imei;
    }

    public static String getNumFromString(String str) {
        if (str != null) {
            // Removes every non-digit, so "Tel: 138-0000" gives "1380000".
            return str.replaceAll("[^0-9]", "");
        }
        return "";
    }

    public static File getSDPath() {
        // Stays null when external storage is not mounted, so callers must check before use.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir;
    }

    public static void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static boolean isEmail(String email) {

        String emailPattern = "\\w*@\\w*\\.\\w*";

        boolean isEmail;

        if (TextUtils.isEmpty(email)) {

            return false;

        }

        isEmail = email.matches(emailPattern);

        return isEmail;

    }

    public static boolean isMobileNO(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        // Exactly 11 digits with a leading 1, such as "13800000000".
        String regx = "[1]\\d{10}";
        return tel.matches(regx);
    }

    public static void openSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static void promptInstall(Context context, Uri apkUrl) {
        // A null Uri, as getDownloadUriById returns for an unfinished download, is ignored
        // silently.
        if (apkUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apkUrl, "application/vnd.android.package-archive");
            // setFlags replaces rather than adds. From Android N only the read grant is set, so
            // the installer can open a FileProvider Uri; earlier versions get only NEW_TASK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //设置标记
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
