package com.syratix.chechengwang.widget.overlay;

import android.app.Activity;

import com.syratix.chechengwang.widget.transition.base.activity.ActivityTransition;

/**
 * Wraps an activity's content in a TransitionView; the returned action closes the page.
 */
public class PopupFactory {
    public static OnActionListener create(Activity activity, OverlayConfig config) {
        ActivityTransition transition = new ActivityTransition(activity);
        TransitionView view = new TransitionView(activity, config, transition);
        transition.prepare(view);
        return view;
    }
}
