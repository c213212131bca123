/*
 * Draws the behind wave, then the front wave, on each frame; each is a line sampled every 4 px
 * across the width and closed along the bottom edge. A shift of 1 draws the same as 0, as the sine
 * repeats, which lets a 0..1 animation loop without a jump.
 */
package com.syratix.chechengwang.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two sine waves filling the view from their crest down, the front one shifted half a wave
 * against the one behind. WaveAnimator moves them through setWaveShiftRatio.
 */
public class WaveView extends View {
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveColor(int behindColor, int frontColor) {
        behindPaint.setColor(behindColor);
        frontPaint.setColor(frontColor);
        invalidate();
    }

    /** 0..1 of a wave length. */
    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, behindPaint, waveShiftRatio);
        // Half a period ahead, so the front wave's crests sit over the behind wave's troughs.
        drawWave(canvas, frontPaint, waveShiftRatio + 0.5f);
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int w = getWidth();
        int h = getHeight();
        // The curve's y runs from 0 to h/2, so the lower half is always filled.
        float amplitude = h / 4f;
        path.reset();
        path.moveTo(0, h);
        // When the width is not a multiple of 4 the last sample falls short of w, and the path
        // drops from there to the corner.
        for (int x = 0; x <= w; x += 4) {
            // max(w, 1) avoids dividing by zero before layout. Example: w = 400, shift 0: at x =
            // 100 the sine is 1 and y = h/2, the lowest point; at x = 300 it is -1 and y = 0, the
            // top.
            path.lineTo(x, amplitude + amplitude * (float) Math.sin(2 * Math.PI * (x / (float) Math.max(w, 1) + shift)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
