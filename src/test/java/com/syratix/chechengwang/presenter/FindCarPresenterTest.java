/*
 * Checks two paths through the find-car screen against the local test backend: FindCarPresenter
 * loading the page data into a view callback, and a condition map, built from a chosen level and
 * price range, being sent as a car-count request. Both answers arrive asynchronously, so each
 * callback appends to a list and the test polls TestBackend.waitFor until something is there
 * before asserting. The first test also checks that the loaded brands end up in AppDataCache.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.FindContract;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.FindCarConditionWithChild;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.bean.response.FindCarCountResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The find-car page from the stand-in, and the find-count rule. */
@RunWith(RobolectricTestRunner.class)
public class FindCarPresenterTest {
    /**
     * Filled by showFindPage on whatever thread the presenter calls back on, and read only after
     * waitFor has seen it non-empty.
     */
    private final List<FindPageData> pages = new ArrayList<>();

    @Before
    public void setUp() {
        // Starts the local backend before each test so the repository calls below have a server to
        // reach.
        TestBackend.start();
    }

    /**
     * Joins display names with spaces for a one-line comparison. Brand items give getName and
     * every other element is cast to FindCarConditionWithChild for getValue, so a list of any
     * other type throws ClassCastException. An empty list gives an empty string.
     */
    private static String names(List<? extends Object> l) {
        StringBuilder b = new StringBuilder();
        for (Object o : l) {
            b.append(o instanceof Brand ? ((Brand) o).getName() : ((FindCarConditionWithChild) o).getValue()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void loadsBrandsHotBrandsAndConditions() {
        new FindCarPresenter(new FindContract.FindView() {
            public void onLoadComplete() {
                // In this test onLoadComplete and showHint fail the test, so only a delivered page
                // lets it pass.
                throw new AssertionError("load failed");
            }

            public void showFindPage(FindPageData body) {
                pages.add(body);
            }

            public void showHint(String hint) {
                throw new AssertionError(hint);
            }

            public void showError(String m) {
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }
        }).loadFindPage();
        TestBackend.waitFor(() -> !pages.isEmpty());
        FindPageData page = pages.get(0);
        assertEquals("安途 江岳 星驰 远航", names(page.getBrands()));
        assertEquals("安途 星驰", names(page.getHotBrands()));
        // Conditions form one flat list, four price ranges followed by five levels, which is why
        // index 7 below is SUV and index 1 is the 10-20万 range.
        assertEquals("10万以下 10-20万 20-35万 35万以上 微型车 紧凑型车 中型车 SUV MPV", names(page.getConditions()));
        FindCarConditionWithChild suv = page.getConditions().get(7);
        assertEquals(2, suv.getType());
        assertEquals("level", suv.getParentLevel());
        assertEquals("20", page.getConditions().get(1).getMax());
        assertEquals(15, Integer.parseInt(page.getCarTypeNum()));
        // The presenter keeps the loaded data in AppDataCache as well, with the same four brands.
        assertEquals(4, com.syratix.chechengwang.util.AppDataCache.getFindCarData().getBrands().size());
    }

    @Test
    public void priceRangeAndLevelGiveTheStandInCount() {
        CarCondition suv = new CarCondition();
        suv.setKey("level");
        suv.setIndex(4);
        suv.setValue("SUV");
        HashMap<String, ArrayList<CarCondition>> conditions = new HashMap<>();
        conditions.put("level", new ArrayList<>(java.util.Collections.singletonList(suv)));
        // Each selected CarCondition becomes its index, as a string, under its key, and the price
        // pair becomes min and max under "price": SUV with index 4 gives level=[4], and
        // CarConditionPrice(10, 20) gives price=[10, 20].
        HashMap<String, ArrayList<String>> map = CarConditionSelectPresenterImpl.buildConditionMap(conditions, new CarConditionPrice(10, 20), null);
        // Copied into a TreeMap so the keys print sorted and the string does not depend on HashMap
        // order.
        assertEquals("{level=[4], price=[10, 20]}", new java.util.TreeMap<>(map).toString());

        final List<FindCarCountResp> counts = new ArrayList<>();
        // handleResult unwraps the response data before _onNext; an error message goes to _onError
        // and fails the test.
        new CarRepository().getFindCarCount(map).compose(RxHelper.<FindCarCountResp>handleResult())
                .subscribe(new RxSubscribe<FindCarCountResp>() {
                    protected void _onNext(FindCarCountResp r) {
                        counts.add(r);
                    }

                    protected void _onError(String message) {
                        throw new AssertionError(message);
                    }

                    public void onCompleted() {
                    }
                });
        TestBackend.waitFor(() -> !counts.isEmpty());
        // Both counts come back as strings.
        assertEquals("1", counts.get(0).getChexiNum());
        assertEquals("2", counts.get(0).getChexingNum());
    }
}
