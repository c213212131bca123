// Stand-in for FcPermissions' FcPermissionsCallbacks: what a host hears after a permission request.
package com.lypeer.fcpermission.impl;

import android.support.v4.app.ActivityCompat;

import java.util.List;

public interface FcPermissionsCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
