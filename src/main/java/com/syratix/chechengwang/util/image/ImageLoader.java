/*
 * A process-wide loader that init must set up before getInstance returns anything but null. Every
 * request goes to Glide, with optional placeholder options.
 */
package com.syratix.chechengwang.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.syratix.chechengwang.util.image.options.DisplayOptions;

/**
 * Loads network images into views through Glide.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        // Keeping only the application context avoids holding on to an Activity passed in.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new ImageLoader(context);
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        displayImage(view, url, null);
    }

    public void displayImage(ImageView view, String url, DisplayOptions options) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        // A resource id of 0 means none, so Glide then shows no placeholder. Otherwise the same
        // drawable stands in both while loading and on failure.
        if (options != null && options.defaultImageResId != 0) {
            request = request.placeholder(options.defaultImageResId).error(options.defaultImageResId);
        }
        request.dontAnimate().into(view);
    }
}
