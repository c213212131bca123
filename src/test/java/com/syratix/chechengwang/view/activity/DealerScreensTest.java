/*
 * Tests cover a dealer's page and the screens it opens, the dealers of a brand in a city, and the
 * nearby-dealers list, all against TestBackend. Rows are tapped with FindCarTabTest.tap, and next
 * screens are built with follow, which also checks the started class. The page and list activities
 * are kept through their ActivityController, so newIntent can reload the same instance for another
 * dealer, brand or filter. Each test waits on visible text for the reload to finish. names reads
 * dealer ids straight from the adapter data, so rows off screen count too.
 */
package com.syratix.chechengwang.view.activity;

import static com.syratix.chechengwang.view.activity.FindCarTabTest.follow;
import static com.syratix.chechengwang.view.activity.FindCarTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.StartAppTest;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.util.image.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A dealer's page and the screens it opens; dealers of a brand in a city; nearby dealers. */
@RunWith(RobolectricTestRunner.class)
public class DealerScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Image loading is set up with the application before any screen binds images.
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The text is read afresh on each call, so the helper can be used inside polled conditions.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aDealerWithoutPromotionsHidesTheEarlierDealersPromotion() {
        // The controller is kept so newIntent can later deliver a different dealer to the same
        // page.
        ActivityController<AgencyDetailActivity> c = Robolectric.buildActivity(AgencyDetailActivity.class,
                new Intent().putExtra("PARAM_AGENCY_ID", "2")).setup();
        AgencyDetailActivity page = c.get();
        TestBackend.waitFor(() -> text(page, R.id.shop_name).length() > 0);
        // Dealer 2 shows the promotion container.
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.container).getVisibility());
        c.newIntent(new Intent().putExtra("PARAM_AGENCY_ID", "4"));
        // Waiting for dealer 4's name makes the container check follow the reload rather than the
        // earlier dealer's state.
        TestBackend.waitFor(() -> text(page, R.id.shop_name).equals("青州顺达汽车城有限公司"));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void dealerPageOpensItsQuoteCompanyPromotionsAndCarsOnSale() {
        ActivityController<AgencyDetailActivity> c = Robolectric.buildActivity(AgencyDetailActivity.class,
                new Intent().putExtra("PARAM_AGENCY_ID", "2")).setup();
        AgencyDetailActivity page = c.get();
        TestBackend.waitFor(() -> text(page, R.id.shop_name).length() > 0);
        // Dealer 1 is loaded into the page first opened for dealer 2, and its name starting with
        // 临江安途 marks the reload as done.
        c.newIntent(new Intent().putExtra("PARAM_AGENCY_ID", "1"));
        RecyclerView cars = page.findViewById(R.id.recommend_show);
        TestBackend.waitFor(() -> text(page, R.id.shop_name).startsWith("临江安途"));
        // reloaded for another dealer, one tap on a car opens its quote once
        tap(cars, 4, 1);
        AgencyModelActivity quote = follow(page, AgencyModelActivity.class);
        // follow took the first started intent, so another one here would mean the single tap
        // opened the quote twice.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("112", quote.getIntent().getStringExtra("car_model_id"));
        List<String> out = new ArrayList<>();
        // The list is cleared on every poll so texts from earlier passes don't pile up. out.get(0)
        // is then the first text of the pass that succeeded.
        TestBackend.waitFor(() -> {
            out.clear();
            StartAppTest.texts(quote.getWindow().getDecorView(), out);
            return out.contains("¥10.78万");
        });
        assertEquals("【安途】2024款 1.5T 自动 豪华型", out.get(0));

        // Each entry point is clicked on the page, and its screen is built by follow from the
        // intent the page started.
        page.findViewById(R.id.tv_company).performClick();
        CompanyIntroduceActivity company = follow(page, CompanyIntroduceActivity.class);
        TestBackend.waitFor(() -> text(company, R.id.content).length() > 0);
        assertEquals("临江安途汽车销售服务有限公司", text(company, R.id.shop_name));

        page.findViewById(R.id.tv_promotion).performClick();
        AgencyPromotionListActivity promotions = follow(page, AgencyPromotionListActivity.class);
        RecyclerView list = promotions.findViewById(R.id.rv);
        tap(list, 2, 1);
        AgencyPromotionDetailActivity promotion = follow(promotions, AgencyPromotionDetailActivity.class);
        TestBackend.waitFor(() -> text(promotion, R.id.tv_info_title).length() > 0);
        assertEquals("山影置换补贴", text(promotion, R.id.tv_info_title));
        assertEquals("旧车置换山影最高补贴八千元。", text(promotion, R.id.tv_description));

        page.findViewById(R.id.cars_on_sale).performClick();
        CarsOnSaleActivity onSale = follow(page, CarsOnSaleActivity.class);
        // The pager's adapter can still be null while loading, so the poll checks both that it
        // exists and that it has pages.
        TestBackend.waitFor(() -> ((android.support.v4.view.ViewPager) onSale.findViewById(R.id.pager_show)).getAdapter() != null
                && ((android.support.v4.view.ViewPager) onSale.findViewById(R.id.pager_show)).getAdapter().getCount() > 0);
        android.support.v4.view.ViewPager pager = onSale.findViewById(R.id.pager_show);
        assertEquals("安途", pager.getAdapter().getPageTitle(0));
        out.clear();
        StartAppTest.texts(onSale.getWindow().getDecorView(), out);
        assertTrue(out.containsAll(Arrays.asList("安途 逸风", "共2款车型", "安途 山影")));
    }

    private static String names(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // Each data item is cast to AgencyNew and its id added with a trailing ';', e.g.
        // "4;8;12;". An item of another type would throw.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            b.append(((com.syratix.chechengwang.bean.AgencyNew) o).getId()).append(';');
        }
        return b.toString();
    }

    @Test
    public void dealersOfABrandInTheRecentCity() {
        // The recent city, id 12, is the city whose dealers are listed.
        com.syratix.chechengwang.util.RecentCityCache.setRecentCity(new com.syratix.chechengwang.bean.Location("12", "青州市", false));
        ActivityController<AgencyActivity> c = Robolectric.buildActivity(AgencyActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.agency_show);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // Once the last row is shown, the list must grow past ten ids. split drops the trailing
        // empty piece, so "4;...;15;" gives twelve.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> names(list).split(";").length > 10);
        assertEquals("4;5;6;7;8;9;10;11;12;13;14;15;", names(list));
        // Brand 1, delivered through newIntent, narrows the same list to three dealers.
        c.newIntent(new Intent().putExtra("BRAND", new com.syratix.chechengwang.bean.Brand("1", "安途")));
        TestBackend.waitFor(() -> names(list).split(";").length < 10);
        assertEquals("4;8;12;", names(list));
        // The brand and city labels are joined with a space so that one comparison checks both.
        assertEquals("安途 青州市", text(c.get(), R.id.brand) + " " + text(c.get(), R.id.city));
    }

    @Test
    public void nearbyDealersPageAndNarrowByShopType() {
        com.syratix.chechengwang.util.RecentCityCache.setRecentCity(new com.syratix.chechengwang.bean.Location("12", "青州市", false));
        ActivityController<AgencyListActivity> c = Robolectric.buildActivity(AgencyListActivity.class).setup();
        AgencyListActivity screen = c.get();
        RecyclerView list = screen.findViewById(R.id.agency_show);
        // no location fix here: the 4S shops of the recent city
        TestBackend.waitFor(() -> names(list).equals("4;5;6;7;8;9;10;11;"));
        ((android.widget.RadioGroup) screen.findViewById(R.id.shop_type)).getChildAt(1).performClick();
        TestBackend.waitFor(() -> names(list).equals("12;13;14;15;"));
        assertEquals("综合店", text(screen, R.id.shop));
        // a brand picked for the open list comes back to it and narrows it
        c.newIntent(new Intent().putExtra("BRAND", new com.syratix.chechengwang.bean.Brand("2", "江岳")));
        // Brand 2 applied on top of the chosen shop type leaves dealer 13 alone.
        TestBackend.waitFor(() -> names(list).equals("13;"));
        assertEquals("江岳", text(screen, R.id.brand));
    }
}
