/*
 * Drives AgencyPresenter through a view that records each list callback as a "first/next ids of
 * count" line and each error as an "error" line. await removes the oldest line once
 * TestBackend.waitFor sees one. Because await consumes entries, every presenter call must be
 * followed by exactly one await so that later checks stay aligned with their calls. The tests
 * cover paging one city's dealers to the end, narrowing the list by the presenter's arguments, and
 * the location helper's failure callback.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.AgencyListContract;
import com.syratix.chechengwang.bean.AgencyNew;
import com.syratix.commonlib.location.BdLocationModel;
import com.syratix.commonlib.location.ICallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Dealer pages from the backend stand-in, as the dealer list screens load them. */
@RunWith(RobolectricTestRunner.class)
public class AgencyPresenterTest {
    /**
     * First-in, first-out record of view callbacks, drained by await.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * showHint, showLoading and hideLoading record nothing, so they never add extra entries that
     * would shift what await returns.
     */
    private final AgencyPresenter presenter = new AgencyPresenter(new AgencyListContract.AgencyListView() {
        @Override
        public void showAgencies(List<AgencyNew> agencies, int count) {
            calls.add("first " + names(agencies) + " of " + count);
        }

        @Override
        public void appendAgencies(List<AgencyNew> agencies, int count) {
            calls.add("next " + names(agencies) + " of " + count);
        }

        @Override
        public void showHint(String hint) {
        }

        @Override
        public void showError(String message) {
            calls.add("error " + message);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    });

    /**
     * Collects dealer ids, not names, so the expectations list ids in order.
     */
    private static String names(List<AgencyNew> agencies) {
        List<String> ids = new ArrayList<>();
        for (AgencyNew a : agencies) {
            ids.add(a.getId());
        }
        return ids.toString();
    }

    /**
     * Removing the entry means the next await waits for a fresh callback rather than re-reading
     * this one.
     */
    private String await() {
        TestBackend.waitFor(() -> !calls.isEmpty());
        return calls.remove(0);
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void pagesThroughTheDealersOfACityToTheEnd() {
        // The first page holds ten of the twelve dealers; the next page holds the remaining two
        // (12 - 10 = 2).
        presenter.loadFirstPage("0", "12", 0, null);
        assertEquals("first [4, 5, 6, 7, 8, 9, 10, 11, 12, 13] of 12", await());
        presenter.loadNextPage("0", "12", 0, null);
        assertEquals("next [14, 15] of 12", await());
        // Paging past the end still reaches appendAgencies, with an empty list and the total still
        // 12, not an error.
        presenter.loadNextPage("0", "12", 0, null);
        assertEquals("next [] of 12", await());
        // refresh starts over from the first page and reports through showAgencies, so the entry
        // begins with "first" and id 4 again.
        presenter.refresh();
        assertTrue(await().startsWith("first [4, 5"));
    }

    @Test
    public void cityShopTypeSeriesAndBrandNarrowTheList() {
        // With the third argument set to 2, four of the twelve dealers remain, ids 12 to 15.
        presenter.loadFirstPage("0", "12", 2, null);
        assertEquals("first [12, 13, 14, 15] of 4", await());
        presenter.loadFirstPage("0", "11", 0, null);
        assertEquals("first [1, 2] of 2", await());
        // A non-zero first argument narrows the city-11 list further, from two dealers down to
        // one.
        presenter.loadFirstPage("31", "11", 1, null);
        assertEquals("first [2] of 1", await());
        presenter.loadFirstPage("1", "11", 0, null);
        assertEquals("first [1] of 1", await());
        // An empty match still arrives through showAgencies with count 0, not through showError.
        presenter.loadFirstPage("0", "21", 1, null);
        assertEquals("first [] of 0", await());
    }

    @Test
    public void withoutAFixLocationReportsAnErrorSoScreensKeepTheChosenCity() {
        // No location fix is obtained in the Robolectric environment, so the callback's
        // onErrorResponse fires and its message is recorded.
        new BdLocationModel(RuntimeEnvironment.getApplication(), new ICallBack() {
            @Override
            public void onReturnData(Object data) {
                calls.add("fix");
            }

            @Override
            public void onErrorResponse(Error error) {
                calls.add("error " + error.getMessage());
            }
        }, true).startLocation();
        assertEquals("error 定位失败", await());
    }
}
