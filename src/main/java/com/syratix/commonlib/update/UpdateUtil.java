/*
 * Drives the update flow. checkUpdate limits automatic checks to one per day and hands off to a
 * requester. showUpdateConfirmDialog shows the release notes and, on OK, checks Wi-Fi and storage
 * permission before startDownload. Downloads go through the system DownloadManager, and a task is
 * matched to a version only by its title from getDownloadApkName. getDownloadStatus scans the
 * manager's rows for that title, so a repeat tap neither starts a duplicate download nor ignores a
 * finished one; a finished one is opened for install instead.
 */
package com.syratix.commonlib.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.syratix.commonlib.R;
import com.syratix.commonlib.utils.AppUtil;
import com.syratix.commonlib.utils.DayUtil;
import com.syratix.commonlib.utils.DialogUtil;
import com.syratix.commonlib.utils.FileUtil;
import com.syratix.commonlib.utils.NetworkUtil;
import com.syratix.commonlib.utils.PermissionUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.UpdateInfoDialog;

public class UpdateUtil {

    /**
     * SharedPreferences key in the "check" file that holds the yyyy-MM-dd day of the last
     * automatic check.
     */
    private static final String LAST_MAIN_CHECK_DAY = "last_main_check_day";
    /**
     * Return values of getDownloadStatus. Only DOWNLOAD_STATUS_NEED_LOAD makes startDownload
     * enqueue a new download.
     */
    public static final int DOWNLOAD_STATUS_NEED_LOAD = 1;//需要去下载
    public static final int DOWNLOAD_STATUS_RUNNING = 2;//正在下载
    public static final int DOWNLOAD_STATUS_LOADED = 3;//已经下载完成


    /**
     * 检查应用更新，非强制检查时每天只检查一次
     * @param context
     */
    public static void checkUpdate(final Context context, boolean forceCheck, UpdateRequestInterface requester) {
        // Without a network nothing is requested and the day is not recorded, so an automatic
        // check can run again later that day. Only a forced check tells the user why nothing
        // happened.
        if (!NetworkUtil.isConnected(context)) {
            if (forceCheck) {
                ToastUtil.showToast(context, "请检查网络连接");
            }
            return;
        }

        // Forced checks skip the once-a-day guard and leave the stored day untouched.
        if (!forceCheck) {
            String today = DayUtil.getDay();
            String lastDate = context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .getString(LAST_MAIN_CHECK_DAY, "");
            // The day is written before the request runs, so a request that later fails still uses
            // up that day's automatic check. For example, a stored value from yesterday passes and
            // today is written; the next non-forced call returns here.
            if (today.equals(lastDate)) {
                return;
            }
            context.getSharedPreferences("check", Context.MODE_APPEND)
                    .edit()
                    .putString(LAST_MAIN_CHECK_DAY, today)
                    .apply();
        }

        requester.requestUpdateInfo(forceCheck);
    }

    /**
     * The same string serves as the DownloadManager title and the file name, for example app name
     * A with versionName 2.1 gives A_2.1.apk. getDownloadStatus finds the task by this title, so
     * changing the format stops earlier downloads from matching.
     */
    private static String getDownloadApkName(final Context context, AppUpdateInfo updateInfo) {
        return context.getString(R.string.app_name) + "_" + updateInfo.getVersionName() + ".apk";
    }

    /**
     * 检查当前下载情况
     */
    private static int getDownloadStatus(final Context context, AppUpdateInfo updateInfo) {
        int status = DOWNLOAD_STATUS_NEED_LOAD; // 1需要去下载，2正在下载，3已经下载完成
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        // The query has no filter; every row it returns is compared by title below.
        Cursor c = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(downloadQuery);
        if (c == null) {
            return DOWNLOAD_STATUS_NEED_LOAD;
        } else {
            try {
                if (c.moveToFirst()) {
                    do {
                        int statusDownload = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                        // 按安装包文件名找到本版本的下载任务
                        if (getDownloadApkName(context, updateInfo).equals(title)) {
                            // The first row with a matching title decides the result. A successful
                            // one also launches the installer at once, so calling
                            // getDownloadStatus has that side effect.
                            if (DownloadManager.STATUS_SUCCESSFUL == statusDownload) { //下载完成
                                Uri uri = FileUtil.getUriForN(context, c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                AppUtil.promptInstall(context, uri);
                                return DOWNLOAD_STATUS_LOADED;
                            } else {
                                // Running, paused and pending all count as in progress. Any other
                                // status, for example failed, yields NEED_LOAD, so startDownload
                                // enqueues a fresh download.
                                return (statusDownload == DownloadManager.STATUS_RUNNING
                                        || statusDownload == DownloadManager.STATUS_PAUSED
                                        || statusDownload == DownloadManager.STATUS_PENDING) ? DOWNLOAD_STATUS_RUNNING : DOWNLOAD_STATUS_NEED_LOAD;
                            }
                        }
                    } while (c.moveToNext());
                }
            } finally {
                // Closes the cursor on every path, including the early returns inside the loop.
                c.close();
            }
        }
        // Reached only when no row carries this version's title, so the result is NEED_LOAD.
        return status;
    }

    /**
     * @return 下载完成的文件Uri，如果没有，返回null
     */
    public static Uri getDownloadUriById(final Context context, long id) {
        // Looks up the one download with the id that enqueue returned. A Uri from FileUtil is
        // returned only when that download succeeded; otherwise the result is null.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(query);
        if (cursor == null) {
            return null;
        } else {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                        return FileUtil.getUriForN(context, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    private static void showNoPermission(final Context context) {
        DialogUtil.showConfirmDialog(context, "提醒", "文件读写权限获取失败，请打开后重试", null);
    }

    private static void showNoWifiConfirmDialog(final Context context, final AppUpdateInfo updateInfo) {
        DialogUtil.showCommonDialog(context, "没有wifi连接，是否继续选择更新？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming starts the download over mobile data; the negative button only closes
                // the dialog.
                startDownload(context, updateInfo);
            }
        });
    }

    public static void showUpdateConfirmDialog(final Activity context, final AppUpdateInfo updateInfo) {

        // The OK handler runs the network and permission checks when it is clicked, not when the
        // dialog is built.
        final UpdateInfoDialog updateInfoDialog = UpdateInfoDialog.getInstance(updateInfo.getDescription());
        updateInfoDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi with permission the download starts at once. Off Wi-Fi the user must
                // confirm a second dialog first. Without storage permission both paths show the
                // same notice.
                if (NetworkUtil.isWifiConnected(context)) {
                    if (PermissionUtil.checkStoragePermission(context)) {
                        startDownload(context, updateInfo);
                    } else {
                        showNoPermission(context);
                    }
                } else if (PermissionUtil.checkStoragePermission(context)) {
                    showNoWifiConfirmDialog(context, updateInfo);
                } else {
                    showNoPermission(context);
                }
                // Runs in every branch; dismissAllowingStateLoss avoids an exception if the
                // activity state was already saved.
                updateInfoDialog.dismissAllowingStateLoss();
            }
        });
        updateInfoDialog.show(context.getFragmentManager(), "update");
    }

    private static void startDownload(final Context context, AppUpdateInfo updateInfo) {
        // Nothing is enqueued while a matching download is pending, paused or running. In the
        // finished case getDownloadStatus has already opened the installer.
        if (getDownloadStatus(context, updateInfo) == DOWNLOAD_STATUS_NEED_LOAD) {
            ToastUtil.showToast(context, "开始下载安装包...");
            Uri uri = Uri.parse(updateInfo.getApkUrl());
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The versioned file goes to the public Downloads directory, which is why storage
            // permission is checked before any call here.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getDownloadApkName(context, updateInfo));
            // The title is the key getDownloadStatus matches on, so it must equal the file name
            // built above.
            request.setTitle(getDownloadApkName(context, updateInfo));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("application/vnd.android.package-archive");
            downloader.enqueue(request);
        }
    }
}
