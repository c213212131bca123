/*
 * Keeps the comparison list in the local greenDAO database and fetches spec parameters from the
 * server, either for a whole series or for chosen models. Local writes run synchronously on the
 * calling thread. loadCompareCars and the parameter calls instead return Observables.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.CompareCarModelEntityDao;
import com.syratix.chechengwang.bean.request.CarParamsByModelReq;
import com.syratix.chechengwang.bean.request.CarParamsBySeriesReq;
import com.syratix.chechengwang.bean.response.CarParamsResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class CompareCarRepository {

    public CompareCarModelEntity addCompareCar(long modelId, String name, String seriesName) {
        // Each new entry is stamped with the current Date and inserted or replaced through the
        // session, which overwrites any stored row with the same key.
        CompareCarModelEntity compareCarModelEntity = new CompareCarModelEntity(modelId, name, seriesName, true, new Date());
        App.getInstance().getDaoSession().insertOrReplace(compareCarModelEntity);
        return compareCarModelEntity;
    }

    public Observable<List<CompareCarModelEntity>> loadCompareCars() {
        // Entries come back with the newest insert time first; the rx query runs when the caller
        // subscribes.
        return App.getInstance().getDaoSession().getCompareCarModelEntityDao().queryBuilder().orderDesc(CompareCarModelEntityDao.Properties.InsertTime).rx().list();
    }

    public Observable<BaseModel<ArrayList<CarParamsResp.DataBean>>> getCarParamsBySeries(String carSeriesIds) {
        CarParamsBySeriesReq carParamsReq = new CarParamsBySeriesReq(carSeriesIds);
        return ApiManager.getCommonService().getCarParams(carParamsReq);
    }

    /**
     * Both parameter calls hit the same endpoint: series ids go as one string, model ids as a
     * list.
     */
    public Observable<BaseModel<ArrayList<CarParamsResp.DataBean>>> getCarParamsByModels(ArrayList<String> carModels) {
        CarParamsByModelReq carParamsReq = new CarParamsByModelReq(carModels);
        return ApiManager.getCommonService().getCarParams(carParamsReq);
    }

    public void saveCompareCar(CompareCarModelEntity compareCarModelEntity) {
        App.getInstance().getDaoSession().getCompareCarModelEntityDao().insertOrReplace(compareCarModelEntity);
    }

    public void deleteCompareCars(Iterable<Long> ids) {
        // Deletes all given keys in one transaction; keys with no matching row delete nothing.
        App.getInstance().getDaoSession().getCompareCarModelEntityDao().deleteByKeyInTx(ids);
    }
}
