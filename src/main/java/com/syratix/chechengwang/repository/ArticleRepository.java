/*
 * Passes car series and car type article requests straight to the common API service and returns
 * its ArticleResp Observables unchanged; nothing is cached or checked here.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.request.CarSeriesArticlesReq;
import com.syratix.chechengwang.bean.request.CarTypeArticlesReq;
import com.syratix.chechengwang.bean.response.ArticleResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import rx.Observable;

public class ArticleRepository {
    public Observable<BaseModel<ArticleResp>> getCarSeriesArticles(CarSeriesArticlesReq req) {
        return ApiManager.getCommonService().getCarSeriesArticles(req);
    }

    public Observable<BaseModel<ArticleResp>> getCarTypeArticles(CarTypeArticlesReq carTypeArticlesReq) {
        // Both methods share the ArticleResp response type; only the request type and the endpoint
        // differ.
        return ApiManager.getCommonService().getCarTypeArcticles(carTypeArticlesReq);
    }
}
