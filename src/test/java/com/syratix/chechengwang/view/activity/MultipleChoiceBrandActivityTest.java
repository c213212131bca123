/*
 * Opens the multi-brand picker with or without preselected brands. The tests tick rows in the
 * brand list or remove entries from the selected strip, then confirm and read the brands returned
 * under PARAM_SELECTED_BRANDS. start waits until all four brands from the backend are bound. tap
 * clicks a row and drains the main looper. rows exposes the adapter's Brand items so their checked
 * state can be asserted.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.util.image.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Picking brands in MultipleChoiceBrandActivity and removing them from the strip. */
@RunWith(RobolectricTestRunner.class)
public class MultipleChoiceBrandActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    static void tap(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(rv, row);
        // Idling after each tap lets posted updates to the strip and the ticks run before the next
        // tap or assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks confirm and lets ButterKnife's debouncing listener re-enable itself. */
    private static void confirm(Activity activity) {
        activity.findViewById(R.id.confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A null list opens with nothing preselected. The selection goes in and comes back under the
     * same extra key.
     */
    private MultipleChoiceBrandActivity start(ArrayList<Brand> selected) {
        Intent intent = new Intent().putParcelableArrayListExtra("PARAM_SELECTED_BRANDS", selected);
        MultipleChoiceBrandActivity activity = Robolectric.buildActivity(MultipleChoiceBrandActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.brand_show);
        // Four brands and four laid-out rows are awaited, because tap needs the holder at each
        // position bound.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() == 4);
        return activity;
    }

    private static List<Brand> rows(Activity activity) {
        // The adapter is a BaseQuickAdapter of Brand, so getData gives the row objects whose
        // checked flag the screen sets.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Brand, ?>) ((RecyclerView) activity.findViewById(R.id.brand_show)).getAdapter()).getData();
    }

    @Test
    public void pickingTwoBrandsReturnsThem() {
        MultipleChoiceBrandActivity activity = start(null);
        tap(activity.findViewById(R.id.brand_show), 0);
        tap(activity.findViewById(R.id.brand_show), 2);
        confirm(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Brand> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PARAM_SELECTED_BRANDS");
        assertEquals(2, picked.size());
        // Rows 0 and 2 come back as brands 1 and 3, in row order.
        assertEquals("1", picked.get(0).getId());
        assertEquals("3", picked.get(1).getId());
    }

    @Test
    public void preselectedBrandRemovedFromTheStripIsNoLongerTicked() {
        ArrayList<Brand> selected = new ArrayList<>();
        // Brand 2 is built here rather than taken from the list, yet the second row is expected
        // ticked.
        selected.add(new Brand("2", "江岳"));
        MultipleChoiceBrandActivity activity = start(selected);
        assertTrue(rows(activity).get(1).isChecked());
        RecyclerView strip = activity.findViewById(R.id.selected_brand_show);
        // The strip fills asynchronously with the one preselected brand.
        TestBackend.waitFor(() -> strip.getChildCount() == 1);

        // Removing the strip entry also unticks the brand in the main list. Confirming then
        // returns an empty list rather than the preselected one.
        tap(strip, 0);
        assertFalse(rows(activity).get(1).isChecked());
        confirm(activity);
        ArrayList<Brand> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PARAM_SELECTED_BRANDS");
        assertTrue(picked.isEmpty());
    }
}
