/*
 * Search data comes from two places. The history lives on the device through AppDataCache and is
 * written inside an Observable. Hot keys, typed-ahead tips, results and article pages come from
 * the common service. Tips and results send the keyword in the same one-entry map, so both calls
 * see it under the same key.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.contract.SearchContract;
import com.syratix.chechengwang.bean.SearchKey;
import com.syratix.chechengwang.bean.request.ArticleMoreReq;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.bean.response.SearchResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.util.AppDataCache;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Search calls; the history is kept on the device (AppDataCache), newest first.
 */
public class SearchRepository implements SearchContract.SearchModel {

    /**
     * The map is immutable and holds only the keywords entry; a null keyword is kept as a null
     * value.
     */
    private static Map<String, String> keywords(String keyword) {
        return Collections.singletonMap("keywords", keyword);
    }

    @Override
    public Observable<BaseModel> saveHistory(final String keyword) {
        // fromCallable defers the write until subscription, so the keyword is stored only when
        // someone subscribes, and once for each subscription.
        return Observable.fromCallable(new Callable<BaseModel>() {
            @Override
            public BaseModel call() {
                AppDataCache.addSearchHistory(keyword);
                // A hand-built answer marked with the success code, so the write looks like a
                // successful server reply to whoever subscribes.
                BaseModel model = new BaseModel();
                model.code = RxHelper.CODE_SUCCESS;
                return model;
            }
        });
    }

    public List<String> getHistory() {
        return AppDataCache.getSearchHistory();
    }

    public void clearHistory() {
        AppDataCache.clearSearchHistory();
    }

    @Override
    public Observable<BaseModel<List<SearchKey>>> getHotKeys() {
        return ApiManager.getCommonService().getHotKeys();
    }

    @Override
    public Observable<BaseModel<List<SearchKey>>> getTipKeys(String keyword) {
        return ApiManager.getCommonService().getTipKeys(keywords(keyword));
    }

    @Override
    public Observable<BaseModel<SearchResp>> searchResults(String keyword) {
        return ApiManager.getCommonService().searchResults(keywords(keyword));
    }

    @Override
    public Observable<BaseModel<ArticleResp>> searchArticles(ArticleMoreReq request) {
        return ApiManager.getCommonService().searchArticles(request);
    }
}
