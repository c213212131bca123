package com.syratix.chechengwang.widget.wave;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves a WaveView's waves one wave length every 2 s, endlessly, between start() and cancel().
 */
public class WaveAnimator {
    private final ObjectAnimator animator;

    public WaveAnimator(WaveView waveView) {
        animator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
