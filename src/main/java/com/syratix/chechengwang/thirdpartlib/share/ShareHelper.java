/*
 * Shares a ShareContent through ShareSDK to one of four targets. Each method initialises the SDK,
 * copies the content into a fresh ShareParams and looks up its platform. It then either shows a
 * toast when that platform's client app is not usable, or attaches the caller's listener and
 * starts the share, whose outcome reaches the caller through that listener. The WeChat methods cut
 * the text to 30 characters and pass the share type. The QQ methods send the text whole and omit
 * the share type; QQ also fills the site name, and both QQ and QZone fill the site URL.
 */
package com.syratix.chechengwang.thirdpartlib.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.utils.ToastUtil;

public class ShareHelper {

    private static String qqName = "QQ";
    private static String wechatMomentsName = "WechatMoments";
    private static String wechatName = "Wechat";
    private static String qzoneName = "QZone";

    public static void shareToWechat(Context context, ShareContent content, PlatformActionListener platformActionListener) {
        // initSDK runs on every share, so callers need no separate setup step before calling these
        // methods.
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitleUrl(content.getTitleUrl()); // 标题的超链接
        sp.setShareType(content.getShareType());
        sp.setTitle(content.getTitle());  //分享标题
        // Empty or null text leaves the text unset; longer text is cut to its first 30 chars, so
        // 45 chars keeps indices 0 to 29, while 30 or fewer are kept whole.
        if(!TextUtils.isEmpty(content.getText()))
            sp.setText(content.getText().length()<= 30 ? content.getText().substring(0,content.getText().length()) : content.getText().substring(0,30));   //分享文本
        // The title link doubles as the share URL for WeChat.
        sp.setUrl(content.getTitleUrl()); // 标题的超链接
        sp.setImageUrl(content.getImageUrl()); //分享过程中的缩略图
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set here and again in the else branch, so it is attached even when the
        // toast path is taken.
        weChat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // When the client app is not usable, the user sees a toast and no share starts.
        if (!weChat.isClientValid()) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.ssdk_wechat_client_inavailable));;
        }else {
            // 执行分享
            weChat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            weChat.share(sp);
        }
    }

    public static void shareToWechatMoments(Context context, ShareContent content, PlatformActionListener platformActionListener) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitleUrl(content.getTitleUrl()); //标题的超链接
        sp.setShareType(content.getShareType());
        sp.setTitle(content.getTitle());  //分享标题
        if(!TextUtils.isEmpty(content.getText())){
            // Same 30-character rule as shareToWechat: 31 or more chars are cut, 30 or fewer go
            // through unchanged.
            if(content.getText().length() > 30){
                sp.setText(content.getText().substring(0,30));
            }else{
                sp.setText(content.getText());
            }
          }//分享文本
        sp.setUrl(content.getTitleUrl()); //标题的超链接
        sp.setImageUrl(content.getImageUrl()); //分享过程中的缩略图
        // Unlike shareToWechat, the listener is attached only when the client is usable.
        Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!weChatMoments.isClientValid()) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.ssdk_wechat_client_inavailable));;
        }else {
            // 执行分享
            weChatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            weChatMoments.share(sp);
        }

    }

    public static void shareToQQ(Context context, ShareContent content, PlatformActionListener platformActionListener) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        // For QQ the title also fills the site name and the title link fills the site URL.
        sp.setSite(content.getTitle());
        sp.setText(content.getText());
        sp.setSiteUrl(content.getTitleUrl());
        sp.setImageUrl(content.getImageUrl());
        sp.setTitleUrl(content.getTitleUrl()); //标题的超链接
        sp.setTitle(content.getTitle());  //分享标题
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (!qq.isClientValid()) {
            ToastUtil.showToast(context, context.getString(R.string.ssdk_qq_client_inavailable));;
        } else {
            // 执行分享
            qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            qq.share(sp);
        }
    }

    public static void shareToQZone(Context context, ShareContent content, PlatformActionListener platformActionListener) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Text goes through without the 30-character cut used for WeChat, and a null text is
        // passed as is.
        sp.setText(content.getText());
        sp.setTitle(content.getTitle());  //分享标题
        sp.setSiteUrl(content.getTitleUrl());
        sp.setImageUrl(content.getImageUrl());
        sp.setTitleUrl(content.getTitleUrl()); //标题的超链接
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        if (!qzone.isClientValid()) {
            // QZone shows the same QQ-client-unavailable string as shareToQZone's sibling
            // shareToQQ.
            ToastUtil.showToast(context, context.getString(R.string.ssdk_qq_client_inavailable));;
        } else {
            // 执行分享
            qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
            qzone.share(sp);
        }
    }

}
