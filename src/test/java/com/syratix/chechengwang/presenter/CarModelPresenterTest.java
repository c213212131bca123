/*
 * Runs CarModelPresenter for a model page with a hand-written View that keeps the last model name,
 * price, dealer names, prices, error and retry flag. Before each test, setUp starts TestBackend
 * and sets the recent city to 11. locate then loads the model and its dealers, and the test waits
 * for dealers to become non-null. Brand filtering works on the loaded list without another wait,
 * while a location change reloads, so dealers is nulled first to detect the new result.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.AgencyMapContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.util.RecentCityCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The model page's presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarModelPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final View view = new View();

    /**
     * Only the callbacks under test record anything; the rest are empty so the presenter can call
     * them freely.
     */
    static class View implements AgencyMapContract.AgencyMapView {
        String name, price, error, month, cash;
        List<String> dealers;
        boolean failed;

        public void showModel(String img, String name, String price) { this.name = name; this.price = price; }
        /**
         * A new list replaces the old one on every call, so null means no list has been shown yet.
         */
        public void showAgencies(ArrayList<Agency> list, boolean more, String count) {
            dealers = new ArrayList<>();
            for (Agency a : list) {
                dealers.add(a.getName());
            }
        }
        public void showPrices(String month, String cash) { this.month = month; this.cash = cash; }
        public void setErrorShown(boolean shown) { failed = shown; }
        public void showError(String m) { error = m; }
        public void moveToLocation(LatLng l) { }
        public void clearMarkers() { }
        public void showAgencyMarker(Agency a, LatLng l, boolean c) { }
        public void showBrands(ArrayList<Brand> b) { }
        public void setTabsEnabled(boolean a, boolean b, boolean c, boolean d) { }
        public void showSort(String s) { }
        public void showCity(String s) { }
        public void showCompareModels(ArrayList<CompareCarModelEntity> l) { }
        public void showBrandFilter(String s) { }
        public void setLoading(boolean b) { }
        public void showLoading() { }
        public void hideLoading() { }
    }

    private AgencyMapContract.AgencyMapPresenter presenter(String modelId) {
        return new CarModelPresenter(context, view, modelId);
    }

    @Before
    public void setUp() {
        TestBackend.start();
        // The dealers asserted below are those of this city, 11.
        RecentCityCache.setRecentCity(new Location("11", "临江市", false));
    }

    @Test
    public void showsTheModelAndItsDealersInTheCityNarrowedByBrand() throws Exception {
        AgencyMapContract.AgencyMapPresenter p = presenter("111");
        p.locate();
        TestBackend.waitFor(() -> view.dealers != null);
        assertEquals("2024款 1.5L 手动 舒适型", view.name);
        assertEquals("8.98", view.price);
        assertEquals("安途 逸风", p.getSeriesName());
        assertEquals("11", p.getSeriesId());
        assertEquals("[临江安途汽车销售服务有限公司, 临江星驰新能源体验中心]", view.dealers.toString());
        assertEquals("[全部品牌, 安途, 星驰]", p.getBrandOptions().toString());
        // The monthly figure is only checked to be a positive integer string.
        assertTrue(Integer.parseInt(view.month) > 0);
        // Viewing the model writes a history row keyed 111; the stored price gains a suffix, so
        // "8.98" is stored as "8.98万".
        UserModelHistory seen = App.getInstance().getDaoSession().getUserModelHistoryDao().load(111L);
        assertEquals("安途 逸风 2024款 1.5L 手动 舒适型 8.98万", seen.getBrand() + " " + seen.getName() + " " + seen.getPrice());

        // The filter applies at once: view.dealers is updated without waiting and keeps only the
        // matching brand's dealer.
        p.setBrandFilter("星驰");
        assertEquals("[临江星驰新能源体验中心]", view.dealers.toString());
        assertEquals("星驰", p.getBrandFilter());

        // Nulled so that the wait below detects the reload for the new city.
        view.dealers = null;
        p.setLocation(new Location("21", "白石市", false));
        TestBackend.waitFor(() -> view.dealers != null);
        // City 21 has no dealers for this model, which gives an empty list rather than an error.
        assertTrue(view.dealers.isEmpty());
        assertEquals("白石市", p.getCityName());
    }

    @Test
    public void anUnknownModelShowsTheRetryView() throws Exception {
        // For an unknown id the server's message reaches showError, and setErrorShown(true) turns
        // on the retry state.
        presenter("999").locate();
        TestBackend.waitFor(() -> view.error != null);
        assertEquals("车型不存在", view.error);
        assertTrue(view.failed);
    }
}
