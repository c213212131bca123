/*
 * Checks the Retrofit-to-Rx call path. Each call's observable is composed with
 * RxHelper.handleResult and subscribed with an RxSubscribe that records every value, or every
 * error message, into the shared results list. Each test then blocks in TestBackend.waitFor until
 * that list has an entry and checks the first one. The test therefore depends on the first
 * callback being the one under test. setUp starts TestBackend before every test.
 */
package com.syratix.chechengwang.network;

import static org.junit.Assert.assertEquals;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.bean.response.AgencyCompanyIntroduceResp;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.repository.AreaRepository;
import com.syratix.chechengwang.repository.AreaTree;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/** Calls through Retrofit, RxHelper and RxSubscribe against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallTest {
    /**
     * Filled by the subscriber's callbacks; await only reads index 0, so later callbacks are never
     * checked.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Success and failure both land in results, and errors get an "error: " prefix so a test can
     * compare either outcome against one string; completion records nothing.
     */
    private RxSubscribe<Object> collect() {
        return new RxSubscribe<Object>() {
            @Override
            protected void _onNext(Object o) {
                results.add(o);
            }

            @Override
            protected void _onError(String message) {
                results.add("error: " + message);
            }

            @Override
            public void onCompleted() {
            }
        };
    }

    /**
     * Polls through TestBackend.waitFor until any callback has arrived, then returns the first
     * one, whether it is a value or an error string.
     */
    private Object await() {
        TestBackend.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    /**
     * Turns areas into their names so an ordered list can be compared as one toString string.
     */
    private static List<String> names(List<Area> areas) {
        List<String> l = new ArrayList<>();
        for (Area a : areas) {
            l.add(a.getName());
        }
        return l;
    }

    @Test
    public void startUpAreaLoadBuildsAndCachesTheTree() throws Exception {
        // after App's own start-up fetch, whose stored version would make this answer empty
        TestBackend.waitFor(() -> AppDataCache.getAreaInfo() != null);
        // Version 0 is reset here after start-up has set it; after the load the test expects the
        // stored version to read 3, as the final assertion checks.
        AppSettings.setAreaVersion(0);
        // as App.fetchInitialData: cache the tree, then unwrap it on the main thread
        new AreaRepository().loadAreaTree().map(new Func1<BaseModel<AreaTree>, BaseModel<AreaTree>>() {
            @Override
            public BaseModel<AreaTree> call(BaseModel<AreaTree> model) {
                // The cache is written inside map, before handleResult unwraps the model, so
                // AppDataCache holds the tree by the time the subscriber sees it.
                AppDataCache.setAreaInfo(model.data);
                return model;
            }
        }).compose(RxHelper.<AreaTree>handleResult()).subscribe(collect());
        // The cast holds because handleResult passes on model.data, the AreaTree itself.
        AreaTree tree = (AreaTree) await();

        assertEquals("[江南省, 北原省]", names(tree.provinces).toString());
        // cities is indexed by province, so get(0) is the first province's cities in order.
        assertEquals("[临江市, 青州市]", names(tree.cities.get(0)).toString());
        // counties is indexed by province and then city: get(1).get(1) is the second province's
        // second city.
        assertEquals("[云中区, 平安县]", names(tree.counties.get(1).get(1)).toString());
        assertEquals(2, AppDataCache.getAreaInfo().provinces.size());
        // The flat city list holds four cities in an order that differs from the per-province list
        // above.
        assertEquals("[白石市, 临江市, 青州市, 云平市]", names(AppDataCache.getCityList()).toString());
        assertEquals(3, AppSettings.getAreaVersion());
    }

    @Test
    public void failingCodeReachesOnErrorWithServerMessage() throws Exception {
        // An unknown dealer id gets a failing code from the server, and handleResult turns it into
        // an error carrying the server's message text.
        new AgencyRepository().getAgencyCompanyIntroduce("no-such-dealer")
                .compose(RxHelper.<AgencyCompanyIntroduceResp>handleResult()).subscribe(collect());
        assertEquals("error: 经销商不存在", await());
    }
}
