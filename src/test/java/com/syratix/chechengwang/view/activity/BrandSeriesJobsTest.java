/*
 * Walks the car catalog screens in Robolectric against the test backend. It covers BrandActivity
 * in compare, dealer and default modes, the series list, trims by year, a brand's introduction,
 * one manufacturer's series and the series page. Each step opens the next screen from the intent
 * the previous screen started, so a test follows one path from brand to series to trim. The
 * helpers wait for lists to be filled and laid out, assert the next started activity after idling,
 * tap rows of the expandable series list, and send real touch events to a view inside a row.
 */
package com.syratix.chechengwang.view.activity;

import static com.syratix.chechengwang.view.activity.MultipleChoiceBrandActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.dialog.ShareAlertView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The brand index by mode, a brand's series, its introduction, one manufacturer's series, trims by year and the series page. */
@RunWith(RobolectricTestRunner.class)
public class BrandSeriesJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    /**
     * setup drives the activity through create, start, resume and visible, then returns the
     * instance.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Polls until the view exists, its adapter has exactly count items and at least count children
     * are laid out. The exact count also checks the loaded data, e.g. four brand rows in compare
     * mode. The view is looked up again afterwards because the lambda's local is not visible here.
     */
    private static RecyclerView list(Activity a, int id, int count) {
        // a list inside a pager page exists only once the page is made
        TestBackend.waitFor(() -> {
            RecyclerView rv = a.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() >= count;
        });
        return a.findViewById(id);
    }

    /** Also lets ButterKnife's debouncing click listener re-enable itself. */
    private static Intent next(Activity a, Class<?> expected) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest queued intent, and its class is asserted here so
        // callers only read the extras.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps a series row of ChooseCarSeryActivity's expandable list. */
    private static Intent tapSeries(Activity a, int group, int child) {
        ExpandableListView lv = a.findViewById(R.id.car_brand_show);
        // Waits for an adapter and more than two flat rows before mapping group and child
        // positions.
        TestBackend.waitFor(() -> lv.getExpandableListAdapter() != null && lv.getCount() > 2);
        // Drains intents started earlier, for example during setup, so the one returned afterwards
        // is the tap's own.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        // The packed group/child position becomes a flat list index. getChildAt counts from the
        // first visible row, hence the subtraction: with flat 4 and rows shown from 0, child 4 is
        // clicked.
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        TestBackend.waitFor(() -> lv.getChildCount() > flat);
        lv.getChildAt(flat - lv.getFirstVisiblePosition()).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void compareModeBrandToSeriesToTrimReturnsTheCar() {
        BrandActivity brands = open(BrandActivity.class, new Intent().putExtra("PARAM_FROM", BrandActivity.MODE_COMPARE));
        tap(list(brands, R.id.brand_show, 4), 1);
        // Compare mode starts the series screen for a result, so the intent is read from the
        // for-result queue. Row 1 carries brand "2".
        Intent toSeries = shadowOf(brands).getNextStartedActivityForResult().intent;
        assertEquals("2", ((Brand) toSeries.getParcelableExtra("BRAND")).getId());

        ChooseCarSeryActivity series = open(ChooseCarSeryActivity.class, toSeries);
        Intent toTrims = tapSeries(series, 1, 0);
        assertEquals(ChooseCarTypeActivity.class.getName(), toTrims.getComponent().getClassName());
        // Group 1, child 0 of brand 2 is series "22".
        assertEquals("22", toTrims.getStringExtra("PARAM_TYPE_ID"));

        ChooseCarTypeActivity trims = open(ChooseCarTypeActivity.class, toTrims);
        ViewPager pager = trims.findViewById(R.id.pager_show);
        // Two model years give two pages, and page 0 is titled "2022".
        TestBackend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("2022", pager.getAdapter().getPageTitle(0));
        tap(list(trims, R.id.rv, 1), 0);
        // In compare mode, tapping a trim returns the car as the result with RESULT_OK rather than
        // starting another screen.
        Car car = shadowOf(trims).getResultIntent().getParcelableExtra("PARAM_CAR");
        assertEquals(Activity.RESULT_OK, shadowOf(trims).getResultCode());
        assertEquals("221", car.getCarID());
        assertEquals("江岳 峰行", car.getSeriesName());

        // A cancelled result from the trim screen must leave the series screen open.
        shadowOf(series).receiveResult(toTrims, Activity.RESULT_CANCELED, null);
        assertTrue(!series.isFinishing());
    }

    @Test
    public void agencyAndDefaultModesOpenTheirScreens() {
        BrandActivity brands = open(BrandActivity.class, new Intent().putExtra("PARAM_FROM", "UI_AGENCY_LIST"));
        // This mode has five rows against four in compare mode. A header row shifts every brand
        // down one, so position 2 is brand "2".
        tap(list(brands, R.id.brand_show, 5), 2);
        Intent toSeries = next(brands, ChooseCarSeryActivity.class);
        assertEquals("2", ((Brand) toSeries.getParcelableExtra("BRAND")).getId());
        Intent toAgencies = tapSeries(open(ChooseCarSeryActivity.class, toSeries), 1, 0);
        assertEquals(AgencyListActivity.class.getName(), toAgencies.getComponent().getClassName());
        assertEquals("22", ((Brand) toAgencies.getParcelableExtra("BRAND")).getId());
        // each pick goes back to the dealer list that is open (its onNewIntent), not to a new one
        int back = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with back checks that both flags are set while ignoring any other flags the
        // intent carries.
        assertEquals(back, toAgencies.getFlags() & back);

        brands = open(BrandActivity.class, new Intent());
        tap(list(brands, R.id.brand_show, 5), 3);
        Intent toBrandAgencies = next(brands, AgencyActivity.class);
        assertEquals("3", ((Brand) toBrandAgencies.getParcelableExtra("BRAND")).getId());
        assertEquals(back, toBrandAgencies.getFlags() & back);
        View head = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) brands.findViewById(R.id.brand_show)).getAdapter()).getHeaderLayout().getChildAt(0);
        // performClick returns true only when a click listener is set, so this asserts that the
        // header row reacts to taps.
        assertTrue(head.performClick());
        Intent toAll = next(brands, AgencyListActivity.class);
        // The header row opens the dealer list with a Brand whose id is "0".
        assertEquals("0", ((Brand) toAll.getParcelableExtra("BRAND")).getId());
        assertEquals(back, toAll.getFlags() & back);
    }

    @Test
    public void seriesListIntroductionAndFactoryLeadToTheSeriesPage() {
        // For brand "1", group 0, child 1 is series "12", which opens the series page directly in
        // the default mode.
        Intent toPage = tapSeries(open(ChooseCarSeryActivity.class, new Intent().putExtra("BRAND", new Brand("1", "安途"))), 0, 1);
        assertEquals(CarSeriesActivity.class.getName(), toPage.getComponent().getClassName());
        assertEquals("12", toPage.getStringExtra("id"));

        // The brand is passed as a parcelable under PARAM_TYPE_ID.
        BrandIntroductionActivity intro = open(BrandIntroductionActivity.class, new Intent().putExtra("PARAM_TYPE_ID", new Brand("3", "星驰")));
        tap(list(intro, R.id.rv, 2), 1);
        assertEquals("32", next(intro, CarSeriesActivity.class).getStringExtra("id"));
        assertTrue(((TextView) intro.findViewById(R.id.brand_introduction)).getText().length() > 0);

        ChooseCarSeriesByFactory factory = open(ChooseCarSeriesByFactory.class, new Intent().putExtra("PARAM_FACTORY_ID", "4").putExtra("PARAM_FACTORY_NAME", "星驰新能源"));
        tap(list(factory, R.id.car_series_show, 2), 1);
        assertEquals("32", next(factory, CarSeriesActivity.class).getStringExtra("id"));
        // The factory screen's brand_introduction view opens the introduction of the factory's
        // brand, id "3".
        factory.findViewById(R.id.brand_introduction).performClick();
        assertEquals("3", ((Brand) next(factory, BrandIntroductionActivity.class).getParcelableExtra("PARAM_TYPE_ID")).getId());
    }

    /** Taps the child view id of a row of rv (SimpleClickListener compares screen positions). */
    private static void tapChild(RecyclerView rv, int position, int id) {
        // Sends ACTION_DOWN then ACTION_UP at the child's centre, in coordinates relative to the
        // list (child screen position minus list screen position). The action constants 0 and 1
        // put the up 10 ms after the down. Example: a 100x40 child at (300,500) in a list at
        // (0,200) is hit at (350,320).
        View child = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        int[] at = new int[2], list = new int[2];
        child.getLocationOnScreen(at);
        rv.getLocationOnScreen(list);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + action * 10, action, at[0] + child.getWidth() / 2f, at[1] + child.getHeight() / 2f, 0);
            e.offsetLocation(-list[0], -list[1]);
            rv.dispatchTouchEvent(e);
        }
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void seriesPageListsItsModelsAndATrimOpensTheModelPage() {
        // Seven cars are put in the compare basket first, so the counter starts at 7, one add
        // reaches 8, and a further add hits the limit named in the toast.
        for (long id = 1; id <= 7; id++) {
            new CompareCarRepository().addCompareCar(id, "车型" + id, "车系");
        }
        CarSeriesActivity page = open(CarSeriesActivity.class, new Intent().putExtra("id", "11"));
        RecyclerView rv = list(page, R.id.rv, 3);
        assertEquals("安途 逸风", ((TextView) page.findViewById(R.id.tv_series_name)).getText().toString());
        // related series sit side by side in their horizontal list, not a screen width each
        RecyclerView others = page.findViewById(R.id.rv_others);
        TestBackend.waitFor(() -> others.getChildCount() > 0);
        assertTrue(others.getChildAt(0).getWidth() < others.getWidth() / 2);
        tap(rv, 1);
        assertEquals("112", next(page, CarModelActivity.class).getStringExtra("id"));

        TextView compare = page.findViewById(R.id.tv_compare);
        TestBackend.waitFor(() -> "对比(7)".equals(compare.getText().toString()));
        // Records every thread that changed the counter text, using a concurrent set so that
        // writes from any thread are kept.
        java.util.Set<Thread> setOn = java.util.concurrent.ConcurrentHashMap.newKeySet();
        compare.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(android.text.Editable s) {
                setOn.add(Thread.currentThread());
            }
        });
        tapChild(rv, 0, R.id.btn_compare);
        TestBackend.waitFor(() -> "对比(8)".equals(compare.getText().toString()));
        // The only thread that updated the text must be the main looper's thread.
        assertEquals(java.util.Collections.singleton(android.os.Looper.getMainLooper().getThread()), setOn);
        tapChild(rv, 1, R.id.btn_compare);
        assertEquals("最多添加8个车型", AccountTestBase.toast());

        page.findViewById(R.id.iv_cover).performClick();
        assertEquals("11", next(page, CarImageActivity.class).getStringExtra("SERIES_ID"));
        page.findViewById(R.id.tv_pic_count).performClick();
        assertEquals("安途 逸风", next(page, CarImageActivity.class).getStringExtra("CAR_NAME"));

        TextView share = page.findViewById(R.id.right_text);
        // Text and visibility are joined so that one assertion covers both.
        assertEquals("分享 " + View.VISIBLE, share.getText() + " " + share.getVisibility());
        share.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ShareAlertView) page.getSupportFragmentManager().findFragmentByTag("share")).getDialog().findViewById(R.id.tv_wechat).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Choosing tv_wechat in the share dialog is expected to end with the toast showing the
        // client-unavailable string.
        assertEquals(page.getString(R.string.ssdk_wechat_client_inavailable), AccountTestBase.toast());

        ChooseCarTypeActivity trims = open(ChooseCarTypeActivity.class, new Intent().putExtra("PARAM_TYPE_ID", "11"));
        tap(list(trims, R.id.rv, 2), 0);
        // For series "11" the trim list has two rows, and row 0 opens model "111".
        assertEquals("111", next(trims, CarModelActivity.class).getStringExtra("id"));
    }
}
