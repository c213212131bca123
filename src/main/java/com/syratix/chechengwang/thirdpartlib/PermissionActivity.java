/*
 * Base activity that forwards runtime permission results to the FcPermissions library. When
 * permissions are denied, it asks the library to check for never-ask-again denials using the
 * subclass's rationale, then notifies the subclass. Subclasses supply getRationale and
 * onPermissionDenied.
 */
package com.syratix.chechengwang.thirdpartlib;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.syratix.chechengwang.R;

import java.util.List;

public abstract class PermissionActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity
        implements com.lypeer.fcpermission.impl.FcPermissionsCallbacks {

    private DialogInterface.OnClickListener negativeListener;

    protected abstract String getRationale();

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissionList) {
        // A non-empty rationale is a precondition; an empty or null one throws before the library
        // is called or the subclass is notified.
        if (TextUtils.isEmpty(getRationale())) {
            throw new IllegalArgumentException("Rationale can not be empty .");
        }

        // Passes the rationale and the denied permissions to the permission library
        com.lypeer.fcpermission.FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getRationale(), R.string.positive_button, R.string.negative_button,
                negativeListener, deniedPermissionList);


        onPermissionDenied(requestCode, deniedPermissionList);
    }

    public abstract void onPermissionDenied(int requestCode, List<String> deniedPermissionList);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call keeps the support activity's own dispatch; the library call then receives
        // this activity as its callbacks target.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permission library
        com.lypeer.fcpermission.FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
