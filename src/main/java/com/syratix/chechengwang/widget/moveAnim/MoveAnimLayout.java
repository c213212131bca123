/*
 * Flies an image along a curved path inside a transparent, full-size layer laid over an activity's
 * content. MoveItemFactory reads the window positions and sizes of a start view and an end view
 * and derives the image, its size and the start, control and end points, which MoveItem holds.
 * addMovedView inflates a MovedView, sizes its image, binds it to the item and calls startMove.
 * updateFrame then places, shrinks and fades the view, and dismiss hides it, notifies the listener
 * and removes it. bindView must run before show, updateFrame or dismiss, because they use the
 * bound view.
 */
package com.syratix.chechengwang.widget.moveAnim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syratix.chechengwang.R;

public class MoveAnimLayout extends FrameLayout {

    private static final String TAG = MoveAnimLayout.class.getSimpleName();


    public interface OnMoveEndListener {
        void onEnd();
    }

    /**
     * True from a detach until the next attach to a window; it starts false, so items can be added
     * before the layer is attached.
     */
    private boolean detached;

    public MoveAnimLayout(Context context) {
        super(context);
        initBackground();
    }

    /**
     * Adds the layer as the last child of the activity's content frame, filling it, so it draws
     * above the existing content.
     */
    public static MoveAnimLayout attach(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        MoveAnimLayout layout = new MoveAnimLayout(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(layout, layoutParams);
        return layout;
    }


    private void initBackground() {
        setBackgroundColor(Color.TRANSPARENT);
    }


    public void addMovedView(final MoveItem moveItem) {
        if (!detached) {

            // Inflated with this layout as parent but not attached to it. The image view's params
            // are cast to FrameLayout.LayoutParams, so its parent in that layout must be a
            // FrameLayout.
            MovedView movedView = (MovedView) LayoutInflater.from(getContext()).inflate(R.layout.cart_moved_view, this, false);
            ImageView imageView = (ImageView) movedView.findViewById(R.id.imageView);

            imageView.setImageDrawable(moveItem.image);
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.width = moveItem.width;
            layoutParams.height = moveItem.height;
            imageView.setLayoutParams(layoutParams);


            // Binding sets the view GONE and stores it in the item before the view is added, so it
            // is not drawn until something makes it visible.
            moveItem.bindView(movedView);
            addView(movedView);
            movedView.startMove(moveItem); // 开始执行动画


        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        super.onDetachedFromWindow();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public static class MoveItem {
        OnMoveEndListener listener;
        PointF startPoint;
        PointF controlPoint;
        PointF endPoint;
        Drawable image;
        int width;
        int height;


        MovedView movedView;

        public MoveItem(MoveItemBuilder builder) {
            listener = builder.listener;
            startPoint = builder.startPoint;
            controlPoint = builder.controlPoint;
            endPoint = builder.endPoint;
            width = builder.width;
            height = builder.height;
            image = builder.image;
        }


        /**
         * Undoes the GONE set by bindView and the 0.8 alpha floor that updateFrame can leave
         * behind.
         */
        public void show() {
            movedView.setVisibility(VISIBLE);
            movedView.setAlpha(1f);
        }

        public static class MoveItemBuilder {
            OnMoveEndListener listener;
            PointF startPoint;
            PointF controlPoint;
            PointF endPoint;
            Drawable image;
            int width;
            int height;

            public MoveItem build() {
                return new MoveItem(this);
            }

            public MoveItemBuilder setImage(Drawable image) {
                this.image = image;
                return this;
            }

            public MoveItemBuilder setStartPoint(PointF startPoint) {
                this.startPoint = startPoint;
                return this;
            }

            public MoveItemBuilder setControlPoint(PointF controlPoint) {
                this.controlPoint = controlPoint;
                return this;
            }

            public MoveItemBuilder setEndPoint(PointF endPoint) {
                this.endPoint = endPoint;
                return this;
            }

            public MoveItemBuilder setWidth(int width) {
                this.width = width;
                return this;
            }

            public MoveItemBuilder setHeight(int height) {
                this.height = height;
                return this;
            }
        }

        /**
         * Scale and alpha both start from 1 - fraction but are floored at 0.6 and 0.8. At fraction
         * 0.1 both are 0.9; at 0.3 scale is 0.7 and alpha is 0.8. Pivot 0,0 keeps the given point
         * as the top-left corner while the view shrinks.
         */
        public void updateFrame(PointF pointF, float fraction) {
            movedView.setX(pointF.x);
            movedView.setY(pointF.y);
            float scale = 1 - fraction;
            if (scale < .6f) scale = .6f;
            float alpha = 1 - fraction;
            if (alpha < .8f) alpha = .8f;
            movedView.setPivotX(0);
            movedView.setPivotY(0);
            movedView.setScaleX(scale);
            movedView.setScaleY(scale);
            movedView.setAlpha(alpha);
            Log.d(TAG, "pointF point = " + pointF.toString());
        }


        public void bindView(MovedView movedView) {
            movedView.setVisibility(GONE);
            this.movedView = movedView;
        }

        /**
         * The listener runs before the view leaves its parent. The view must still have a parent
         * here, because getParent() is cast and used without a check.
         */
        public void dismiss() {
            movedView.setVisibility(GONE);
            if (listener != null) listener.onEnd();
            ((ViewGroup) movedView.getParent()).removeView(movedView);
        }
    }


    public static class MoveItemFactory {
        MoveItem.MoveItemBuilder builder;

        /**
         * topOffset shifts only the start y. Example: a start view at (100, 500) with topOffset
         * -50 and height 40 gives start (100, 450) and control (140, 370), one height right and
         * two heights up. End x comes from computeCenterX, and end y is the end view's unshifted
         * top.
         */
        public MoveItemFactory(View startView, View endView, Context context, int topOffset) {
            Drawable drawable = startView instanceof ImageView ? ((ImageView) startView).getDrawable() : ContextCompat.getDrawable(context, R.drawable.selector_btn_pk);
            int[] temp = {0, 0};
            startView.getLocationInWindow(temp);
            int[] temp1 = {0, 0};
            endView.getLocationInWindow(temp1);
            temp[1] += topOffset;
            PointF startPoint = new PointF(temp[0], temp[1]);
            PointF controlPoint = new PointF(temp[0] + startView.getHeight(), temp[1] - startView.getHeight() * 2);
            PointF endPoint = new PointF(computeCenterX(endView), temp1[1]);
            builder = new MoveItem.MoveItemBuilder()
                    .setImage(drawable)
                    .setStartPoint(startPoint)
                    .setControlPoint(controlPoint)
                    .setEndPoint(endPoint)
                    .setWidth(startView.getWidth())
                    .setHeight(startView.getHeight());
        }

        /**
         * Gives the left edge of a box 60% as wide as the end view, centred on it: x 300 and width
         * 100 give 300 + 50 - 30 = 320.
         */
        private float computeCenterX(View endView) {
            int[] temp = {0, 0};
            endView.getLocationInWindow(temp);
            return temp[0] + (endView.getWidth() / 2f) - (endView.getWidth() * .6f / 2);
        }

        /**
         * Each call builds a new MoveItem that shares the same PointF and Drawable instances.
         */
        public MoveItem build() {
            return builder.build();
        }
    }

}
