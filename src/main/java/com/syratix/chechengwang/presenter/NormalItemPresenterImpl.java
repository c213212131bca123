/*
 * Loads the article list for one category tab of a car series or model, page by page, and hands
 * each page to the view. setItemSelected stores the tab, id and series or model choice in fields,
 * and loadNextPage and refresh reuse them. Every request goes through load, which picks the series
 * or the model endpoint from isSeriesQuery. The page field moves only when a response arrives, so
 * a failed request leaves it on the last page shown.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.NormalItemContract;
import com.syratix.chechengwang.bean.request.CarSeriesArticlesReq;
import com.syratix.chechengwang.bean.request.CarTypeArticlesReq;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.ArticleRepository;

import rx.Observable;

/**
 * The news of one car series or model in one category, page by page. Its calls receive
 * (tabId, paramId, isSeriesQuery): setItemSelected loads page 1, loadNextPage the next page.
 */
public class NormalItemPresenterImpl implements NormalItemContract.NormalItemPresenter {
    private NormalItemContract.NormalItemView view;
    private ArticleRepository repository = new ArticleRepository();
    private String tabId;
    private String paramId;
    private boolean isSeriesQuery;
    /**
     * Last page shown successfully; it starts at 1.
     */
    private int page = 1;

    public NormalItemPresenterImpl(NormalItemContract.NormalItemView view) {
        this.view = view;
    }

    @Override
    public void setItemSelected(String tabId, String paramId, boolean isSeriesQuery) {
        this.tabId = tabId;
        this.paramId = paramId;
        this.isSeriesQuery = isSeriesQuery;
        page = 1;
        load(1);
    }

    @Override
    public void loadNextPage(String tabId, String paramId, boolean isSeriesQuery) {
        // Asks for the page after the last one shown, using the query stored by setItemSelected.
        // For example, with page 3 shown it requests 4, and page becomes 4 only in _onNext.
        load(page + 1);
    }

    @Override
    public void refresh() {
        load(1);
    }

    private void load(final int p) {
        Observable<BaseModel<ArticleResp>> call = isSeriesQuery
                ? repository.getCarSeriesArticles(new CarSeriesArticlesReq(tabId, paramId, p))
                : repository.getCarTypeArticles(new CarTypeArticlesReq(tabId, paramId, p));
        call.compose(RxHelper.<ArticleResp>handleResult()).subscribe(new RxSubscribe<ArticleResp>() {
            @Override
            protected void _onNext(ArticleResp resp) {
                // Set only on success, so a failed next-page call is retried with the same number.
                page = p;
                // Page 1, from a first load or a refresh, replaces the list; later pages are
                // appended to it.
                if (p == 1) {
                    view.showItems(resp.getArticles());
                } else {
                    view.appendItems(resp.getArticles());
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed first page is shown to the user as a hint; a failed later page is shown
                // as an error.
                if (p == 1) {
                    view.showHint(message);
                } else {
                    view.showError(message);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
