/*
 * Robolectric checks of the main screen against the backend that TestBackend starts on port 18080.
 * The first drives the home list: it waits for the banner row and first articles, taps the second
 * banner page, switches to the fourth category tab, taps two rows and scrolls to the end to load
 * the next page. The second enters MainActivity from the choose-again button of the ask-low-price
 * success screen, checks the find-car tab, opens the series drawer from a hot brand and closes it
 * with back. Results are awaited by idling the main looper through TestBackend.waitFor.
 */
package com.syratix.chechengwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.activity.AskLowPriceSucceedActivity;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.PromotionWebActivity;
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;
import com.syratix.chechengwang.view.adapter.HomeAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab lists a category's articles page by page; "showFindCar" opens the find-car tab, where back closes the series drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // The adapters load images, so ImageLoader must be set up on the application before any
        // activity starts.
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeTabShowsTheArticlesAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_show);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Three entries arrive for the first category, item 0 being the banner row and item 1 the
        // first article.
        TestBackend.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(HomeItem.TYPE_BANNER, adapter.getItem(0).getItemType());
        assertEquals("安途山影新款上市 四驱版配置升级", adapter.getItem(1).getArticle().getTitle());
        // the category's banners: an article, then an ad whose page opens with the city choice
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the pager create its pages; child 1 is the second banner page, the
        // ad.
        ViewGroup pager = list.getChildAt(0).findViewById(R.id.banner_pager);
        assertEquals("1", adapter.getItem(0).getBanners().get(0).getId());
        pager.getChildAt(1).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/ad/summer", ad.getStringExtra("url"));
        assertTrue(ad.getBooleanExtra("needCity", false));
        // The tab menu fetched for the home screen is cached in Hawk under the key "condition";
        // this checks the fourth entry's name.
        HomeTabResp menu = Hawk.get("condition");
        assertEquals("用车", menu.getMenu().get(3).getName());

        ((TabLayout) main.findViewById(R.id.home_tabs)).getTabAt(3).select();
        // After the switch the list holds eleven items and at least three rows are laid out, so
        // rows 1 and 2 exist to tap.
        TestBackend.waitFor(() -> adapter.getData().size() == 11 && list.getChildCount() > 2);
        // a we-media article's row opens the we-media article page, others the article page
        for (int row = 1; row <= 2; row++) {
            TestBackend.tapRow(list, list.getChildAt(row));
            Intent open = shadowOf(main).getNextStartedActivity();
            // Row index equals adapter position here because the list has not been scrolled yet.
            assertEquals(adapter.getItem(row).getArticle().getId(), open.getStringExtra("id"));
            assertEquals((row == 2 ? WeMediaArticleActivity.class : NormalDetailActivity.class).getName(), open.getComponent().getClassName());
        }
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Showing the last row makes the adapter request the next page, which adds exactly one
        // article: 11 becomes 12.
        TestBackend.waitFor(() -> adapter.getData().size() == 12);
        assertEquals("车内儿童座椅的正确安装", adapter.getItem(11).getArticle().getTitle());
    }

    /** The drawer slides in display frames: here the clock runs on and the frame's scroll step is taken. */
    private static void frames(View view) {
        // Ten steps of 70 ms advance the clock by 700 ms in all, enough for the drawer to settle
        // here.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
            view.computeScroll();
        }
    }

    @Test
    public void showFindCarSelectsTheFindCarTabAndBackClosesItsSeriesDrawer() {
        AskLowPriceSucceedActivity done = Robolectric.buildActivity(AskLowPriceSucceedActivity.class).setup().get();
        done.findViewById(R.id.btn_choose_again).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        // CLEAR_TOP brings an existing main screen back by clearing the activities above it
        // instead of stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).isSelected());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isShown());
        RecyclerView brands = main.findViewById(R.id.hot_brand_show);
        TestBackend.waitFor(() -> brands.getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.brand_show);
        // The first brand row gets no top decoration, so nothing is drawn above position 0.
        assertEquals(0, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(0)));
        View row = brands.getChildAt(1);
        TestBackend.tapRow(brands, row);
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        // Back with the drawer open only closes it; the activity keeps running.
        main.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(main.isFinishing());
    }
}
