/*
 * Runs the update check's handling of a server answer under Robolectric. Each test builds an empty
 * activity and passes onUpdateInfo an error, no info, or a version built from JSON. It then checks
 * the resulting alert dialog, the toast text, or the dialog fragment tagged "update". The last
 * test goes on through UpdateUtil.showUpdateConfirmDialog: it clicks OK twice and counts the
 * requests that reach the shadow DownloadManager.
 */
package com.syratix.commonlib.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syratix.commonlib.utils.AppUtil;
import com.syratix.chechengwang.view.activity.EmptyTestActivity;
import com.syratix.commonlib.R;
import com.syratix.commonlib.view.UpdateInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The update check's decision on the server's answer (MoreFragment's "检查更新" passes force = true). */
@RunWith(RobolectricTestRunner.class)
public class UpdateRequestImpTest {
    /**
     * requestUpdateInfo is emptied so no request is ever sent; the tests hand onUpdateInfo the
     * answer themselves.
     */
    private final UpdateRequestImp check = new UpdateRequestImp(true) {
        @Override
        public void requestUpdateInfo(boolean isForceCheck) {
        }
    };

    /**
     * Reads tv_msg inside the latest toast's custom view, so it only works for toasts built on a
     * layout that has that id.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * Only versionCode varies between calls. The JSON keys must match AppUpdateInfo's fields for
     * Gson to fill them. The description is the text the dialog test expects in tv_content.
     */
    private static AppUpdateInfo version(int code) {
        return new Gson().fromJson("{\"versionCode\":" + code + ",\"versionName\":\"2.0.0\",\"apkUrl\":\"http://localhost/app.apk\",\"description\":\"新增车型对比\"}", AppUpdateInfo.class);
    }

    @Test
    public void errorNoInfoOrOlderVersionNeverOffersTheUpdate() {
        Activity a = Robolectric.buildActivity(EmptyTestActivity.class).setup().get();
        check.onUpdateInfo(a, null, new Error("网络错误"));
        assertEquals("网络错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        check.onUpdateInfo(a, null, null);
        assertEquals("当前已经是最新版本", toast());
        // Clears the recorded toasts so the next assertion cannot pass on the toast left by the
        // null answer.
        ShadowToast.reset();
        // An answer equal to the installed version code counts as up to date, just like no answer.
        check.onUpdateInfo(a, version(AppUtil.getAppVersionCode(a)), null);
        assertEquals("当前已经是最新版本", toast());
    }

    @Test
    public void newerVersionShowsTheDialogOnlyWithStoragePermission() {
        Activity a = Robolectric.buildActivity(EmptyTestActivity.class).setup().get();
        // One version newer but with no storage permission granted: no dialog, only a toast asking
        // for the permission.
        check.onUpdateInfo(a, version(AppUtil.getAppVersionCode(a) + 1), null);
        assertEquals("请打开文件读写权限后重试", toast());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        check.onUpdateInfo(a, version(AppUtil.getAppVersionCode(a) + 1), null);
        // Runs pending main-thread work so the dialog fragment is added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateInfoDialog dialog = (UpdateInfoDialog) a.getFragmentManager().findFragmentByTag("update");
        assertNotNull(dialog);
        assertEquals("新增车型对比", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void confirmingTheUpdateTwiceDownloadsTheApkOnce() {
        Activity a = Robolectric.buildActivity(EmptyTestActivity.class).setup().get();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Makes a connected Wi-Fi network the active one before confirming.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        for (int i = 0; i < 2; i++) {
            UpdateUtil.showUpdateConfirmDialog(a, version(AppUtil.getAppVersionCode(a) + 1));
            shadowOf(Looper.getMainLooper()).idle();
            // Clicks OK on the dialog just shown; the count at the end measures what the two
            // clicks enqueued.
            a.getFragmentManager().findFragmentByTag("update").getView().findViewById(R.id.btn_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the download manager has the first download pending when the second confirm comes
            shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_PENDING);
        }
        // Two confirms give one request: the second comes while the first is pending and must not
        // enqueue again.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }
}
