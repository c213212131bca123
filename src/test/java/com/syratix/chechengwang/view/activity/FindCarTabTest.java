/*
 * Tests cover the find-car tab of MainActivity, opened with the showFindCar extra, and the screens
 * it opens. These are a brand's series list, the condition search with its price dialog, new cars,
 * series by group, search, and the new-cars screen after recreation. tap scrolls to a row, waits
 * for its holder and idles the main looper for a second before tapping. follow checks the next
 * started activity's class and builds it from that intent. names reads adapter data and shown
 * reads laid-out rows; DealerScreensTest imports tap and follow.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The find-car tab and the screens it opens: brands, conditions, groups, new cars, search. */
@RunWith(RobolectricTestRunner.class)
public class FindCarTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    /** Taps the row at an adapter position once the list holds at least count rows. */
    static void tap(final RecyclerView list, final int count, int position) {
        // At least count rows are required, so a list that keeps growing still passes this wait.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= count);
        // Scrolling lets a row off screen be laid out, and the next wait holds until its holder
        // exists.
        list.scrollToPosition(position);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // a second tap within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tapRow(list, row);
    }

    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Takes the next started intent, so each call consumes one launch. The new screen is built
        // from that same intent, extras included.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    static String names(BaseQuickAdapter<?, ?> adapter) {
        StringBuilder b = new StringBuilder();
        for (Object o : adapter.getData()) {
            // Brands contribute their name and anything else contributes String.valueOf, each
            // followed by ';'. For example, four brands give "安途;江岳;星驰;远航;".
            b.append(o instanceof com.syratix.chechengwang.bean.Brand ? ((com.syratix.chechengwang.bean.Brand) o).getName() : String.valueOf(o)).append(';');
        }
        return b.toString();
    }

    @Test
    public void brandOpensItsSeriesDrawerAndASeries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showFindCar", true)).setup().get();
        RecyclerView brands = main.findViewById(R.id.brand_show);
        // Taps position 1 of the brand list once three rows exist, and the series list on the same
        // screen then fills.
        tap(brands, 3, 1);
        RecyclerView series = main.findViewById(R.id.car_series_show);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) series.getAdapter();
        TestBackend.waitFor(() -> adapter.getData().size() > 0);
        assertEquals("安途;江岳;星驰;远航;", names((BaseQuickAdapter<?, ?>) brands.getAdapter()));
        assertEquals("安途 逸风;安途 山影;", names(adapter));
        // Position 2 of the series list starts CarSeriesActivity with id 12.
        tap(series, 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));
    }

    @Test
    public void conditionShortcutCountsSeriesAndThePriceDialogNarrowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showFindCar", true)).setup().get();
        RecyclerView conditions = main.findViewById(R.id.condition_show);
        // The first condition shortcut opens the condition screen preset to 10万以下, which matches
        // one series.
        tap(conditions, 2, 0);
        FindCarByConditionActivityV2 screen = follow(main, FindCarByConditionActivityV2.class);
        // btn_result carries the matching series count and price the chosen range; both are polled
        // or read after each change.
        TextView button = screen.findViewById(R.id.btn_result), price = screen.findViewById(R.id.price);
        TestBackend.waitFor(() -> button.getText().toString().equals("共1个车系"));
        assertEquals("价格：10万以下", price.getText().toString());
        price.performClick();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("price") != null);
        com.syratix.chechengwang.view.fragment.FindCarPriceFragment dialog = (com.syratix.chechengwang.view.fragment.FindCarPriceFragment) screen.getSupportFragmentManager().findFragmentByTag("price");
        // A one-element array lets the anonymous listener count dismissals.
        int[] dismissed = new int[1];
        // The listener forwards both calls to the screen, so the screen still reacts while the
        // test counts dismissals.
        dialog.setListener(new com.syratix.chechengwang.view.fragment.FindCarPriceFragment.PriceSelectListener() {
            public void onRangeSelected(int min, int max) { screen.onRangeSelected(min, max); }
            public void onPriceDialogDismissed() { dismissed[0]++; screen.onPriceDialogDismissed(); }
        });
        RecyclerView ranges = dialog.getDialog().findViewById(R.id.rv);
        TextView live = dialog.getDialog().findViewById(R.id.btn_result);
        // Range 9 only updates the dialog's own result button, to 7 series. Range 2 then updates
        // the screen's button and label, and the dialog is dismissed once over both taps.
        tap(ranges, 10, 9);
        TestBackend.waitFor(() -> live.getText().toString().equals("共7个车系"));
        tap(ranges, 10, 2);
        TestBackend.waitFor(() -> button.getText().toString().equals("共3个车系"));
        assertEquals("价格：10-15万", price.getText().toString());
        assertEquals(1, dismissed[0]);
        // a tapped chip looks chosen after its grid lays the cells out again
        android.view.ViewGroup wrap = screen.findViewById(R.id.ll_condition_wrap);
        TestBackend.waitFor(() -> wrap.getChildCount() > 1);
        for (int s = 0; s < 2; s++) { // 级别 (car-type cells), 国别 (text cells)
            android.widget.GridView grid = wrap.getChildAt(s).findViewById(R.id.condition);
            // Clicking cell 1 of each of the first two groups and idling lets the grid redraw
            // before its title is checked as selected.
            grid.performItemClick(grid.getChildAt(1), 1, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(grid.getChildAt(1).findViewById(R.id.tv_title).isSelected());
        }
    }

    /** The text of view id in each laid-out row. */
    static String shown(RecyclerView list, int id) {
        // Only laid-out children are read, in child order, with '-' for a row lacking the view, so
        // rows off screen are left out.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            b.append(t == null ? "-" : t.getText()).append(';');
        }
        return b.toString();
    }

    @Test
    public void newCarsAndSeriesByGroup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showFindCar", true)).setup().get();
        RecyclerView menu = main.findViewById(R.id.top_menu_show);
        // Top-menu position 0 opens the new-car list and position 1 the group screen. The
        // one-second idle in tap keeps the two taps from counting as a double tap.
        tap(menu, 4, 0);
        NewCarActivity cars = follow(main, NewCarActivity.class);
        RecyclerView carList = cars.findViewById(R.id.rv);
        TestBackend.waitFor(() -> carList.getAdapter().getItemCount() > 2);
        assertEquals("星驰 光羽;安途 山影;安途 逸风;星驰 悦家;江岳 明睿;", shown(carList, R.id.tv_name));
        tap(menu, 4, 1);
        FindCarByGroupActivity group = follow(main, FindCarByGroupActivity.class);
        RecyclerView types = group.findViewById(R.id.rv_car), series = group.findViewById(R.id.rv);
        // Picking the type at position 3 fills the series list, and names is polled until it is
        // non-empty.
        tap(types, 5, 3);
        TestBackend.waitFor(() -> names((BaseQuickAdapter<?, ?>) series.getAdapter()).length() > 0);
        assertEquals("微型车;紧凑型车;中型车;SUV;MPV;", shown(types, R.id.tv_title));
        assertEquals("安途 山影;江岳 峰行;远航 行者;", names((BaseQuickAdapter<?, ?>) series.getAdapter()));
    }

    @Test
    public void searchShowsTipsResultsAndHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showFindCar", true)).setup().get();
        main.findViewById(R.id.search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rv);
        // More than one row means the hot searches have arrived.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("热门搜索;逸风;山影;星驰;远航;", shown(list, R.id.tv_title));
        android.widget.EditText input = search.findViewById(R.id.et_input);
        input.setText("安途");
        // Typing alone swaps the list to matching series tips.
        TestBackend.waitFor(() -> shown(list, R.id.tv_title).equals("安途 逸风;安途 山影;"));
        // The search action replaces the tips with grouped results under 车系, 品牌 and 文章 headings.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> shown(list, R.id.tv_title).startsWith("车系"));
        assertEquals("车系;安途 逸风;安途 山影;品牌;安途;文章;安途山影新款上市 四驱版配置升级;", shown(list, R.id.tv_title));
        // Position 1 is the first series under the 车系 heading, and its id 11 is passed on.
        tap(list, 2, 1);
        assertEquals("11", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
        // A new search screen lists the earlier query 安途 under 搜索历史.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rv);
        TestBackend.waitFor(() -> shown(list2, R.id.tv_title).startsWith("热门搜索") && shown(list2, R.id.tv_title).contains("搜索历史"));
        assertEquals("热门搜索;逸风;山影;星驰;远航;搜索历史;安途;清除搜索历史;", shown(list2, R.id.tv_title));
        // 没有找到相关内容 goes once the box shows tips or is cleared
        android.widget.EditText input2 = again.findViewById(R.id.et_input);
        // Each round searches a text with no match so that empty_view appears. It then types 安途,
        // which brings tips, or clears the box, which brings the hot list; either way empty_view
        // must be gone.
        for (String typed : new String[]{"安途", ""}) {
            input2.setText("无此车");
            input2.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            // empty_view is found only while it is attached, so a non-null result marks the
            // no-result state.
            TestBackend.waitFor(() -> again.findViewById(R.id.empty_view) != null);
            input2.setText(typed);
            TestBackend.waitFor(() -> shown(list2, R.id.tv_title).startsWith(typed.isEmpty() ? "热门搜索" : "安途 逸风"));
            assertEquals(null, again.findViewById(R.id.empty_view));
        }
    }

    @Test
    public void newCarsScreenRecreatedKeepsOneList() {
        org.robolectric.android.controller.ActivityController<NewCarActivity> c = Robolectric.buildActivity(NewCarActivity.class).setup();
        // After recreate and an idle loop, fl_container must hold exactly one child, not a second
        // list added by the recreation.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) c.get().findViewById(R.id.fl_container)).getChildCount());
    }
}
