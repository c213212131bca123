package com.syratix.chechengwang.view.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery, copies it into a file in the cache and hands that file's Uri to
 * the listener, so it can be shared like a camera photo.
 */
public class StorageHelper {
    private static final int REQUEST_GALLERY = 0x12;
    private final Activity activity;
    private final PhotoResultListener listener;

    public StorageHelper(Activity activity, PhotoResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "picked.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return;
        }
        listener.onUriReady(Uri.fromFile(file));
    }
}
