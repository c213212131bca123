/*
 * An eagerly created singleton that passes each display request straight to ImageLoader.
 * ImageLoader.init must have run first, or getInstance returns null and the call throws.
 */
package com.syratix.chechengwang.util.image;

import android.widget.ImageView;

import com.syratix.chechengwang.util.image.options.DisplayOptions;

/**
 * Shows images with display options; the loading itself is ImageLoader's.
 */
public class ImageDisplayManager {
    private static final ImageDisplayManager INSTANCE = new ImageDisplayManager();

    public static ImageDisplayManager getInstance() {
        return INSTANCE;
    }

    public void display(ImageView view, String url, DisplayOptions options) {
        ImageLoader.getInstance().displayImage(view, url, options);
    }
}
