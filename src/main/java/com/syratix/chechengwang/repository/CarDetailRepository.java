package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.request.DetailReq;
import com.syratix.chechengwang.bean.response.DetailResp;
import com.syratix.chechengwang.bean.response.WeMediaDetailResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.HashMap;

import rx.Observable;

public class CarDetailRepository {
    /**
     * wechatDis is set on the request as its model value.
     */
    public Observable<BaseModel<DetailResp>> getDetail(String carSeriesId, int wechatDis) {
        DetailReq detailReq = new DetailReq(carSeriesId);
        detailReq.setModel(wechatDis);
        return ApiManager.getCommonService().getDetail(detailReq);
    }

    /**
     * The id is sent under "aid", and wechatDis is sent as "model" in string form.
     */
    public Observable<BaseModel<WeMediaDetailResp>> getWeMediaDetail(String carSeriesId, int wechatDis) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("aid", carSeriesId);
        map1.put("model", String.valueOf(wechatDis));
        return ApiManager.getCommonService().getWeMediaDetail(map1);
    }
}
