package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.syratix.commonlib.view.NumberViewHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A pager tab title (normal/selected colour, text size) that draws a red dot at its top right while
 * showDot is set, like DotImageView.
 */
public class BadgeTitleView extends ColorTransitionPagerTitleView {
    private final NumberViewHelper numberHelper;
    private boolean showDot = false;

    public BadgeTitleView(Context context) {
        super(context);
        numberHelper = new NumberViewHelper(context);
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            numberHelper.drawCircle(canvas, 6, getContentRight() - getLeft() + 14 + getScrollX(), (int) (getHeight() / 2 - getTextSize()), 0);
        }
    }
}
