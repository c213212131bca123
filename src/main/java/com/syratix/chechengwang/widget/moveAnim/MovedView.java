/*
 * Runs a 600 ms ValueAnimator whose values are points on the item's quadratic curve from
 * BezierEvaluator, handing each point and the animated fraction to item.updateFrame. The item is
 * shown when the animation starts and dismissed when it ends.
 */
package com.syratix.chechengwang.widget.moveAnim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picture that flies along a MoveItem's curve (start, control, end) into the compare basket.
 */
public class MovedView extends FrameLayout {
    private static final long DURATION = 600;

    public MovedView(Context context) {
        super(context);
    }

    public MovedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startMove(final MoveAnimLayout.MoveItem item) {
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(item.startPoint, item.controlPoint, item.endPoint),
                item.startPoint, item.endPoint);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction is after the animator's interpolator, the same one that paces the
                // point along the curve.
                item.updateFrame((PointF) animation.getAnimatedValue(), animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                item.show();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the item is dismissed either way.
                item.dismiss();
            }
        });
        animator.start();
    }
}
