/*
 * Crops a bitmap to a circle cut from its centred square, for use as a Glide transformation. The
 * transform method takes the largest square that fits, draws it through a clamped shader onto a
 * pooled or new ARGB_8888 bitmap, and returns the result wrapped for the same pool. The requested
 * output size is not used.
 */
package com.syratix.chechengwang.thirdpartlib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

public class CropCircleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public CropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public String getId() {
        // The id is fixed because the result depends only on the source bitmap, so every instance
        // can share cached results.
        return "CropCircleTransformation()";
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int size = Math.min(source.getWidth(), source.getHeight());
        // These offsets centre the square in the source. For example, a 300x200 source gives size
        // 200, width 50 and height 0.
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        // A pooled bitmap of the right size is reused when one is available; otherwise a new one
        // is created below.
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // A square source needs no shift, because the shader already lines up with the canvas
        // origin.
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle fills the square. For size 200, the centre is at (100, 100) and the radius is
        // 100.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, mBitmapPool);
    }
}
