/*
 * Measures, formats and clears Glide's image cache. getCacheSize and getCacheSizeFormatted add up,
 * recursively, the bytes under the image_manager_disk_cache folder of the internal cache directory
 * and turn the total into a two-decimal string with a unit. getCacheSizeFormatted returns a fixed
 * text instead once a size limit is reached. clearCache clears Glide's disk cache off the main
 * thread and its memory cache on the main thread, then deletes the same-named folder under the
 * external cache directory. getInstance hands out one shared instance.
 */
package com.syratix.chechengwang.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static CacheManager instance;

    /**
     * 取得缓存大小
     */

    public String getCacheSizeFormatted(final Context context, Double maxSize, String defaultValue) {
        // Stays an empty string if measuring or formatting throws.
        String formatSize = "";
        try {
            File cacheDir = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long size = calculateFolderSize(cacheDir);
            // When the total reaches maxSize, defaultValue is returned instead of a formatted
            // size.
            formatSize = formatSizeWithLimit(size, maxSize, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize;
    }

    /**
     * 返回文件夹中文件的大小 -- 单位字节byte
     */

    private long calculateFolderSize(File folder) throws Exception {
        long folderSize = 0;
        try {
            // listFiles gives null for a missing or unreadable folder. The exception this causes
            // is caught below, so such a folder contributes whatever was summed before it, which
            // is 0 at the start.
            for (File file : folder.listFiles()) {

                if (file.isDirectory()) {
                    // Subfolders are summed by recursion, so the result is the total size of all
                    // nested files.
                    folderSize += calculateFolderSize(file);
                } else {
                    folderSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderSize;
    }

    /**
     * 获取缓存数据大小
     */
    public String getCacheSize(Context context) {
        String getCacheSize = "";
        try {
            File cacheDir = new File(context.getCacheDir() + "/image_manager_disk_cache");
            long size = calculateFolderSize(cacheDir);
            getCacheSize = formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getCacheSize;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 格式化单位
     */
    private static String formatSize(double size) {

        // Each step divides by 1024 and returns at the first unit whose value is below 1. For
        // example, 1536 bytes gives 1.5 KB, printed as 1.50KB. Below 1024 bytes the raw double is
        // printed, for example 500.0Byte.
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString keeps the decimal digits as printed, so HALF_UP
            // rounding to two places applies to those digits.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));

            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB up, the value is shown in TB with two decimals.
        BigDecimal result = new BigDecimal(teraBytes);

        return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    public void setDiskCacheSize(Context context, long size) {

//         Get the cache dir for app files
        File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
        try {
            // Opens Glide's DiskLruCache on the internal cache folder with app version 1, one
            // value per entry and size as the byte limit, then closes it at once. I/O failures are
            // only printed.
            com.bumptech.glide.disklrucache.DiskLruCache cache = com.bumptech.glide.disklrucache.DiskLruCache.open(cacheDir, 1, 1, size);
            cache.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空记忆卡中文件缓存
     */
    public void clearDiskCache(final Context context) { // 清除本地缓存
        try {
            // Glide's clearDiskCache has to run off the main thread, so on the main thread it is
            // moved to a new thread. On any other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();

            } else {
                Glide.get(context).clearDiskCache();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearMemoryCache(Context context) { //清除内存缓存
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                // Called from any other thread, this method does nothing.
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空缓存
     */

    public void clearCache(Context context) { // 清除数据缓存

        clearDiskCache(context);
        clearMemoryCache(context);
        deleteFile(context.getExternalCacheDir() + "/image_manager_disk_cache", true);
    }

    private void deleteFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // Children are deleted first so that the folder itself can be removed once it is
                // empty.
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (File child : files) {
                        deleteFile(child.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A folder is removed only when nothing is left in it. If a child could
                        // not be deleted, the folder stays.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String formatSizeWithLimit(double size, double limitSize, String defaultValue) {
        // A size at or over the limit returns defaultValue. For example, a limit of 1048576 with a
        // size of 2000000 returns defaultValue.
        if (size >= limitSize) {
            return defaultValue;
        }
        return formatSize(size);
    }
}
