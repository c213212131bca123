/*
 * Downloads an image URL into the public Pictures folder, naming the file after the URL's last
 * path segment, and exposes the result as an Rx Observable<File>. saveImage checks the request up
 * front. It returns an observable that only emits an error when the URL is empty, when the name
 * cannot be placed inside the folder, or when the file already exists. Otherwise the download
 * observable fetches the bytes with OkHttp, writes them, asks the media scanner to index the file
 * and emits it. Until subscription, only a weak reference to the context is held.
 */
package com.syratix.chechengwang.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class ImageSaver {
    public static Observable<File> saveImage(final String imgUrl, Context context) {
        Observable<File> downloadObservable;
        if (TextUtils.isEmpty(imgUrl)) {
            downloadObservable = Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    // The error message says the image source was not found.
                    subscriber.onError(new Throwable("未找到图片源"));
                    subscriber.onCompleted();
                }
            });
        } else {
            Uri uri = Uri.parse(imgUrl);
            String fileName = uri.getLastPathSegment();
            File file = resolveImageFile(fileName);
            WeakReference<Context> weakReference = new WeakReference<>(context);
            // The file is null when the URL has no last segment or when the name would resolve
            // outside the Pictures folder.
            if (file == null) {
                downloadObservable = Observable.create(new Observable.OnSubscribe<File>() {
                    @Override
                    public void call(Subscriber<? super File> subscriber) {
                        subscriber.onError(new Throwable("未找到图片源"));
                        subscriber.onCompleted();
                    }
                });
            } else if (file.exists()) {
                // An existing file is not overwritten from here: the subscriber gets an error
                // saying the image already exists.
                downloadObservable = Observable.create(new Observable.OnSubscribe<File>() {
                    @Override
                    public void call(Subscriber<? super File> subscriber) {
                        subscriber.onError(new Throwable("图片已存在"));
                        subscriber.onCompleted();
                    }
                });
            } else {
                downloadObservable = buildDownloadObservable(imgUrl, fileName, weakReference);
            }
        }
        return downloadObservable;
    }

    private static Observable<File> buildDownloadObservable(final String imgUrl, final String fileName, final WeakReference<Context> weakReference) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // If the context has been collected by the time of subscription, nothing is
                // emitted and the observable neither completes nor errors.
                if (weakReference.get() != null) {
                    // downloadFile blocks on the network, so the download runs on whichever thread
                    // subscribes.
                    File file = downloadFile(weakReference.get(), imgUrl, fileName);
                    // downloadFile returns null on I/O failure, which is reported as an error.
                    if (file == null) {
                        subscriber.onError(new IOException("Image download failed"));
                        return;
                    }
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Synchronized on the class, so only one download writes a file at a time.
     */
    private synchronized static File downloadFile(Context context, String imgUrl, String fileName) {
        final File file = resolveImageFile(fileName);
        if (file == null) {
            return null;
        }
        // A file that has appeared since saveImage checked is replaced by the new download.
        if (file.exists()) {
            file.delete();
        }
        Response response = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(imgUrl)
                    .build();
            response = client.newCall(request).execute();
            // A non-2xx response goes through the same cleanup as an I/O error.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }
            is = response.body().byteStream();

            fos = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes at
            // most 1024 bytes.
            while ((len = is.read(bytes)) > 0) {
                fos.write(bytes, 0, len);
            }
            // The streams are closed before the scan so the scanner sees the finished file.
            // closeQuietly swallows any error from the second close in the finally block.
            is.close();
            fos.close();
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fos);
            // The partial file is deleted and null is returned, so a failed download leaves no
            // file behind.
            file.delete();
            return null;
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
            if (response != null) {
                closeQuietly(response.body());
            }
        }
        return file.exists() ? file : null;
    }

    /**
     * Null is ignored and close errors are swallowed, so cleanup never throws.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static File resolveImageFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        try {
            // Compares canonical paths with a trailing separator, so a name like ../x, or one that
            // lands in a sibling folder sharing the prefix, gives null. Any error while resolving
            // the paths also gives null.
            String base = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
