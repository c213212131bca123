/*
 * Serves as the data side of the color contract. It passes the caller's parameter map unchanged to
 * the color endpoint, adding no keys and keeping no state.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.contract.ColorContract;
import com.syratix.chechengwang.bean.response.ColorResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.Map;

import rx.Observable;

public class ColorRepository implements ColorContract.ColorModel {
    @Override
    public Observable<BaseModel<ColorResp>> requestColors(Map<String, String> params) {
        return ApiManager.getCommonService().getColor(params);
    }
}
