/*
 * Runs SearchPresenterImpl against the local test backend with the test class itself as the view,
 * so each callback writes into the lists below. The single test walks the flow in order: an empty
 * keyword gives hot keys, a typed keyword gives tips, each submit gives a result and updates the
 * saved search history, and clearing the history sends a tip update with no history keys. showHint
 * fails the test, so any hint from the presenter counts as an error.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.SearchContract;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.SearchKey;
import com.syratix.chechengwang.bean.TipKey;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.bean.response.SearchResp;
import com.syratix.chechengwang.util.AppDataCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Hot keys, tips, results and the history of the search presenter against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest implements SearchContract.SearchView {
    private final List<String> hot = new ArrayList<>();
    private final List<TipKey> tips = new ArrayList<>();
    private final List<SearchResp> results = new ArrayList<>();
    private SearchPresenterImpl presenter;

    @Before
    public void setUp() {
        TestBackend.start();
        // Search history lives in AppDataCache beyond one test, so it is cleared before the
        // presenter is created.
        AppDataCache.clearSearchHistory();
        presenter = new SearchPresenterImpl(this);
    }

    public void showHotKeys(List<SearchKey> keys) {
        for (SearchKey k : keys) {
            hot.add(k.getName());
        }
    }

    public void showTipKeys(TipKey keys) {
        tips.add(keys);
    }

    public void showArticles(ArticleResp resp) {
    }

    public void showSearchResult(SearchResp searchResp) {
        results.add(searchResp);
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

    /**
     * Notes the count before submitting and waits for one more result, so the nth submit's result
     * sits at index n − 1.
     */
    private void submit(String keyword) {
        int n = results.size();
        presenter.onSearchSubmit(keyword);
        TestBackend.waitFor(() -> results.size() > n);
    }

    @Test
    public void hotKeysTipsResultsAndHistory() {
        // An empty keyword asks for hot keys, not tips.
        presenter.onKeywordChanged("");
        TestBackend.waitFor(() -> !hot.isEmpty());
        assertEquals("[逸风, 山影, 星驰, 远航]", hot.toString());

        // Emptied so the wait below only matches the tip update for this keyword.
        tips.clear();
        presenter.onKeywordChanged("安途");
        TestBackend.waitFor(() -> !tips.isEmpty());
        List<String> tipNames = new ArrayList<>();
        for (SearchKey k : tips.get(0).getSearchKeys()) {
            tipNames.add(k.getName());
        }
        assertEquals("[安途 逸风, 安途 山影]", tipNames.toString());

        submit("逸风");
        SearchResp resp = results.get(0);
        assertEquals("安途 逸风", resp.getBrands().get(0).getName());
        submit("星驰");
        List<String> titles = new ArrayList<>();
        for (Brand b : results.get(1).getRelatedBrands()) {
            titles.add(b.getName());
        }
        assertEquals("[星驰]", titles.toString());
        submit("山影");
        List<String> articles = new ArrayList<>();
        for (NormalItem a : results.get(2).getArticleResp().getArticles()) {
            articles.add(a.getTitle());
        }
        assertEquals("[安途山影新款上市 四驱版配置升级]", articles.toString());
        // Submitting 逸风 again adds no duplicate: the history keeps three distinct keywords with
        // the latest one first.
        submit("逸风");
        assertEquals("[逸风, 山影, 星驰]", AppDataCache.getSearchHistory().toString());

        tips.clear();
        // tips is read without waiting, so the cleared-history tip update has to arrive during
        // this call.
        presenter.clearSearchHistory();
        assertEquals(0, tips.get(0).getHistoryKeys().size());
    }
}
