/*
 * Shows a share sheet whose content the caller sets through setShareContent before showing it.
 * Each of the four platform buttons passes that content to the matching ShareHelper call, with
 * this fragment as the ShareSDK result listener. Every button, cancel included, then dismisses the
 * sheet. The result callbacks can therefore arrive after the dismissal, so they show their toasts
 * through the application context captured at click time, posted to the main looper.
 */
package com.syratix.chechengwang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.thirdpartlib.share.ShareHelper;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.HashMap;

/**
 * Share sheet: WeChat, Moments, QQ and QZone, each through ShareHelper; the outcome shows as a toast.
 * The content lives only in a field, so a recreated sheet shares nothing and just closes.
 */
public class ShareAlertView extends DialogFragment implements View.OnClickListener, PlatformActionListener {
    private ShareContent shareContent;
    private Context appContext;

    /**
     * This must be called before a platform button is tapped; without it the buttons only close
     * the sheet.
     */
    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_alert, null);
        // Cancel goes through this same handler; it matches no platform branch and only reaches
        // the dismiss.
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qzone, R.id.tv_cancel}) {
            v.findViewById(id).setOnClickListener(this);
        }
        return new AlertDialog.Builder(getContext(), R.style.CommonDialog).setView(v).create();
    }

    @Override
    public void onClick(View v) {
        // The application context is captured before dismiss because the callbacks can fire after
        // the fragment is detached, when getContext() would return null; the application context
        // outlives the dialog.
        appContext = getContext().getApplicationContext();
        if (shareContent != null) {
            if (v.getId() == R.id.tv_wechat) {
                ShareHelper.shareToWechat(getContext(), shareContent, this);
            } else if (v.getId() == R.id.tv_moments) {
                ShareHelper.shareToWechatMoments(getContext(), shareContent, this);
            } else if (v.getId() == R.id.tv_qq) {
                ShareHelper.shareToQQ(getContext(), shareContent, this);
            } else if (v.getId() == R.id.tv_qzone) {
                ShareHelper.shareToQZone(getContext(), shareContent, this);
            }
        }
        dismiss();
    }

    /** ShareSDK may call back off the main thread. */
    private void toast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(appContext, msg);
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("已取消分享");
    }
}
