/*
 * Builds and shows common dialogs: themed empty builders, a progress dialog, two-button confirm
 * dialogs and a one-button notice. The showCommonDialog variants show the dialog immediately, then
 * recolor both buttons. All button labels come from the shared positive and negative strings.
 */
package com.syratix.commonlib.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;

import com.syratix.commonlib.R;

/**
 * Description: 弹窗
 */
public class DialogUtil {

    public static AlertDialog.Builder createEmptyBuilder(Context context) {
        // From Lollipop the app's AppCompat dialog style is used, and older versions fall back to
        // the Holo light theme. Both return the framework AlertDialog.Builder, not the support
        // builder used by the other methods.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            return new android.app.AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        }
        return new android.app.AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
    }

    public static Dialog createProgressDialog(Context context) {
        // Cancelable with the back key by default.
        return createProgressDialog(context, true);
    }

    public static Dialog createProgressDialog(Context context, boolean cancelable) {
        ProgressDialog dia = new ProgressDialog(context);
        // The message is fixed, and the dialog is returned unshown, so the caller must call
        // show().
        dia.setMessage("Loading ...");
        dia.setCancelable(cancelable);
        // Touching outside never cancels, even when cancelable is true.
        dia.setCanceledOnTouchOutside(false);
        return dia;
    }

    public static Dialog showCommonDialog(Context context, String message,
                                          final DialogInterface.OnClickListener listener) {
        // The negative button has a null listener, so it only dismisses. The caller's listener
        // runs only for the positive button.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage(message).setPositiveButton(context.getString(R.string.dialog_positive), listener)
                .setNegativeButton(context.getString(R.string.dialog_negative), null).show();
        // getButton returns the buttons only after the dialog is shown, which is why the colors
        // are set after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#447ff5"));
        return dialog;
    }

    public static Dialog showCommonDialog(Context context, String message,
                                          final DialogUtil.DialogListener dialogListener) {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_positive), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons forward to dialogListener, and AlertDialog still dismisses
                        // itself after either click.
                        dialogListener.onConfirm();
                    }
                }).setNegativeButton(context.getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onCancel();
                    }
                }).show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#447ff5"));
        return dialog;
    }

    public static Dialog showCommonDialog(Context context, String title,
                                          String message, final DialogInterface.OnClickListener listener) {
        // Same as the first variant, with a title added.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_positive), listener)
                .setNegativeButton(context.getString(R.string.dialog_negative), null).show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#447ff5"));
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, final DialogInterface.OnClickListener listener) {
        // Only a positive button. A null listener, as showNoPermission passes, just closes the
        // dialog.
        return new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(context.getString(R.string.dialog_positive), listener).show();
    }

    /**
     * Empty bodies, so a caller overrides only the callback it needs.
     */
    public static class DialogListenerAdapter implements DialogUtil.DialogListener {

        public void onConfirm() {
        }

        public void onCancel() {
        }
    }

    /**
     * Package-private, so code outside this package cannot name it and extends
     * DialogListenerAdapter instead.
     */
    static interface DialogListener {
        void onConfirm();

        void onCancel();
    }

}
