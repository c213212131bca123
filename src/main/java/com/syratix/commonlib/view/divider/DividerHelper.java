/*
 * Supplies divider sizes and drawing for a RecyclerView item decoration. The decoration reads
 * showTop, showBottom and the size getters when reserving space around each child, then calls the
 * draw methods. Each draw method computes a Rect beside the child from its edges, margins and
 * translation and the parent's padding, and paints the divider drawable there. Sizes come from the
 * drawable's intrinsic dimensions when one is set, and from the stored fallback values otherwise.
 * The last item may use a separate bottom drawable.
 */
package com.syratix.commonlib.view.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerHelper implements DividerHelperInterface {

    private Drawable dividerDrawable;
    /**
     * Replaces the shared divider only below the last item, and only when showBottom is on; its
     * bounds still take the shared divider's height.
     */
    private Drawable customeBottomDrawable;
    private boolean showTop = false;
    private boolean showBottom = false;
    /**
     * Fallback sizes, read only while dividerDrawable is null.
     */
    private int dividerHeight = 0;
    private int dividerWidth = 0;


    public void setCustomBottomDrawable(Drawable drawable){
        this.customeBottomDrawable = drawable;
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public boolean showTop() {
        return showTop;
    }

    @Override
    public boolean showBottom() {
        return showBottom;
    }

    @Override
    public Drawable getDivider(int position, RecyclerView parent) {
        return dividerDrawable;
    }

    /**
     * Example: with a drawable of intrinsic height 2 this returns 2 whatever dividerHeight holds;
     * with no drawable and dividerHeight 1 it returns 1.
     */
    @Override
    public int getDividerHeight(int position, RecyclerView parent) {
        return getDivider(position, parent) == null ? dividerHeight : getDivider(position, parent).getIntrinsicHeight();
    }

    @Override
    public int getDividerWidth(int position, RecyclerView parent) {
        return getDivider(position, parent) == null ? dividerWidth : getDivider(position, parent).getIntrinsicWidth();
    }


    /**
     * Strip above the child: spans the parent's width inside its horizontal padding and ends at
     * the child's top edge, shifted by the child's current translation so the divider moves with
     * the child while it is translated.
     */
    private Rect boundsTop(int pos, RecyclerView parent, View v) {
        Rect rect = new Rect(0, 0, 0, 0);
        // translation of the child view (x / y)
        final int left = (int) ViewCompat.getTranslationX(v);
        final int top = (int) ViewCompat.getTranslationY(v);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v
                .getLayoutParams();
        final int dividerSize = getDividerHeight(pos, parent);

        rect.left = left + parent.getPaddingLeft();
        rect.right = left + (parent.getWidth() - parent.getPaddingRight());
        // Example: top 100, topMargin 4, translationY 0 and size 2 give top 94 and bottom 100, so
        // the strip also covers the margin.
        rect.top = v.getTop() - params.topMargin + top - dividerSize;
        rect.bottom = v.getTop() + top;
        return rect;
    }

    private Rect boundsBottom(int pos, RecyclerView parent, View v) {
        Rect rect = new Rect(0, 0, 0, 0);
        final int left = (int) ViewCompat.getTranslationX(v);
        final int top = (int) ViewCompat.getTranslationY(v);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v
                .getLayoutParams();
        final int dividerSize = getDividerHeight(pos, parent);

        rect.left = parent.getPaddingLeft() + left;
        rect.right = (parent.getWidth() - parent.getPaddingRight()) + left;
        // Starts below the bottom margin; with bottom 200, margin 4, no translation and size 2 the
        // rect runs from 204 to 206.
        rect.top = v.getBottom() + params.bottomMargin + top;
        rect.bottom = rect.top + dividerSize;
        return rect;
    }

    private Rect boundsLeft(int pos, RecyclerView parent, View v) {
        Rect rect = new Rect(0, 0, 0, 0);
        final int left = (int) ViewCompat.getTranslationX(v);
        final int top = (int) ViewCompat.getTranslationY(v);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v
                .getLayoutParams();
        final int dividerSize = getDividerWidth(pos, parent);

        // Left and right strips take the divider width and span the child's height, inset by the
        // parent's vertical padding.
        rect.left = v.getLeft() + left - dividerSize - params.leftMargin;
        rect.right = v.getLeft() + left;
        rect.top = v.getTop() + top  + parent.getPaddingTop();
        rect.bottom = v.getBottom() + top - parent.getPaddingBottom();
        return rect;
    }

    private Rect boundsRight(int pos, RecyclerView parent, View v) {
        Rect rect = new Rect(0, 0, 0, 0);
        final int left = (int) ViewCompat.getTranslationX(v);
        final int top = (int) ViewCompat.getTranslationY(v);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v
                .getLayoutParams();
        final int dividerSize = getDividerWidth(pos, parent);

        // Starts past the right margin, mirroring boundsBottom for horizontal lists.
        rect.left = v.getRight() + left + params.rightMargin;
        rect.right = v.getRight() + left + dividerSize + params.rightMargin;
        rect.top = v.getTop() + top  + parent.getPaddingTop();
        rect.bottom = v.getBottom() + top - parent.getPaddingBottom();
        return rect;
    }
    @Override
    public void drawTop(int pos, Canvas c, RecyclerView parent, View v) {
        // A null drawable draws nothing, even though the decoration may still have reserved the
        // fallback size as empty space.
        Drawable d = getDivider(pos, parent);
        if (d != null) {
            d.setBounds(boundsTop(pos, parent, v));
            d.draw(c);
        }
    }

    @Override
    public void drawBottom(int pos, Canvas c, RecyclerView parent, View v) {
        Drawable d = null;
        // Negative positions draw nothing.
        if (pos<0) {
            return;
        }
        // Assumes a non-null adapter, which onDraw in the decoration checks before calling.
        int count = parent.getAdapter().getItemCount();
        // The last item gets a divider only with showBottom set, preferring the custom bottom
        // drawable; every other item uses the shared divider.
        if (pos == count - 1) {
            if (showBottom) {
                if (customeBottomDrawable!=null) {
                    d = customeBottomDrawable;
                } else {
                    d = getDivider(pos, parent);
                }
            }
        } else {
            d = getDivider(pos, parent);
        }
        if (d != null) {
            d.setBounds(boundsBottom(pos, parent, v));
            d.draw(c);
        }
    }

    @Override
    public void drawLeft(int pos, Canvas c, RecyclerView parent, View v) {
        Drawable d = getDivider(pos, parent);
        if (d != null) {
            d.setBounds(boundsLeft(pos, parent, v));
            d.draw(c);
        }
    }

    @Override
    public void drawRight(int pos, Canvas c, RecyclerView parent, View v) {
        Drawable d = getDivider(pos, parent);
        if (d != null) {
            d.setBounds(boundsRight(pos, parent, v));
            d.draw(c);
        }
    }
}
