/*
 * Builds SimpleItemDecoration dividers through DividerBuilder. Every factory passes the top-line
 * and bottom-line flags straight through. They differ in what they set as the divider: a plain
 * size, the shape_divider_normal drawable, a drawable loaded from a resource id, or a drawable
 * plus a separate bottom drawable. The two resource-id variants load drawables with
 * ResourcesCompat without a theme and then delegate to createDividerWithBottomDrawable.
 */
package com.syratix.chechengwang.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.syratix.chechengwang.R;
import com.syratix.commonlib.view.divider.DividerBuilder;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

public class DividerFactory {
    /**
     * The same size is used for both height and width, and no drawable is set.
     */
    public static SimpleItemDecoration createDivider(int size, boolean showTopLine, boolean showBottomLine) {
        return new DividerBuilder()
                .height(size)
                .width(size)
                .showTop(showTopLine)
                .showBottom(showBottomLine)
                .build();
    }

    public static SimpleItemDecoration createNormalDivider(Context context, boolean showTopLine, boolean showBottomLine) {
        return new DividerBuilder()
                .divider(ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_divider_normal, null))
                .showTop(showTopLine)
                .showBottom(showBottomLine)
                .build();
    }

    public static SimpleItemDecoration createDividerWithResource(Context context, int resId, boolean showTopLine, boolean showBottomLine) {
        // No bottom drawable is given, so null is passed on to customBottmDrawable.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        return createDividerWithBottomDrawable(drawable, showTopLine, showBottomLine, null);
    }

    public static SimpleItemDecoration createDividerWithBottomResource(Context context, int drawableId, boolean showTopLine, boolean showBottomLine, int bottomDrawableId) {
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableId, null);
        // An id of 0 or below skips the lookup and passes null as the bottom drawable.
        Drawable bottomDrawable = bottomDrawableId > 0 ? ResourcesCompat.getDrawable(context.getResources(), bottomDrawableId, null) : null;
        return createDividerWithBottomDrawable(drawable, showTopLine, showBottomLine, bottomDrawable);
    }

    public static SimpleItemDecoration createDefaultDivider(Context context) {
        // Uses the normal drawable with both end lines turned off.
        return createNormalDivider(context, false, false);
    }

    public static SimpleItemDecoration createDividerWithBottomDrawable(Drawable drawable,
                                                                boolean showTopLine,
                                                                boolean showBottomLine,
                                                                Drawable bottomDrawable) {
        return new DividerBuilder()
                .divider(drawable)
                .showTop(showTopLine)
                .showBottom(showBottomLine)
                .customBottmDrawable(bottomDrawable)
                .build();
    }
}
