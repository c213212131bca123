/*
 * Configures Glide with a 50 MB internal disk cache and an in-memory LRU cache sized to an eighth
 * of the maximum heap. It registers no extra components.
 */
package com.syratix.chechengwang.thirdpartlib.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.GlideBuilder;

public class MyGlideModule implements GlideModule {
    public static final long MAX_SIZE = 50 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The long limit is cast to int, and 50 MB fits within int range.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, (int) MAX_SIZE));

        // memory cache takes an eighth of the maximum heap
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
