/*
 * Builds the request for an article's detail, either as a DetailReq object or, for the WeMedia
 * variant, as a string map, and returns the service Observable.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.request.DetailReq;
import com.syratix.chechengwang.bean.response.DetailResp;
import com.syratix.chechengwang.bean.response.WeMediaDetailResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.HashMap;

import rx.Observable;

public class CarDetailRepository {
    public Observable<BaseModel<DetailResp>> getDetail(String articleId, int model) {
        DetailReq detailReq = new DetailReq(articleId);
        // model is set after construction because DetailReq's constructor takes only the article
        // id.
        detailReq.setModel(model);
        return ApiManager.getCommonService().getDetail(detailReq);
    }

    /**
     * The id is sent under "aid", and model is sent as "model" in string form.
     */
    public Observable<BaseModel<WeMediaDetailResp>> getWeMediaDetail(String articleId, int model) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aid", articleId);
        params.put("model", String.valueOf(model));
        return ApiManager.getCommonService().getWeMediaDetail(params);
    }
}
