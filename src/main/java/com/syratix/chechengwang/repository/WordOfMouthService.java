package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.request.WOMByCarTypeReq;
import com.syratix.chechengwang.bean.request.WOMHeadByCarTypeReq;
import com.syratix.chechengwang.bean.request.WordOfMouthByCarSeriesReq;
import com.syratix.chechengwang.bean.request.WordOfMouthDetailReq;
import com.syratix.chechengwang.bean.request.WordOfMouthHeadByCarSeriesReq;
import com.syratix.chechengwang.bean.response.WOMCarResp;
import com.syratix.chechengwang.bean.response.WOMDetailResp;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.bean.response.WordOfMouthResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import rx.Observable;

/**
 * Owner reviews of a car series or a car model: the head (scores and first reviews), the models of
 * a series, review pages by category, and one review in detail.
 */
public class WordOfMouthService {
    public Observable<BaseModel<WOMDetailResp>> getWomDetail(WordOfMouthDetailReq req) {
        return ApiManager.getCommonService().getWomDetail(req);
    }

    /**
     * The models of the series that have reviews.
     */
    public Observable<BaseModel<WOMCarResp>> getWomHeadByCarSeries(WordOfMouthHeadByCarSeriesReq req) {
        return ApiManager.getCommonService().getWomHeadByCarSeries(req);
    }

    /**
     * The same head call read as the series' scores and first reviews.
     */
    public Observable<BaseModel<WordOfMouthHeadResp>> getWomSeriesHead(WordOfMouthHeadByCarSeriesReq req) {
        return ApiManager.getCommonService().getWomSeriesHead(req);
    }

    public Observable<BaseModel<WordOfMouthHeadResp>> getWomHeadByCarType(WOMHeadByCarTypeReq req) {
        return ApiManager.getCommonService().getWomHeadByCarType(req);
    }

    public Observable<BaseModel<WordOfMouthResp>> getWomByCarSeries(WordOfMouthByCarSeriesReq req) {
        return ApiManager.getCommonService().getWomByCarSeries(req);
    }

    public Observable<BaseModel<WordOfMouthResp>> getWomByCarType(WOMByCarTypeReq req) {
        return ApiManager.getCommonService().getWomByCarType(req);
    }
}
