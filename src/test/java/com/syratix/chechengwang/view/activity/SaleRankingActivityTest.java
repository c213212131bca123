/*
 * Opens the sales ranking and checks that it starts on its first tab, titled 轿车, with the screen
 * title 热销排行. It waits for that tab's list to load, then compares each row's type name and car
 * name in adapter order with the expected text. Tapping a row through FindCarTabTest's helper must
 * start the series screen for series "11".
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.RankingCar;
import com.syratix.chechengwang.view.adapter.RankingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The sales ranking opens on its first tab, filled from the stand-in; a row opens its series. */
@RunWith(RobolectricTestRunner.class)
public class SaleRankingActivityTest {
    @Test
    public void showsTheFirstTab() {
        TestBackend.start();
        com.syratix.chechengwang.util.image.ImageLoader.init(RuntimeEnvironment.getApplication());
        SaleRankingActivity activity = Robolectric.buildActivity(SaleRankingActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_show);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("轿车", pager.getAdapter().getPageTitle(0));
        assertEquals("热销排行", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The list lives inside the first page's view, which the pager has already attached for
        // the current item.
        final RecyclerView list = (RecyclerView) pager.getChildAt(0).findViewById(R.id.rv);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        // Each row is rendered as "type:name", so the toString of the list shows both the order
        // and the grouping by type.
        for (RankingCar car : ((RankingAdapter) list.getAdapter()).getData()) {
            rows.add(car.getTypeName() + ":" + car.getName());
        }
        assertEquals("[紧凑型车:星驰 光羽, 紧凑型车:安途 逸风, 中型车:江岳 明睿]", rows.toString());
        // The expected series id comes from the row this helper taps.
        FindCarTabTest.tap(list, 3, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
    }
}
