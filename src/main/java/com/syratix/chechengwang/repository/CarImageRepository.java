/*
 * Passes prebuilt image and image-category requests to the common API service and returns its
 * Observables unchanged. The category call yields a list of CarImageType; the image call yields
 * one CarImageWrap.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.bean.CarImageWrap;
import com.syratix.chechengwang.bean.request.CarImageReq;
import com.syratix.chechengwang.bean.request.CarImageTypeReq;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.ArrayList;

import rx.Observable;

public class CarImageRepository {
    public Observable<BaseModel<CarImageWrap>> getCarImages(CarImageReq req) {
        return ApiManager.getCommonService().getCarImages(req);
    }

    public Observable<BaseModel<ArrayList<CarImageType>>> getCarImageTypes(CarImageTypeReq req) {
        return ApiManager.getCommonService().getCarImagesTypes(req);
    }
}
