/*
 * Drives the search screen: suggestions while the user types, saving the keyword to history, the
 * first result page and later article pages. All requests go into one CompositeSubscription so
 * refresh can cancel them together. The suggestion request is also kept in its own field, so each
 * keystroke can cancel the previous one. search stores the keyword and resets the page, and
 * loadMore reads both, so loadMore depends on a search having run first.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.SearchContract;
import com.syratix.chechengwang.bean.SearchKey;
import com.syratix.chechengwang.bean.TipKey;
import com.syratix.chechengwang.bean.request.ArticleMoreReq;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.bean.response.SearchResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.SearchRepository;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * An empty keyword shows the hot keys and the history; a typed one shows tips and the history
 * entries containing it. A submit saves the keyword (newest first, no repeats) and searches;
 * loadMore pages the articles of the last search. refresh() is called at teardown.
 */
public class SearchPresenterImpl implements SearchContract.SearchPresenter {
    private SearchContract.SearchView view;
    private SearchRepository model = new SearchRepository();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The current suggestion request, hot keys or tips, replaced on each keyword change.
     */
    private Subscription tipSubscription;
    private String keyword;
    /**
     * Last article page shown for keyword; the first search result counts as page 1.
     */
    private int page = 1;

    public SearchPresenterImpl(SearchContract.SearchView view) {
        this.view = view;
    }

    /**
     * Shared error handling for every request here: it hides the loading indicator and shows the
     * message as a hint. Nothing is done on completion.
     */
    private abstract class Subscriber<T> extends RxSubscribe<T> {
        @Override
        protected void _onError(String message) {
            view.hideLoading();
            view.showHint(message);
        }

        @Override
        public void onCompleted() {
        }
    }

    @Override
    public void onKeywordChanged(final String keyword) {
        if (tipSubscription != null) {
            // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes
            // it. A late response for the previous keyword therefore cannot overwrite the
            // suggestions for this one.
            subscriptions.remove(tipSubscription);
        }
        if (CheckUtil.isTextEmpty(keyword)) {
            // The history is shown at once, with no tips; the hot keys follow when their request
            // answers.
            view.showTipKeys(new TipKey(null, model.getHistory()));
            tipSubscription = model.getHotKeys().compose(RxHelper.<List<SearchKey>>handleResult())
                    .subscribe(new Subscriber<List<SearchKey>>() {
                        @Override
                        protected void _onNext(List<SearchKey> keys) {
                            view.showHotKeys(keys);
                        }
                    });
        } else {
            tipSubscription = model.getTipKeys(keyword).compose(RxHelper.<List<SearchKey>>handleResult())
                    .subscribe(new Subscriber<List<SearchKey>>() {
                        @Override
                        protected void _onNext(List<SearchKey> keys) {
                            // Keeps the history entries that contain the typed text, matching
                            // case-sensitively and keeping stored order. For example, keyword "x5"
                            // over history ["bmw x5", "audi a4", "x5 m"] keeps ["bmw x5", "x5 m"].
                            List<String> history = new ArrayList<>();
                            for (String h : model.getHistory()) {
                                if (h.contains(keyword)) {
                                    history.add(h);
                                }
                            }
                            view.showTipKeys(new TipKey(keys, history));
                        }
                    });
        }
        subscriptions.add(tipSubscription);
    }

    @Override
    public void onSearchSubmit(final String keyword) {
        if (CheckUtil.isTextEmpty(keyword)) {
            return;
        }
        // The search starts only after the save emits a result. If the save fails, the shared
        // handler shows the hint and no search runs.
        subscriptions.add(model.saveHistory(keyword).compose(RxHelper.handleNoDataResult())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    protected void _onNext(BaseModel result) {
                        search(keyword);
                    }
                }));
    }

    @Override
    public void clearSearchHistory() {
        model.clearHistory();
        view.showTipKeys(new TipKey(null, model.getHistory()));
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword restarts paging, so a following loadMore asks for page 2.
        page = 1;
        view.showLoading();
        subscriptions.add(model.searchResults(keyword).compose(RxHelper.<SearchResp>handleResult())
                .subscribe(new Subscriber<SearchResp>() {
                    @Override
                    protected void _onNext(SearchResp resp) {
                        view.hideLoading();
                        view.showSearchResult(resp);
                    }
                }));
    }

    @Override
    public void loadMore() {
        // Requests the page after the last one shown for the stored keyword. page grows only on
        // success, so a failed call is retried with the same number.
        subscriptions.add(model.searchArticles(new ArticleMoreReq(keyword, page + 1))
                .compose(RxHelper.<ArticleResp>handleResult())
                .subscribe(new Subscriber<ArticleResp>() {
                    @Override
                    protected void _onNext(ArticleResp resp) {
                        page++;
                        view.showArticles(resp);
                    }
                }));
    }

    @Override
    public void refresh() {
        // clear unsubscribes every request but, unlike unsubscribe, leaves the composite usable
        // for later calls.
        subscriptions.clear();
    }
}
