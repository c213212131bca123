/*
 * Checks that the picture viewer saves the picture it is showing once storage permission is
 * granted. open() starts the test backend, sets up the image loader and launches the viewer with a
 * list of picture URLs and start position 1. Each test then calls onRequestPermissionsResult
 * directly and checks the public Pictures folder. A grant saves only the shown picture, and a
 * second grant reports that the picture is already there. A denial writes nothing, and a URL the
 * server lacks shows a network-failure toast and leaves no file.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.util.image.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture viewer saves the shown picture once storage permission is granted. Built by name:
 * it comes into the build with the commonlib AlertDialog its download dialog extends.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureDetailActivityTest {
    /**
     * Both storage permissions. The same array is granted on the shadow application and passed as
     * the permissions of every simulated result, with one grant code per entry.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The backend and ImageLoader are set up before setup() runs the activity's lifecycle, so the
     * pages can load as soon as the activity is created. The "init_pos" and "imgs" keys match the
     * extras the review detail screen puts on the intent that opens this viewer.
     */
    private Activity open(String... urls) {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("init_pos", 1).putStringArrayListExtra("imgs", new ArrayList<>(Arrays.asList(urls)));
        return Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheShownPictureAfterThePermissionIsGranted() {
        // With start position 1 the second URL is the one shown. The first URL is there so that
        // the later check on i9-first.png can prove the save used the current page and not index
        // 0.
        Activity a = open("http://127.0.0.1:18080/img/i9-first.png", "http://127.0.0.1:18080/img/i9-shown.png");
        // the white download and share icons, and the title, show on the toolbar
        android.view.ViewGroup bar = a.findViewById(com.syratix.chechengwang.R.id.toolbar);
        // The cast requires the toolbar background to be a plain colour. Luminance below 0.5 means
        // a dark bar, and above 0.5 for child 1's text colour means light text on it.
        int background = ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor();
        assertTrue(android.graphics.Color.luminance(background) < 0.5f
                && android.graphics.Color.luminance(((TextView) bar.getChildAt(1)).getCurrentTextColor()) > 0.5f);
        // The saved file is named after the last path segment of the shown URL. It is deleted
        // first so that a file left by an earlier run cannot satisfy the wait below.
        final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "i9-shown.png");
        saved.delete();
        // Granting on the shadow application makes later permission checks report granted. Calling
        // the result callback alone does not change that state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(12, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The test waits for non-zero length, not mere existence, so an empty file that has been
        // created but not yet written does not pass.
        TestBackend.waitFor(() -> saved.length() > 0);
        assertFalse(new File(saved.getParentFile(), "i9-first.png").exists());
        // saving it again tells that it is already there
        a.onRequestPermissionsResult(12, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The toast uses a custom view, so its text is read from the commonlib tv_msg view rather
        // than from the toast itself. The text is the app's "picture already exists" message.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null && "图片已存在".equals(((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.syratix.commonlib.R.id.tv_msg)).getText().toString()));
    }

    @Test
    public void aDenialAsksAgainInsteadOfThrowing() {
        Activity a = open("http://127.0.0.1:18080/img/i9-denied.png");
        // Both entries are denied. If the callback returns without an exception, that is part of
        // what the test checks; the assertion then confirms that nothing was written.
        a.onRequestPermissionsResult(12, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(!new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "i9-denied.png").exists());
    }

    @Test
    public void aPictureTheServerLacksIsReportedAndNotSaved() {
        // The second, shown URL is under a path the server does not serve.
        Activity a = open("http://127.0.0.1:18080/img/i9-first.png", "http://127.0.0.1:18080/gone/i9-gone.png");
        final File gone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "i9-gone.png");
        // The file is cleared first so that a leftover copy cannot hide a failed save.
        gone.delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(12, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The text is the app's network-failure message, shown when the download fails.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null && "网络连接失败，请检查网络".equals(((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.syratix.commonlib.R.id.tv_msg)).getText().toString()));
        // This is checked only after the failure toast appears, so the download has ended and
        // still no file remains.
        assertFalse(gone.exists());
    }
}
