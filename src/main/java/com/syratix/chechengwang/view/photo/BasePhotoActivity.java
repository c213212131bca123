/*
 * Base screen for getting an image from the gallery or the camera, ending in a bitmap for the
 * subclass. A subclass calls requestStoragePermission or requestCameraPermission. Each one creates
 * its helper on first use, then opens the gallery or takes a photo at once if permission is held,
 * or after onRequestPermissionsResult grants it. onUriReady turns a ready URI into a crop request
 * through ImageHelper. onActivityResult forwards each result to the existing helpers and then
 * gives any successful result to onBitmapReady, which subclasses must implement. The camera
 * helper's state is saved and restored so a recreated activity can finish a capture.
 */
package com.syratix.chechengwang.view.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.commonlib.utils.FileUtil;

public abstract class BasePhotoActivity extends BaseToolbarActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PhotoResultListener {

    private StorageHelper storageHelper;

    private CameraHelper cameraHelper;

    private ImageHelper imageHelper;

    /**
     * These request codes tell the storage and camera permission results apart in
     * onRequestPermissionsResult.
     */
    private int storageRequestCode = 0x01;

    private int cameraRequestCode = 0x02;

    /**
     * This bundle flag marks that a camera helper existed when state was saved.
     */
    private static final String KEY_HAS_CAMERA_HELPER = "BasePhotoActivity.hasCameraHelper";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageHelper = new ImageHelper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The storage request asks for one permission, so one result is expected. An empty result
        // array, as when the dialog is dismissed, shows nothing.
        if (requestCode == storageRequestCode && grantResults.length == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storageHelper.openGallery();
            } else {
                Toast.makeText(this, "请允许权限", Toast.LENGTH_SHORT).show();
            }
        }

        // The camera request asks for two permissions in the order read storage then camera. Both
        // must be granted, or a toast asks the user to allow them.
        if (requestCode == cameraRequestCode && grantResults.length == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                cameraHelper.takePhoto();
            } else {
                Toast.makeText(this, "请允许权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // cameraHelper exists only after requestCameraPermission has run, so state is saved and
        // restored only in that case; a recreated activity rebuilds it when it was saved.
        if (cameraHelper == null && savedInstanceState.getBoolean(KEY_HAS_CAMERA_HELPER, false)) {
            cameraHelper = new CameraHelper(this, this);
        }
        if (cameraHelper != null) {
            cameraHelper.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraHelper != null) {
            outState.putBoolean(KEY_HAS_CAMERA_HELPER, true);
            cameraHelper.saveState(outState);
        }
    }

    protected void requestStoragePermission() {
        // The helper is created once and reused by later calls.
        if (storageHelper == null) {
            storageHelper = new StorageHelper(this, this);
        }

        int permissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            storageHelper.openGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    storageRequestCode);
        }
    }

    protected void requestCameraPermission() {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper(this, this);
        }

        int cameraPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        // Taking a photo also needs read-storage permission, so both permissions are checked. A
        // missing one requests both together.
        int storagePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED
                && storagePermission == PackageManager.PERMISSION_GRANTED) {
            cameraHelper.takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    cameraRequestCode);
        }
    }

    @Override
    public void onUriReady(Uri uri) {
        // The URI is rebuilt from its string form through FileUtil.getUriForN before it is passed
        // to the cropper.
        uri = FileUtil.getUriForN(this, uri.toString());
        imageHelper.crop(this, uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each existing helper receives every result, whatever its request code.
        if (storageHelper != null) {
            storageHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (cameraHelper != null) {
            cameraHelper.onActivityResult(requestCode, resultCode, data);
        }

        // Every RESULT_OK result, of any request code, is passed to getBitmap. The returned bitmap
        // then goes to onBitmapReady.
        if (resultCode == RESULT_OK && imageHelper != null) {
            Bitmap bitmap = imageHelper.getBitmap(requestCode, resultCode, data);
            onBitmapReady(bitmap);
        }
    }
}
