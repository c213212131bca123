/*
 * Defines the steps for placing a TransitionView among an activity's views, animating it out and
 * finishing the activity, with each subclass supplying the activity.
 */
package com.syratix.chechengwang.widget.transition.base;

import android.app.Activity;

import com.syratix.chechengwang.widget.overlay.TransitionView;

public abstract class TransitionStrategy {
    public abstract Activity getActivity();

    /**
     * 准备 如重整视图 和动画
     */
    public abstract void prepare(TransitionView transitionView);

    public abstract void animateOut(TransitionView transitionView);

    public abstract void finishActivity(TransitionView transitionView);
}
