package com.syratix.chechengwang.view.decoration;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import com.syratix.commonlib.view.divider.DividerHelper;

/**
 * A 1px light grey line between the rows of the series and car lists.
 */
public class SeriesDividerProvider extends DividerHelper {
    private final Drawable divider = new ColorDrawable(0xFFEEEEEE) {
        @Override
        public int getIntrinsicHeight() {
            return 1;
        }

        @Override
        public int getIntrinsicWidth() {
            return 1;
        }
    };

    @Override
    public Drawable getDivider(int position, RecyclerView parent) {
        return divider;
    }
}
