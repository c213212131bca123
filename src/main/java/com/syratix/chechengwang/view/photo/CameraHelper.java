/*
 * Launches the camera app to save a photo into a new cache file and reports that file's Uri once
 * an OK result comes back. The order is takePhoto, which sets fileUri, then the activity
 * forwarding onActivityResult here. saveState and restoreState carry fileUri across activity
 * recreation, since the result may reach a new instance. A cancelled capture or another request
 * code reports nothing.
 */
package com.syratix.chechengwang.view.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.syratix.commonlib.utils.FileUtil;

import java.io.File;

/**
 * Takes a photo with the camera app into a file in the cache and hands its file Uri to the
 * listener. The pending Uri survives recreation through saveState/restoreState.
 */
public class CameraHelper {
    private static final int REQUEST_CAMERA = 0x11;
    private static final String KEY_URI = "camera_uri";
    private final Activity activity;
    private final PhotoResultListener listener;
    private Uri fileUri;

    public CameraHelper(Activity activity, PhotoResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void takePhoto() {
        // A time-stamped name gives each capture its own file. fileUri stays a file Uri, while the
        // camera receives the Uri built from it by FileUtil.getUriForN.
        fileUri = Uri.fromFile(new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForN(activity, fileUri.toString()));
        // Lets the camera app write to the Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void saveState(Bundle outState) {
        if (fileUri != null) {
            // Skipped when no capture has started, so restoreState leaves fileUri null.
            outState.putParcelable(KEY_URI, fileUri);
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_URI)) {
            fileUri = savedInstanceState.getParcelable(KEY_URI);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, OK result and a known fileUri must all hold. Without restoreState after
        // recreation, fileUri is null and the photo is not reported.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && fileUri != null) {
            listener.onUriReady(fileUri);
        }
    }
}
