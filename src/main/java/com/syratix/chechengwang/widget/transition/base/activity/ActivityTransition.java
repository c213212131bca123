/*
 * Installs a TransitionView into an activity's window and drives its enter and exit animations.
 * prepare clears the window and decor backgrounds, moves the activity's content under the
 * TransitionView, and runs animateIn when the config auto-dismisses. animateIn and animateOut set
 * the window transition through overridePendingTransition. They also run a ValueAnimator with the
 * same duration and interpolator as that animation resource, feeding its value to the config's
 * TouchListener.
 */
package com.syratix.chechengwang.widget.transition.base.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.widget.overlay.OverlayConfig;
import com.syratix.chechengwang.widget.overlay.TouchListener;
import com.syratix.chechengwang.widget.overlay.TransitionView;
import com.syratix.chechengwang.widget.transition.base.TransitionStrategy;

/**
 * 处理 actvity  TransitionView
 */
public class ActivityTransition extends TransitionStrategy {

        /**
         * Fade direction comes from the first and last values: (0, 1) fades in and (1, 0) fades
         * out, and at least one value is needed. The XML animation is loaded only for its timing,
         * so the reported offsets keep pace with the window animation.
         */
        private void animateAlpha(final OverlayConfig config, final int animId, float... values) {
            final boolean fadeIn = values[0] < values[values.length - 1];
            Animation anim = AnimationUtils.loadAnimation(getActivity(), animId);
            final TouchListener listener = config.getListener();
            ValueAnimator alphaAnim = ValueAnimator.ofFloat(values);
            alphaAnim.setDuration(anim.getDuration());
            alphaAnim.setInterpolator(anim.getInterpolator());
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    if (listener != null) {
                        listener.onOffset(value);
                        // onReset fires when the value reaches 1 while fading in, and onRelease
                        // when it is exactly 0 while fading out; with a null listener nothing is
                        // reported.
                        if (value >= 1 && fadeIn) listener.onReset();
                        if (value == 0 && !fadeIn) listener.onRelease();
                    }
                }
            });
            alphaAnim.start();
        }


        private Activity activity;

        public ActivityTransition(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void prepare(TransitionView transitionView) {
            // simpleMode is initialised true and no code here changes it, so wrapContentNested is
            // the path taken.
            if (!simpleMode) {
                wrapContent(transitionView);
            } else wrapContentNested(transitionView);
            if (transitionView.getConfig().isAutoDismiss()) animateIn(transitionView);
        }

        private View getDecorView() {
            return activity.getWindow().getDecorView();
        }

        /**
         * Moves the decor view's first child into the TransitionView, gives it a white background
         * and inserts the TransitionView at index 0 of the decor view.
         */
        @Deprecated
        private void wrapContent(TransitionView transitionView) {
            ViewGroup decorView = (ViewGroup) getDecorView();
            getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                decorView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                decorView.setBackground(null);
            }
            ViewGroup container = (ViewGroup) decorView.getChildAt(0);
            decorView.removeView(container);
            transitionView.addView(container); // 放入TransitionView
            container.setBackgroundColor(Color.WHITE); // 给Activity 背景
            decorView.addView(transitionView, 0);
        }



        private boolean simpleMode=true;

        /**
         * Expects the decor view's first child to be a ViewGroup whose child at index 1 is a
         * ViewGroup holding the activity's content at index 0; any other structure makes the casts
         * or lookups fail. That frame is swapped for the TransitionView, added at index 0 at
         * match-parent size, and the content is given the gray colour as its background.
         */
        private void wrapContentNested(TransitionView transitionView) {
            ViewGroup decorView = (ViewGroup) getDecorView();
            getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                decorView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                decorView.setBackground(null);
            }
            ViewGroup container = (ViewGroup) decorView.getChildAt(0);
            ViewGroup frameLayout = (ViewGroup) container.getChildAt(1);
            View activityContainer = frameLayout.getChildAt(0);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            transitionView.setLayoutParams(layoutParams); // 更改TransitionView的宽高
            frameLayout.removeView(activityContainer);
            transitionView.addView(activityContainer); // 放入TransitionView
            container.removeView(frameLayout);
            container.addView(transitionView, 0); // 把TransitionView加入Frame
            activityContainer.setBackgroundColor(ContextCompat.getColor(activityContainer.getContext(), R.color.gray)); // 设置背景色
        }

        @Override
        public void animateOut(TransitionView transitionView) {
            // Index 1 of getAnimIds() is the exit animation. It becomes the window exit transition
            // while the offset runs from 1 to 0, so onRelease can fire at the end.
            int animId = transitionView.getConfig().getDirection().getAnimIds()[1]; // 一般是distroy动画
            getActivity().overridePendingTransition(0, animId);
            animateAlpha(transitionView.getConfig(), animId, 1, 0);
        }

        @Override
        public void finishActivity(TransitionView transitionView) {
            // isFinishing() keeps finish() from being called on an activity that is already
            // finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        public void animateIn(TransitionView transitionView) {
            // Index 0 is the enter animation; offsets run from 0 to 1, so onReset can fire at the
            // end.
            int animId = transitionView.getConfig().getDirection().getAnimIds()[0]; // 一般是进入动画
            getActivity().overridePendingTransition(animId, 0);
            animateAlpha(transitionView.getConfig(), animId, 0, 1);
        }
    }
