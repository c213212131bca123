/*
 * Wraps the dealer endpoints of the common API service. It turns plain ids and paging values into
 * the request objects or query maps that each endpoint takes, and returns the service Observable
 * unchanged. No method subscribes or keeps state, so the caller picks the threads and starts each
 * request by subscribing.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.bean.request.AgencyModelReq;
import com.syratix.chechengwang.bean.request.AgencyNewReq;
import com.syratix.chechengwang.bean.request.AgencyPromotionDetailReq;
import com.syratix.chechengwang.bean.request.AgencyPromotionListReq;
import com.syratix.chechengwang.bean.response.AgencyCompanyIntroduceResp;
import com.syratix.chechengwang.bean.response.AgencyListResp;
import com.syratix.chechengwang.bean.response.AgencyModelResp;
import com.syratix.chechengwang.bean.response.AgencyPromotionDetailResp;
import com.syratix.chechengwang.bean.response.AgencyPromotionItem;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AgencyRepository {

    /**
     * Passes the caller-built request straight through, without filling or checking any of its
     * fields.
     */
    public Observable<BaseModel<AgencyListResp>> getAgencies(AgencyNewReq req) {

        return ApiManager.getCommonService().getAgencies(req);

    }

    //经销商简介
    public Observable<BaseModel<AgencyCompanyIntroduceResp>> getAgencyCompanyIntroduce(String dealerId) {
        // The dealer id goes under the query key "dealerId", the same key getAgencyCarSeries
        // uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("dealerId", dealerId);
        return ApiManager.getCommonService().getAgencyCompanyIntroduce(map);
    }

    //经销商优惠活动
    public Observable<BaseModel<ArrayList<AgencyPromotionItem>>> getAgencyPromotionList(String dealerId, int pageIndex, int pageSize) {
        // Paging values go into the request unchanged, so whether pageIndex starts at 0 or 1 is
        // settled between the caller and the server.
        AgencyPromotionListReq agencyPromotionListReq = new AgencyPromotionListReq(dealerId, pageIndex, pageSize);
        return ApiManager.getCommonService().getAgencyPromotionList(agencyPromotionListReq);
    }

    //优惠活动详情
    public Observable<BaseModel<AgencyPromotionDetailResp>> getAgencyPromotionDetail(String dealerId, String itemId) {
        // The item id travels together with the dealer id in one request object; neither is
        // checked here.
        AgencyPromotionDetailReq agencyPromotionDetailReq = new AgencyPromotionDetailReq(dealerId, itemId);
        return ApiManager.getCommonService().getAgencyPromotionDetail(agencyPromotionDetailReq);
    }

    //经销商车型详情
    public Observable<BaseModel<AgencyModelResp>> getAgencyModelDetail(String dealerId, String carSeriesId, String carModelId) {
        // The request constructor takes (carModelId, carSeriesId, dealerId), the reverse of this
        // method's parameter order.
        AgencyModelReq agencyModelReq = new AgencyModelReq(carModelId, carSeriesId, dealerId);
        return ApiManager.getCommonService().getAgencyModelDetail(agencyModelReq);
    }

    //4S车系
    public Observable<BaseModel<List<AgencyCarSeries>>> getAgencyCarSeries(String dealerId) {
        // Built the same way as the introduction query: one entry keyed "dealerId". HashMap
        // accepts a null value, so a null dealerId is sent as is.
        Map<String, String> map = new HashMap<>();
        map.put("dealerId", dealerId);
        return ApiManager.getCommonService().getAgencyCarSeries(map);
    }
}
