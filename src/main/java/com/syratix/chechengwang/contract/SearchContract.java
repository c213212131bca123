/*
 * Declares search: the presenter reacts to keyword edits and submits, runs searches, clears
 * history and loads more. The model returns rx Observables of BaseModel for saving history, hot
 * keys, tip keys, full results and article pages requested by ArticleMoreReq, and the view shows
 * each kind of result or a hint.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.SearchKey;
import com.syratix.chechengwang.bean.TipKey;
import com.syratix.chechengwang.bean.request.ArticleMoreReq;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.bean.response.SearchResp;
import com.syratix.chechengwang.network.BaseModel;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    interface SearchView extends LoadingView {
        void showHotKeys(List<SearchKey> keys);

        /**
         * Takes one TipKey object rather than a list, unlike showHotKeys.
         */
        void showTipKeys(TipKey keys);

        void showArticles(ArticleResp resp);

        void showSearchResult(SearchResp searchResp);

        void showHint(String hint);
    }

    interface SearchPresenter extends Refreshable {
        void onKeywordChanged(String keyword);

        void onSearchSubmit(String keyword);

        void clearSearchHistory();

        public void loadMore();

        void search(String keyword);
    }

    /**
     * The model extends nothing; every call returns an Observable.
     */
    interface SearchModel{
        /**
         * The BaseModel here is raw, with no payload type, unlike the other model calls.
         */
        public Observable<BaseModel> saveHistory(String keyword);
        public Observable<BaseModel<List<SearchKey>>> getHotKeys();
        public Observable<BaseModel<List<SearchKey>>> getTipKeys(String keyword);
        public Observable<BaseModel<SearchResp>> searchResults(String keyword);
        public Observable<BaseModel<ArticleResp>> searchArticles(ArticleMoreReq request);
    }
}
