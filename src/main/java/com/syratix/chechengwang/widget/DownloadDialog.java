/*
 * An AlertDialog subclass whose layout has download and cancel buttons. Cancel closes the dialog
 * with its animation, while download only forwards the click to the listener set by
 * setOnDownloadClickListener.
 */
package com.syratix.chechengwang.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.alertDialog.AlertDialog;

public class DownloadDialog extends AlertDialog{
    private View.OnClickListener downloadListener;

    public DownloadDialog() {
        setCancelable(true);
    }

    public void setOnDownloadClickListener(View.OnClickListener listener) {
        downloadListener = listener;
    }

    @Override
    public void bindContent(ViewGroup contentView) {
        TextView downloadButton = (TextView) contentView.findViewById(R.id.tv_download);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnim();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the download button does nothing, and the dialog never
                // closes itself from this button.
                if (downloadListener != null) {
                    downloadListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_download_alert;
    }
}
