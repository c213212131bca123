package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.bean.CarImageWrap;
import com.syratix.chechengwang.bean.request.CarImageReq;
import com.syratix.chechengwang.bean.request.CarImageTypeReq;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * Pass-through calls to the common API service, with no caching or mapping.
 */
public class CarImageRepository {
    public Observable<BaseModel<CarImageWrap>> getCarImages(CarImageReq modelReq) {
        return ApiManager.getCommonService().getCarImages(modelReq);
    }

    public Observable<BaseModel<ArrayList<CarImageType>>> getCarImageTypes(CarImageTypeReq modelReq) {
        return ApiManager.getCommonService().getCarImagesTypes(modelReq);
    }
}
