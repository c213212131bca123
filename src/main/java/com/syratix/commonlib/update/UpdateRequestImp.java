/*
 * Base class for update requesters: a subclass implements the fetch in requestUpdateInfo, and
 * onUpdateInfo turns the outcome into user feedback. The isForceCheck flag given at construction
 * decides whether quiet outcomes are shown at all.
 */
package com.syratix.commonlib.update;

import android.app.Activity;
import android.content.DialogInterface;

import com.syratix.commonlib.utils.AppUtil;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.DialogUtil;
import com.syratix.commonlib.utils.PermissionUtil;
import com.syratix.commonlib.utils.ToastUtil;

/**
 * update 请求接口的实现类
 */

public abstract class UpdateRequestImp implements UpdateRequestInterface {

    /**
     * Set once in the constructor. True means the user asked for the check, so results such as no
     * update or an error become visible messages.
     */
    Boolean isForceCheck;

    public UpdateRequestImp(Boolean isForceCheck) {
        this.isForceCheck = isForceCheck;
    }

    public abstract void requestUpdateInfo(boolean isForceCheck);

    @Override
    public void onUpdateInfo(final Activity activity, AppUpdateInfo info, Error error) {

        // On an automatic check an error is not shown here. It falls through to the info tests
        // below, so with null info nothing appears.
        if (isForceCheck && !CheckUtil.isNull(error)) {
            DialogUtil.showConfirmDialog(activity, "提示", error.getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else if (info == null) {
            if (isForceCheck) {
                ToastUtil.showToast(activity, "当前已经是最新版本");
            }
        } else if (info.getVersionCode() <= AppUtil.getAppVersionCode(activity)) {
            if (isForceCheck) {
                ToastUtil.showToast(activity, "当前已经是最新版本");
            }

        } else {
            // Storage permission is only checked here, not requested, because the download goes to
            // public storage.
            if (PermissionUtil.checkStoragePermission(activity)) {
                UpdateUtil.showUpdateConfirmDialog(activity, info);
            } else {
                ToastUtil.showToast(activity, "请打开文件读写权限后重试");
            }
        }
    }
}
