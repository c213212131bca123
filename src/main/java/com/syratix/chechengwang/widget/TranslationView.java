/*
 * Toggles its own visibility, and show() also slides the first child down from one child height
 * above into place over 200 ms.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Drop-down panel: show() makes it visible and slides its content down from the top, hide() makes
 * it gone again.
 */
public class TranslationView extends FrameLayout {

    public TranslationView(Context context) {
        super(context);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        View content = getChildAt(0);
        // A child not yet laid out has height 0, so a show before the first layout makes the panel
        // appear without sliding.
        if (content != null && content.getHeight() > 0) {
            TranslateAnimation in = new TranslateAnimation(0, 0, -content.getHeight(), 0);
            in.setDuration(200);
            content.startAnimation(in);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }
}
