package com.syratix.commonlib.update;

import android.app.Activity;

/**
 * updateInfo的请求接口
 */

public interface UpdateRequestInterface {
    //请求接口
    void requestUpdateInfo(boolean isForceCheck);

    /**
     * 请求结果回调接口
     * @param activity
     * @param info
     * @param error
     */
    void onUpdateInfo(Activity activity, AppUpdateInfo info, Error error);
}
