/*
 * Shows a two-button confirmation dialog built from a shared layout. Builder collects the message,
 * button labels and click listeners. It puts the texts into the fragment arguments under "msg",
 * "ok" and "cancel" and passes the listeners straight to the fragment's setters. onCreateDialog
 * reads those arguments back, fills the views and wires the buttons. The cancel button dismisses
 * the dialog itself, while the ok button leaves dismissal to its listener.
 */
package com.syratix.chechengwang.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syratix.chechengwang.R;

public class ConfirmDialog extends DialogFragment {

    /**
     * Listeners are held only in fields, not in the arguments, so a fragment re-created from saved
     * state has none until they are set again.
     */
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener okListener;

    public void setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkListener(DialogInterface.OnClickListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The buttons belong to the inflated layout, not to AlertDialog, so their clicks are wired
        // by hand below rather than through setPositiveButton or setNegativeButton.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CommonDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        builder.setView(contentView);
        TextView tv = (TextView) contentView.findViewById(R.id.tv_msg);
        Button ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        // Expects the arguments Builder.build puts in place; a ConfirmDialog created without them
        // has no Bundle to read here.
        CharSequence message = getArguments().getCharSequence("msg");
        String cancelTxt = getArguments().getString("cancel");
        String okTxt = getArguments().getString("ok");
        // A null or empty value leaves the text the layout declares, so a Builder without
        // setOkText keeps the layout's default ok label.
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        if (!TextUtils.isEmpty(cancelTxt)) {
            cancel.setText(cancelTxt);
        }
        if (!TextUtils.isEmpty(okTxt)) {
            ok.setText(okTxt);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before notifying, so the cancel listener need not close
                // it. The "which" argument is the button's view id (R.id.btn_cancel), not a
                // DialogInterface.BUTTON_ constant.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(getDialog(), v.getId());
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, ok does not dismiss: the listener must call dismiss if the dialog
                // should close, and with no listener the click does nothing.
                if (okListener != null) {
                    okListener.onClick(getDialog(), v.getId());
                }
            }
        });
        return builder.create();
    }

    /**
     * Each setter returns the same Builder for chaining. Every build() call makes a new fragment
     * from the values set so far.
     */
    public static class Builder {
        private String cancelText;
        private CharSequence message;
        private String okText;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener okListener;

        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            // Unset fields are stored as null and are later treated as empty by the TextUtils
            // checks in onCreateDialog.
            bundle.putCharSequence("msg", message);
            bundle.putString("ok", okText);
            bundle.putString("cancel", cancelText);
            dialog.setArguments(bundle);
            dialog.setOkListener(this.okListener);
            dialog.setCancelListener(this.cancelListener);
            return dialog;
        }

        public Builder setOkListener(DialogInterface.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
    }
}
