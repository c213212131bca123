/*
 * Shows confirm dialogs built with ConfirmDialog through a FragmentActivity's support fragment
 * manager. showCallExtensionDialog turns a phone string of the form number,extension into a prompt
 * that highlights the extension and passes it to showCommonDialog. When there is no extension, it
 * calls the listener right away instead.
 */
package com.syratix.chechengwang.util;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.view.dialog.ConfirmDialog;

public class DialogUtil2 {
    /**
     * The OK and cancel labels come from string resources. The dialog is shown under the tag
     * commonDialog and returned so that callers can dismiss it.
     */
    public static ConfirmDialog showCommonDialog(FragmentActivity fragment,
                                                 CharSequence message,
                                                 DialogInterface.OnClickListener okListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        ConfirmDialog dialog = new ConfirmDialog.Builder()
                .setMessage(message)
                .setOkText(fragment.getString(R.string.dialog_positive))
                .setOkListener(okListener)
                .setCancelText(fragment.getString(R.string.dialog_negative))
                .setCancelListener(cancelListener)
                .build();
        dialog.show(fragment.getSupportFragmentManager(), "commonDialog");
        return dialog;
    }

    public static void showCallExtensionDialog(FragmentActivity fragment,
                                               String phone,
                                               DialogInterface.OnClickListener listener) {
        // Without a comma there is no extension, so no dialog appears: the listener is called at
        // once with a null dialog and which set to 0.
        if (TextUtils.isEmpty(phone) || !phone.contains(",")) {
            listener.onClick(null, 0);
            return;
        }
        // Limit -1 keeps trailing empty parts, so "123," still yields a second element, an empty
        // extension. For "4008001234,567" the extension is 567.
        String[] pns = phone.split(",", -1);
        String extension = pns[1];
        String msg = String.format("即将为您拨号，请在提示输入分机号码后，输入分机号：%s", extension);
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        // The extension's first occurrence in the message is colored red and made bold.
        builder.setSpan(new ForegroundColorSpan(Color.RED),
                msg.indexOf(extension),
                msg.indexOf(extension) + extension.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                msg.indexOf(extension),
                msg.indexOf(extension) + extension.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // No cancel listener is passed, so cancelling does not call the listener.
        showCommonDialog(fragment, builder, listener, null);
    }
}
