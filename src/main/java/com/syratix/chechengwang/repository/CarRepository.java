/*
 * Exposes the car catalogue endpoints: brands, series, models, filter search and its conditions,
 * new cars, group types and sales ranking. Most methods hand a request object or map straight to
 * the common API service. getCarListByYear and getFindCarModels also regroup the year-grouped
 * response into RealCarOfYear lists, using the same steps in both. Nothing is stored between
 * calls.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandWrap;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.bean.CarInfo;
import com.syratix.chechengwang.bean.CarOfYear;
import com.syratix.chechengwang.bean.CarType;
import com.syratix.chechengwang.bean.FindCarByGroup;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.bean.GroupType;
import com.syratix.chechengwang.bean.NewCar;
import com.syratix.chechengwang.bean.RealCarOfYear;
import com.syratix.chechengwang.bean.request.CarModelDetailReq;
import com.syratix.chechengwang.bean.request.CarReq;
import com.syratix.chechengwang.bean.request.CarSeriesDetailReq;
import com.syratix.chechengwang.bean.request.CarSeriesReq;
import com.syratix.chechengwang.bean.request.FindCarByGroupReq;
import com.syratix.chechengwang.bean.response.CarConditionResp;
import com.syratix.chechengwang.bean.response.CarModelDetailResp;
import com.syratix.chechengwang.bean.response.CarSeriesDetailResp;
import com.syratix.chechengwang.bean.response.FindCarCountResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CarRepository {

    /**
     * The calls without parameters (brands, find-car page data, new cars, conditions and group
     * types) pass no request object or map from this class.
     */
    public Observable<BaseModel<List<Brand>>> getBrands() {
        return ApiManager.getCommonService().getBrands();
    }

    public Observable<BaseModel<List<CarType>>> getCarTypeList(CarReq carReq) {
        return ApiManager.getCommonService().getCarTypeList(carReq);
    }

    public Observable<BaseModel<List<BrandWrap>>> getCarSeriesList(CarSeriesReq carSeriesReq) {
        return ApiManager.getCommonService().getCarSeriesList(carSeriesReq);
    }

    /**
     * getCarTypeByGroup and getFindCarResult share the FindCarByGroup response type but use
     * different endpoints and inputs.
     */
    public Observable<BaseModel<FindCarByGroup>> getCarTypeByGroup(FindCarByGroupReq findCarByGroupReq) {
        return ApiManager.getCommonService().getCarTypeByGroup(findCarByGroupReq);
    }

    public Observable<BaseModel<CarSeriesDetailResp>> getCarSeriesDetail(String carSeriesId, String cityId) {
        CarSeriesDetailReq carSeriesDetailReq = new CarSeriesDetailReq(carSeriesId, cityId);
        return ApiManager.getCommonService().getCarSeriesDetail(carSeriesDetailReq);
    }

    public Observable<BaseModel<CarModelDetailResp>> getCarModelDetail(String carModelId, String cityId, String lat, String lon) {
        // Location goes as lat and lon strings alongside the city id, with no conversion or check
        // here.
        CarModelDetailReq carModelDetailReq = new CarModelDetailReq(carModelId, cityId, lat, lon);

        return ApiManager.getCommonService().getCarModelDetail(carModelDetailReq);
    }


    /**
     * The map's values are lists of strings, so one condition key can carry several selected
     * values.
     */
    public Observable<BaseModel<FindCarCountResp>> getFindCarCount(HashMap<String, ArrayList<String>> params) {
        return ApiManager.getCommonService().getFindCarCount(params);
    }

    public Observable<BaseModel<FindPageData>> getFindCarPageData() {
        return ApiManager.getCommonService().getFindCarPageData();
    }


    public Observable<BaseModel<List<RealCarOfYear>>> getCarListByYear(String year, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", year);
        map.put("typeId", type);
        return ApiManager.getCommonService().getCarListByType(map).map(new Func1<BaseModel<List<CarOfYear>>, BaseModel<List<RealCarOfYear>>>() {
            @Override
            public BaseModel<List<RealCarOfYear>> call(BaseModel<List<CarOfYear>> listBaseModel) {
                // Flattens each year group's CarInfo entries into one car list, keeps groups in
                // server order and moves the 停售 group to the end. Example: groups 2019 (infos with
                // 2 and 1 cars), 停售 (1 car) and 2018 (empty) give [2019 with 3 cars, 2018 with
                // none, 停售 with 1 car].
                List<CarOfYear> carOfYears = listBaseModel.data;

                List<Car> cars = null;

                List<RealCarOfYear> realCarOfYears = new ArrayList<>();

                if (!CheckUtil.isCollectionEmpty(carOfYears)) {
                    for (CarOfYear carOfYear : carOfYears) {

                        List<Car> carList = new ArrayList<>();
                        {
                            List<CarInfo> carInfos = carOfYear.getCarInfos();
                            if (!CheckUtil.isCollectionEmpty(carInfos)) {
                                for (CarInfo carInfo : carInfos) {
                                    // Only in the 停售 group does each car take its CarInfo's title.
                                    // The title is set on the response's own Car objects before
                                    // they are added.
                                    if ("停售".equals(carOfYear.getYear())) {
                                        for (Car car : carInfo.getCars()) {
                                            car.setTitle(carInfo.getTitle());
                                        }
                                    }
                                    // getCars is added without a null check, so every CarInfo must
                                    // carry a car list.
                                    carList.addAll(carInfo.getCars());
                                }
                            }
                        }

                        //停售要单独处理
                        if ("停售".equals(carOfYear.getYear())) {
                            // If the response has more than one 停售 group, only the cars of the
                            // last one are kept.
                            cars = carList;
                        } else {
                            realCarOfYears.add(new RealCarOfYear(carOfYear.getYear(), carList));
                        }
                    }
                }

                // A 停售 group with no cars is dropped, while an empty dated group is still added.
                if (!CheckUtil.isCollectionEmpty(cars)) {
                    realCarOfYears.add(new RealCarOfYear("停售", cars));
                }


                // code and msg are copied from the response. When its data is null or empty, the
                // result carries an empty list, not null.
                BaseModel<List<RealCarOfYear>> result = new BaseModel<>();
                result.code = listBaseModel.code;
                result.msg = listBaseModel.msg;
                result.data = realCarOfYears;
                return result;
            }
        });
    }

    /**
     * Filter conditions go as an Object map, so values are not limited to strings as they are in
     * getFindCarCount.
     */
    public Observable<BaseModel<FindCarByGroup>> getFindCarResult(HashMap<String, Object> params) {
        return ApiManager.getCommonService().getFindCarResultByCondition(params);
    }

    public Observable<BaseModel<List<NewCar>>> getNewCars() {
        return ApiManager.getCommonService().getNewCars();
    }

    public Observable<BaseModel<List<RealCarOfYear>>> getFindCarModels(HashMap<String, Object> params) {
        // Same regrouping as getCarListByYear, applied to the filter-search model result: dated
        // groups in server order, then one 停售 group with titled cars if it has any.
        return ApiManager.getCommonService().getFindCarModelByCondition(params).map(new Func1<BaseModel<List<CarOfYear>>, BaseModel<List<RealCarOfYear>>>() {
            @Override
            public BaseModel<List<RealCarOfYear>> call(BaseModel<List<CarOfYear>> listBaseModel) {
                List<CarOfYear> carOfYears = listBaseModel.data;

                List<Car> cars = null;

                List<RealCarOfYear> realCarOfYears = new ArrayList<>();

                if (!CheckUtil.isCollectionEmpty(carOfYears)) {
                    for (CarOfYear carOfYear : carOfYears) {

                        List<Car> carList = new ArrayList<>();
                        {
                            List<CarInfo> carInfos = carOfYear.getCarInfos();
                            if (!CheckUtil.isCollectionEmpty(carInfos)) {
                                for (CarInfo carInfo : carInfos) {
                                    if ("停售".equals(carOfYear.getYear())) {
                                        for (Car car : carInfo.getCars()) {
                                            car.setTitle(carInfo.getTitle());
                                        }
                                    }
                                    carList.addAll(carInfo.getCars());
                                }
                            }
                        }

                        //停售要单独处理
                        if ("停售".equals(carOfYear.getYear())) {
                            cars = carList;
                        } else {
                            realCarOfYears.add(new RealCarOfYear(carOfYear.getYear(), carList));
                        }
                    }
                }

                if (!CheckUtil.isCollectionEmpty(cars)) {
                    realCarOfYears.add(new RealCarOfYear("停售", cars));
                }


                BaseModel<List<RealCarOfYear>> result = new BaseModel<>();
                result.code = listBaseModel.code;
                result.msg = listBaseModel.msg;
                result.data = realCarOfYears;
                return result;
            }
        });
    }

    public Observable<BaseModel<CarConditionResp>> getFindCarCondition() {
        return ApiManager.getCommonService().getFindCarCondition();
    }

    public Observable<BaseModel<List<GroupType>>> getGroupTypes(){
        return ApiManager.getCommonService().getGroupTypes();
    }

    /**
     * Sales ranking of one tab (type "1" 轿车, "2" SUV, "3" MPV).
     */
    public Observable<BaseModel<List<com.syratix.chechengwang.bean.RankingCar>>> getSaleRanking(String type) {
        // The tab value is sent as is under "type"; nothing here limits it to the listed values.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return ApiManager.getCommonService().getSaleRanking(map);
    }
}
