/*
 * Callbacks for an image URI that is ready and then its bitmap.
 */
package com.syratix.chechengwang.view.photo;

import android.graphics.Bitmap;
import android.net.Uri;

public interface PhotoResultListener {

    void onUriReady(Uri uri);

    void onBitmapReady(Bitmap bitmap);

}
