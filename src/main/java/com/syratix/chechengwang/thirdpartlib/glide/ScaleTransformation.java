/*
 * Scales each bitmap to a fixed target width while keeping its aspect ratio, and ignores the
 * output size Glide requests.
 */
package com.syratix.chechengwang.thirdpartlib.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ScaleTransformation extends BitmapTransformation {

    private int targetWidth;

    public ScaleTransformation(int width, Context context) {
        super(context);
        targetWidth = width;
    }

    @Override
    public String getId() {
        // The id includes the width, so different target widths are cached separately.
        return "size transformer" + targetWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float ratio = (float) targetWidth / toTransform.getWidth();
        // The height follows the same ratio. A 400x300 source with a target of 200 gives a ratio
        // of 0.5 and a 200x150 result.
        return Bitmap.createScaledBitmap(toTransform, (int)targetWidth, (int)(ratio * toTransform.getHeight()), true);
    }
}
