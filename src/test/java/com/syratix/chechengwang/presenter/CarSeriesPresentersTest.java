/*
 * Uses java.lang.reflect.Proxy to build views for CarModelContract and RealCarYearContract that
 * store the last arguments of every call by method name. A test can then wait for any callback
 * with arg and read its first argument. The tests cover CarSeriesPresenterImpl grouping a series'
 * models by year, its year filter and its error path. They also cover RealCarYearPresenterImpl
 * grouping trims with the stopped group last. Because calls keeps only the latest arguments per
 * method, a second presenter run needs calls.clear() first, or arg returns stale values.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.CarModelContract;
import com.syratix.chechengwang.contract.RealCarYearContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.EvaluateTag;
import com.syratix.chechengwang.bean.RealCarOfYear;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The series page's presenter and the trims-by-year presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarSeriesPresentersTest {
    /** Last arguments of each view call, by method name. */
    private final Map<String, Object[]> calls = new LinkedHashMap<>();

    /**
     * Every call returns null, which suits void or object-returning view methods; a method
     * returning a primitive would fail when the null is unboxed.
     */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.put(m.getName(), args);
            return null;
        });
    }

    /**
     * Waits until the method has been called at least once and returns its first argument; a
     * no-argument call records null args, so use containsKey for those.
     */
    private Object arg(String method) {
        TestBackend.waitFor(() -> calls.containsKey(method));
        return calls.get(method)[0];
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Formats each model as its id, plus its suspension tag when isShowSuspension is set.
     */
    private static List<String> tags(List<CarModel> models) {
        List<String> l = new ArrayList<>();
        for (CarModel m : models) {
            l.add(m.getId() + (m.isShowSuspension() ? " " + m.getSuspensionTag() : ""));
        }
        return l;
    }

    @Test
    public void seriesModelsAreGroupedByYearWithStoppedModelsLast() {
        CarSeriesPresenterImpl presenter = new CarSeriesPresenterImpl(view(CarModelContract.CarModelView.class), "11");
        presenter.loadModels();
        @SuppressWarnings("unchecked") List<CarModel> all = (List<CarModel>) arg("showModels");
        // The two 2024 models come first and the stopped 2022 model last; showModels' second
        // argument is the total, 3.
        assertEquals("[111 2024款 1.5L 110马力 L4, 112 2024款 1.5T 156马力 L4, 113 2022款 1.5L 108马力 L4(停售)]", tags(all).toString());
        assertEquals(3, calls.get("showModels")[1]);
        assertEquals("安途 逸风", arg("showTitle"));
        assertEquals("省油", ((List<EvaluateTag>) arg("showEvaluateTags")).get(0).getName());
        // setTabsEnabled receives three booleans, and here only the second section is disabled.
        assertEquals("[true, false, true]", java.util.Arrays.toString(calls.get("setTabsEnabled")));
        assertEquals(false, arg("setLoading"));
        // Loading the series writes a history row keyed 11 with the series name.
        assertEquals("安途 逸风", App.getInstance().getDaoSession().getUserSeriesHistoryDao().load(11L).getName());

        // Selecting 2022 re-sends showModels with only model 113, while getCarModel still returns
        // 111, the first model of the full list.
        presenter.selectYear(2022);
        assertEquals("[113 2022款 1.5L 108马力 L4(停售)]", tags((List<CarModel>) arg("showModels")).toString());
        assertEquals("111", presenter.getCarModel().getId());

        // a trim marked coming is listed under 即将上市, whose section is enabled
        calls.clear();
        // Cleared so that arg waits for this new presenter's calls instead of returning the
        // previous ones.
        new CarSeriesPresenterImpl(view(CarModelContract.CarModelView.class), "41").loadModels();
        // Model 412 has no suspension tag, and 413's tag begins with the coming-soon label; its
        // section flag is the second one, now true.
        assertEquals("[411 2021款 2.0T 224马力 L4, 412, 413 即将上市 2025款 2.0T 245马力 L4]", tags((List<CarModel>) arg("showModels")).toString());
        assertEquals("[true, true, false]", java.util.Arrays.toString(calls.get("setTabsEnabled")));
    }

    @Test
    public void failingSeriesCallReachesTheErrorState() {
        // On failure, showError gets the server message, setLoading ends false, and showModels is
        // never called.
        new CarSeriesPresenterImpl(view(CarModelContract.CarModelView.class), "no-such-series").loadModels();
        assertEquals("车系不存在", arg("showError"));
        assertEquals(false, calls.get("setLoading")[0]);
        assertTrue(!calls.containsKey("showModels"));
    }

    @Test
    public void trimsAreGroupedByYearWithStoppedLast() {
        // Trims of series 22 arrive as two groups: the year "2022" first, and the stopped group
        // last.
        new RealCarYearPresenterImpl(view(RealCarYearContract.RealCarYearView.class)).loadCarsByYear(0, "22");
        @SuppressWarnings("unchecked") List<RealCarOfYear> years = (List<RealCarOfYear>) arg("showRealCars");
        assertEquals(2, years.size());
        assertEquals("2022", years.get(0).getYear());
        assertEquals("221", years.get(0).getCars().get(0).getCarID());
        assertEquals("停售", years.get(1).getYear());
        assertEquals("222", years.get(1).getCars().get(0).getCarID());
        assertTrue(calls.containsKey("hideLoading"));
    }

    @Test
    public void failingTrimsCallReachesTheErrorState() {
        RealCarYearPresenterImpl presenter = new RealCarYearPresenterImpl(view(RealCarYearContract.RealCarYearView.class));
        presenter.loadCarsByYear(0, "no-such-series");
        assertEquals("车系不存在", arg("showError"));
        // Detached after the error has been shown, once the presenter has finished reporting.
        presenter.detach();
    }
}
