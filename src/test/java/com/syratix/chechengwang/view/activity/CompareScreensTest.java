/*
 * Robolectric tests drive the compare screens against TestBackend, which is started before each
 * test. The basket test fills the basket by answering each picker launch with a Car result. It
 * checks that a ninth add opens nothing and shows a toast, sends the selected ids to the
 * side-by-side screen, and deletes the selection in edit mode. The side-by-side test waits for car
 * rows and prices and checks options shown on one side only, then builds the categories screen
 * from the intent it starts. click finds a view by its text and tap taps a list row by adapter
 * position.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Car;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The compare basket, the side-by-side table and the parameter categories. */
@RunWith(RobolectricTestRunner.class)
public class CompareScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Clicks the first view under root showing text. */
    static boolean click(View root, String text) {
        // The walk is depth-first, and a node matches only as a TextView whose whole text equals
        // text. The result of performClick is returned, so a match whose click reports false lets
        // the walk go on to later siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // Children are tried in index order and the first true ends the walk; a tree with no match
        // ends in false.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tap(RecyclerView list, int position) {
        // There is no wait or scroll here, so the row must already be laid out;
        // findViewHolderForAdapterPosition gives null otherwise and this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(list, row);
    }

    @Test
    public void basketAddsSelectsRemovesAndRefusesANinth() {
        CompareSelectActivity screen = Robolectric.buildActivity(CompareSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompareSelectActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv);
        // Eight ids fill the basket to its limit, and the ninth add after the loop is the one
        // refused.
        String[] ids = {"111", "112", "113", "121", "122", "211", "212", "221"};
        for (int i = 0; i < ids.length; i++) {
            screen.findViewById(R.id.rl_add).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            assertEquals(BrandActivity.MODE_COMPARE, pick.getStringExtra(BrandActivity.PARAM_FROM_KEY));
            // Gson parses leniently here, so unquoted keys and values work; for ids[0] the car has
            // id 111 and name 车型111.
            Car car = new Gson().fromJson("{car_id:" + ids[i] + ", car_name:车型" + ids[i] + ", seriesName:车系}", Car.class);
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("PARAM_CAR", car));
            // The lambda needs the final copy n. Waiting for n rows (8 on the last round) makes
            // each result land before the next add starts.
            final int n = i + 1;
            TestBackend.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == n);
        }
        screen.findViewById(R.id.rl_add).performClick();
        // The ninth tap starts no picker, and the toast text is read from tv_msg in the toast's
        // custom view.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("最多添加8个车型", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.syratix.commonlib.R.id.tv_msg)).getText().toString());

        tap(list, 0); // all came selected, newest first; 221 is deselected
        screen.findViewById(R.id.btn_compare).performClick();
        Intent compare = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompareV2Activity.class.getName(), compare.getComponent().getClassName());
        // Seven ids remain selected in newest-first order, and 221 is absent after the tap.
        assertEquals(Arrays.asList("212", "211", "122", "121", "113", "112", "111"), compare.getStringArrayListExtra("model_ids"));

        // The toolbar item reading 编辑 switches to edit mode. Deleting removes the seven selected
        // cars, so the one row left is the deselected 221.
        assertTrue(click(screen.findViewById(R.id.toolbar), "编辑"));
        screen.findViewById(R.id.btn_delete).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("车型221", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void sideBySideShowsPricesAndDifferingItemsAndOpensTheCategories() {
        // The same three ids must come back unchanged in the parameter screen's intent.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CompareV2Activity.class)
                .putStringArrayListExtra("model_ids", new ArrayList<>(Arrays.asList("111", "112", "122")));
        CompareV2Activity screen = Robolectric.buildActivity(CompareV2Activity.class, in).setup().get();
        final TextView right = (TextView) screen.findViewById(R.id.tv_only_car_price_right);
        final RecyclerView cars = (RecyclerView) screen.findViewById(R.id.rv_car);
        // Prices are checked only after at least three car rows exist.
        TestBackend.waitFor(() -> cars.getAdapter().getItemCount() >= 3);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the strips settle
        // The right price fills in asynchronously, so it is polled, and the other texts are read
        // once it matches.
        TestBackend.waitFor(() -> "11.58万".equals(right.getText().toString()));
        assertEquals("8.98万", ((TextView) screen.findViewById(R.id.tv_only_car_price_left)).getText().toString());
        assertEquals("4.5", ((TextView) screen.findViewById(R.id.tv_koubei_right)).getText().toString());
        ViewGroup flowRight = (ViewGroup) screen.findViewById(R.id.flow_right);
        assertEquals("电动天窗", ((TextView) flowRight.getChildAt(0)).getText().toString());
        // 电动天窗 leads the right option flow while the left flow stays empty.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.flow_left)).getChildCount());

        // The toolbar item reading 参数对比 starts the parameter screen, and its intent is then built
        // straight into CompareActivity.
        assertTrue(click(screen.findViewById(R.id.toolbar), "参数对比"));
        Intent params = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList("111", "112", "122"), params.getStringArrayListExtra("model_ids"));
        CompareActivity categories = Robolectric.buildActivity(CompareActivity.class, params).setup().get();
        final GridView grid = (GridView) categories.findViewById(R.id.gv_category);
        // More than one category cell is the sign that the categories have loaded.
        TestBackend.waitFor(() -> grid.getAdapter().getCount() > 1);
        LinearLayout rows = (LinearLayout) categories.findViewById(R.id.ll_items);
        assertEquals(4, ((ViewGroup) rows.getChildAt(0)).getChildCount()); // title and a 删除 per model
    }
}
