package com.syratix.chechengwang.view.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Crops an image to a 200x200 square with the system crop screen and reads the cropped bitmap back
 * from its result; results of other requests give null.
 */
public class ImageHelper {
    private static final int REQUEST_CROP = 0x13;

    public void crop(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public Bitmap getBitmap(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getParcelableExtra("data");
    }
}
