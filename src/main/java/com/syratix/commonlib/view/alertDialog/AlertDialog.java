/*
 * A full-width, bottom-aligned DialogFragment without a title. onCreateView inflates the
 * subclass's layout from getContentLayoutId into a FrameLayout wrapper, keeps it as content and
 * passes the wrapper to bindContent; onStart then sizes and places the window. dismissWithAnim
 * slides content down by its own height over 200 ms and dismisses when the animation ends.
 */
package com.syratix.commonlib.view.alertDialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Bottom sheet dialog: the subclass names its content layout and binds it; dismissWithAnim slides
 * the content out before dismissing.
 */
public abstract class AlertDialog extends DialogFragment implements AlertViewContentInterface {

    private View content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflating with the wrapper as parent but attachToRoot false keeps the layout's own
        // layout params, which addView then applies.
        content = inflater.inflate(getContentLayoutId(), root, false);
        root.addView(content);
        bindContent(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is embedded as a plain view, so the window step is
        // skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void dismissWithAnim() {
        // Without content, or before it is measured, there is nothing to slide, so the dialog
        // closes at once.
        if (content == null || content.getHeight() == 0) {
            dismissAllowingStateLoss();
            return;
        }
        Animation out = new TranslateAnimation(0, 0, 0, content.getHeight());
        out.setDuration(200);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }
}
