/*
 * Maps an animation fraction to a point on a quadratic Bezier curve built from three control
 * points, so a ValueAnimator can move something along that curve.
 */
package com.syratix.chechengwang.widget.moveAnim;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BezierEvaluator implements TypeEvaluator {
    private PointF[] controlPoints;

    /**
     * Exactly three points are required, and any other count throws IllegalArgumentException; the
     * array is kept as passed, not copied.
     */
    public BezierEvaluator(PointF... controlPoints) {
        if (controlPoints.length != 3)
            throw new IllegalArgumentException("只演示三次方贝赛尔曲线");
        this.controlPoints = controlPoints;
    }

    /**
     * Weights the points by (1-t)^2, 2t(1-t) and t^2: at t=0.5 these are 0.25, 0.5 and 0.25, so
     * the result is a quarter of each outer point plus half the middle one.
     */
    public PointF calculatePoint(float t, PointF startPoint, PointF endPoint) {
        float x, y;
        float t2 = 1 - t;
        PointF controlPoint0 = controlPoints[0];
        PointF controlPoint1 = controlPoints[1];
        PointF controlPoint2 = controlPoints[2];
        x = (float) (controlPoint0.x * Math.pow(t2, 2) +
                2 * controlPoint1.x * t * Math.pow(t2, 1) +
                controlPoint2.x * Math.pow(t, 2));
        y = (float) (controlPoint0.y * Math.pow(t2, 2) +
                2 * controlPoint1.y * t * Math.pow(t2, 1) +
                controlPoint2.y * Math.pow(t, 2));
        return new PointF(x, y);
    }

    @Override
    public Object evaluate(float t, Object startPoint, Object endPoint) {
        return calculatePoint(t, (PointF) startPoint, (PointF) endPoint);
    }
}
