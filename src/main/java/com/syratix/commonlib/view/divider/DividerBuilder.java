/*
 * Collects divider settings through chained setters that each return the same builder, and build()
 * copies them into a new DividerHelper wrapped in a SimpleItemDecoration. Top and bottom dividers
 * start off, and both sizes start at 1.
 */
package com.syratix.commonlib.view.divider;

import android.graphics.drawable.Drawable;

public class DividerBuilder {

    private boolean showTop = false;
    private boolean showBottom = false;
    /**
     * Fallback sizes: the helper reads them only while no divider drawable is set, otherwise the
     * drawable's intrinsic size wins.
     */
    private int height = 1;
    private int width = 1;
    private Drawable divider;
    private Drawable customBottomDivider;
    private int[] ignorePos;

    public DividerBuilder divider(Drawable drawable) {
        divider = drawable;
        return this;
    }

    public DividerBuilder height(int h) {
        height = h;
        return this;
    }

    public DividerBuilder width(int w) {
        width = w;
        return this;
    }

    public DividerBuilder showBottom(boolean hasBottom) {
        this.showBottom = hasBottom;
        return this;
    }

    public DividerBuilder showTop(boolean hasTop) {
        this.showTop = hasTop;
        return this;
    }

    public DividerBuilder customBottmDrawable(Drawable bottomDrawable){
        this.customBottomDivider = bottomDrawable;
        return this;
    }

    /**
     * Each call makes a fresh helper, so setter calls made afterwards do not change decorations
     * already built.
     */
    public SimpleItemDecoration build() {
        DividerHelper helper = new DividerHelper();
        helper.setDividerDrawable(divider);
        helper.setShowTop(showTop);
        helper.setShowBottom(showBottom);
        helper.setDividerHeight(height);
        helper.setDividerWidth(width);
        helper.setCustomBottomDrawable(customBottomDivider);

        return new SimpleItemDecoration(helper);
    }

}
