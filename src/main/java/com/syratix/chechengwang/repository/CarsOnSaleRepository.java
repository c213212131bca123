/*
 * Fetches the cars a dealer has on sale by sending its id under the "dealerId" key, the same key
 * AgencyRepository uses, and returns the service Observable.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.CarsOnSaleInfo;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CarsOnSaleRepository {

    public Observable<BaseModel<List<CarsOnSaleInfo>>> getCarsOnSale(String dealerId) {
        Map<String,String> map=new HashMap<>();
        map.put("dealerId",dealerId);
        return ApiManager.getCommonService().getCarsOnSale(map);
    }
}
