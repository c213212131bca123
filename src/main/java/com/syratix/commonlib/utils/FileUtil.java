/*
 * Turns a DownloadManager local URI string into a Uri the installer can open. From Android N it
 * returns a FileProvider content Uri for the same file; earlier versions get the parsed string as
 * is.
 */
package com.syratix.commonlib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUtil {
    public static Uri getUriForN(Context context, String path) {
        Uri downloadUri = Uri.parse(path);
        File apk = new File(downloadUri.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the file, or getUriForFile throws.
            return FileProvider.getUriForFile(context, "com.syratix.chechengwang.fileprovider", apk);
        } else {
            return Uri.parse(path);
        }
    }
}
