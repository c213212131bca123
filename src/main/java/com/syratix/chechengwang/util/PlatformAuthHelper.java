/*
 * Starts a ShareSDK login for QQ, WeChat or Sina Weibo, chosen by a small int id, and reports the
 * outcome to the caller's PlatformActionListener.
 */
package com.syratix.chechengwang.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class PlatformAuthHelper {
    public static final int PLATFORM_ID_QQ = 0;
    public static final int PLATFORM_ID_WECHAT = 1;
    public static final int PLATFORM_ID_WEIBO = 2;

    public static void authorize(int platformId, PlatformActionListener listener) {
        Platform platform = null;
        // Any id other than 0, 1 or 2 leaves platform null, so nothing happens and the listener is
        // never called.
        switch (platformId) {
            case PLATFORM_ID_QQ:
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case PLATFORM_ID_WECHAT:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case PLATFORM_ID_WEIBO:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            default:
        }
        if (platform != null) {
            // SSOSetting(false) is applied and the listener is attached before authorize() starts
            // the login.
            platform.SSOSetting(false);
            platform.setPlatformActionListener(listener);
            platform.authorize();
        }
    }
}
