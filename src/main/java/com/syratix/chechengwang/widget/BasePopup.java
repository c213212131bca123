/*
 * Shows a subclass layout as an overlay inside the host Activity's content frame, animating only
 * the inner content container. The constructor inflates the outer wrapper and the subclass layout,
 * then loads the animations from the current gravity, then calls onInit. Showing adds the wrapper
 * and plays the show animation. dismiss plays the exit animation, and its end callback removes the
 * wrapper and clears the showing flag.
 */
package com.syratix.chechengwang.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.syratix.chechengwang.R;

import java.lang.ref.WeakReference;

/**
 * 弹出层基类，封装显示和隐藏动画
 */

public abstract class BasePopup {
    /**
     * Parameters for the inner content container; the BOTTOM gravity here is replaced by TOP in
     * initViews before they are applied.
     */
    private final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM);

    private ViewGroup outmostContainer;
    private ViewGroup decorView;
    private ViewGroup contentContainer;
    /**
     * Set when the wrapper is added, and cleared only in onDismissed, after the exit animation
     * ends.
     */
    private boolean showing;
    private Animation showAnim;
    private Animation dismissAnim;
    private Animation.AnimationListener dismissListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onDismissed();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Read by getAnimRes when the animations are loaded; initViews sets it to TOP before
     * initAnimations runs, so the CENTER default is not what the animations use.
     */
    private int gravity = Gravity.CENTER;
    private WeakReference<Context> contextRef;
    private View anchor;
    private int offsetY;



    /**
     * 静态方法 ---begin---
     */
    /**
     * 根据{@link Gravity}计算动画效果
     *
     * @param gravity  目前仅支持{@link Gravity#CENTER}，{@link Gravity#TOP}，{@link Gravity#BOTTOM}
     * @param anim_in  是否入场动画
     */
    static int getAnimRes(int gravity, boolean anim_in) {
        // CENTER and TOP share the fade pair and BOTTOM uses the slide pair; anim_in picks the
        // entry or the exit member of the pair.
        int resId;
        switch (gravity) {
            case Gravity.CENTER:
            case Gravity.TOP:
                resId = anim_in ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case Gravity.BOTTOM:
                resId = anim_in ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            default:
                // Any other gravity yields -1, which is not a valid resource id.
                resId = -1;
                break;
        }
        return resId;
    }
    /**
     * ------ end ------ 静态方法
     */

    public BasePopup(Context context) {
        contextRef = new WeakReference<>(context);

        // Order matters: initViews sets gravity to TOP and builds the containers that
        // initAnimations and onInit rely on. initContent runs inside this constructor, before a
        // subclass's own field initializers run.
        initViews();
        initAnimations();
        onInit();
    }

    /**
     * 获取布局Ｉｄ
     */
    public abstract int getLayoutId();

    /**
     * 设置点击外部是否可关闭
     */
    public BasePopup setOutsideTouchable(boolean outsideTouchable) {
        View view = outmostContainer.findViewById(R.id.outmost_container);
        if (outsideTouchable) {
            view.setOnTouchListener(outsideTouchListener);
        } else {
            view.setOnTouchListener(null);
        }

        return this;
    }

    private void showView(View v) {
        showing = true;
        decorView.addView(v);
        contentContainer.startAnimation(showAnim);
    }

    public void showWithTopPadding(int padding) {
        if (!isShowing()) {
            // Top padding on the full-height wrapper pushes the top-pinned content down by that
            // many pixels.
            outmostContainer.setPadding(0,padding,0,0);
            showView(outmostContainer);
        }
    }


    public void showBelow(View anchorView) {
        if (!isShowing()) {
            int[] location = new int[2];
            int[] rootLocation = new int[2];

            anchorView.getLocationOnScreen(location);
            decorView.getLocationOnScreen(rootLocation);

            // Converts the anchor's bottom edge from screen coordinates into content-frame
            // coordinates. Example: anchor top 300, height 100 and frame top 75 give a padding of
            // 325.
            int topPadding = location[1] + anchorView.getHeight() - rootLocation[1];
            showWithTopPadding(topPadding);
        }
    }

    /**
     * 动画结束后回调
     */
    public void onDismissed() {
        decorView.removeView(outmostContainer);
        showing = false;
    }

    protected void onInit() {

    }


    protected void initViews() {
        Context context = contextRef.get();
        if (context == null) return;
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The context must be an Activity; any other Context fails this cast.
        final ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        this.decorView = (ViewGroup) decorView.findViewById(android.R.id.content);

        //初始化外层布局参数
        outmostContainer = (ViewGroup) inflater.inflate(R.layout.layout_custom_popup, this.decorView,
                false);
        outmostContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = (ViewGroup) outmostContainer.findViewById(R.id.content_container);
        contentParams.gravity = Gravity.TOP;
        contentContainer.setLayoutParams(contentParams);
        gravity = Gravity.TOP;

        inflateContent(inflater); //设定View内容布局//回调
    }

    /**
     * 通知子类加载内容
     */
    protected void inflateContent(LayoutInflater inflater) {
        //回调
        ViewGroup contentView = (ViewGroup) inflater.inflate(getLayoutId(), contentContainer);
        // Inflating with a root attaches the layout and returns the root, so contentView here is
        // contentContainer itself, not the layout's own top view.
        initContent(contentView);
    }

    public abstract void initContent(ViewGroup contentView);

    /**
     * Top padding used by show when no anchor is set.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Shows below the anchor if one is set, else at the offset; outsideTouchable lets a touch outside dismiss it.
     */
    public void show(boolean outsideTouchable) {
        setOutsideTouchable(outsideTouchable);
        if (anchor != null) {
            showBelow(anchor);
        } else {
            showWithTopPadding(offsetY);
        }
    }

    protected void initAnimations() {
        showAnim = createShowAnim();
        dismissAnim = createDismissAnim();
    }

    public boolean isShowing() {
        // True from showView until the exit animation ends, including while that animation runs,
        // so show calls made during it are ignored.
        return outmostContainer.getParent() != null && showing;
    }

    public void dismiss() {
        // Does not check isShowing; the wrapper is removed only when this animation ends.
        dismissAnim.setAnimationListener(dismissListener);
        contentContainer.startAnimation(dismissAnim);
    }

    //Override 接口
    public Animation createShowAnim() {
        Context context = contextRef.get();
        return context == null
                ? null
                : AnimationUtils.loadAnimation(context, getAnimRes(gravity, true));
    }

    //Override 接口
    public Animation createDismissAnim() {
        Context context = contextRef.get();
        return context == null
                ? null
                : AnimationUtils.loadAnimation(context, getAnimRes(gravity, false));
    }

    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Dismisses on the first down event and returns false, so this listener does not
            // consume the touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };
}
