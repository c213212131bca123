/*
 * Drives CarModelActivity in Robolectric against the test backend. It covers the price lines, the
 * dealer list after choosing a city and a brand filter, adding the model to the compare basket,
 * and opening the pictures and parameters screens from the page. open waits until the model name
 * is shown before returning. withText searches the view tree for a TextView with exactly the given
 * text. started clears earlier intents, clicks a view and asserts which screen that click started.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.util.image.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The model page: prices, dealers of a chosen city narrowed by the filters, the compare basket, pictures by type, parameters. */
@RunWith(RobolectricTestRunner.class)
public class CarModelJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    private static CarModelActivity open(String id) {
        CarModelActivity a = Robolectric.buildActivity(CarModelActivity.class, new Intent().putExtra("id", id)).setup().get();
        TestBackend.waitFor(() -> ((TextView) a.findViewById(R.id.tv_car_model_name)).getText().length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first match in child order, or null. The loop condition
     * stops at views that are not groups.
     */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent started(Activity a, int clicked, Class<?> expected) {
        // Drains previously started intents so that only the click's own intent is read.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        a.findViewById(clicked).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void pricesAndTheDealersOfAChosenCityNarrowedByBrand() {
        CarModelActivity a = open("111");
        assertEquals("2024款 1.5L 手动 舒适型", text(a, R.id.tv_car_model_name));
        assertTrue(text(a, R.id.tv_price_loan).endsWith("元/月"));
        assertTrue(text(a, R.id.tv_price_cash).startsWith("9."));
        RecyclerView dealers = a.findViewById(R.id.rv_agency);
        // Before a city is chosen, the adapter holds a single row and no dealers, so the count
        // minus one is zero.
        assertEquals(0, dealers.getAdapter().getItemCount() - 1);

        // The location row shows "北京" at first, and tapping it starts the city chooser for a
        // result.
        withText(a.getWindow().getDecorView(), "北京").performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCityActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("city_out", new Location("11", "临江市", false)));
        // Returning city "11" reloads the dealers, and two rows are expected.
        TestBackend.waitFor(() -> dealers.getAdapter().getItemCount() == 2);

        a.findViewById(R.id.rl_sort_right).performClick();
        // Clicking rl_sort_right places the brand filter list in the window's decor view. Its
        // three entries hold "星驰" at position 2.
        ListView lv = a.getWindow().getDecorView().findViewById(R.id.lv);
        assertEquals(3, lv.getCount());
        assertEquals("星驰", lv.getItemAtPosition(2));
        // performItemClick is given a row view built from the adapter for position 2.
        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        // Picking "星驰" narrows the list to one row and shows the brand name in tv_right.
        TestBackend.waitFor(() -> dealers.getAdapter().getItemCount() == 1);
        assertEquals("星驰", text(a, R.id.tv_right));
    }

    @Test
    public void comparePicturesAndParameters() {
        CarModelActivity a = open("112");
        // both compare controls show: the add button's art and the toolbar basket at its 48dp size
        android.widget.ImageView basket = (android.widget.ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.layout_toolbar)).getChildAt(2)).getChildAt(0);
        // 48dp converted to pixels by the display density. At density 1.5 this is 72.
        assertEquals(Math.round(48 * a.getResources().getDisplayMetrics().density), basket.getWidth());
        assertTrue(basket.getDrawable() != null && ((android.widget.ImageView) a.findViewById(R.id.iv_compare)).getDrawable() != null);
        a.findViewById(R.id.iv_compare).performClick();
        // The add button is disabled once the model is in the basket, and the repository's first
        // stored car then has id 112.
        TestBackend.waitFor(() -> !a.findViewById(R.id.iv_compare).isEnabled());
        assertEquals(112L, (long) new CompareCarRepository().loadCompareCars().toBlocking().first().get(0).getId());

        CarImageActivity pictures = Robolectric.buildActivity(CarImageActivity.class, started(a, R.id.tv_picture, CarImageActivity.class)).setup().get();
        ViewPager types = pictures.findViewById(R.id.vp_types);
        TestBackend.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        // Page 1 is the type titled with a count of one picture.
        types.setCurrentItem(1);
        assertEquals("内饰(1)", types.getAdapter().getPageTitle(1));
        // once every picture of a type is loaded, its grid's last row says there are no more
        TestBackend.waitFor(() -> withText(pictures.getWindow().getDecorView(), "没有更多数据") != null);

        CarModelParamsActivity params = Robolectric.buildActivity(CarModelParamsActivity.class, started(a, R.id.tv_config, CarModelParamsActivity.class)).setup().get();
        LinearLayout rows = params.findViewById(R.id.ll_params);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        // The parameters title must include the name of model "112".
        assertTrue(text(params, R.id.tv_title).contains("2024款 1.5T 自动 豪华型"));
    }
}
