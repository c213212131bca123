/*
 * Fetches the region list of provinces, cities and counties from the server against a stored
 * version number. When new areas arrive, it saves the new version and refreshes the cached city
 * list. loadAreas is the only method that calls the network; loadAreaTree and loadAreaList just
 * map its result. Because of that, each subscription to either of them also runs the cache update.
 * The cache in AppDataCache and the version in AppSettings are shared with the rest of the app.
 */
package com.syratix.chechengwang.repository;

import com.socks.library.KLog;
import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.bean.response.AreaDataResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.AppSettings;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AreaRepository {

    /**
     * Type codes on Area: 1 is a province, 2 a city and 3 a county. loadAreaTree matches against
     * these fields.
     */
    private final int cityType = 2;
    private final int provinceType = 1;
    private final int countyType = 3;

    /**
     * Keeps only city entries (type 2) and sorts them by first letter, so a response with no areas
     * gives an empty list. The comparison calls compareTo on getFirstLetter, so every city needs a
     * non-null first letter.
     */
    private List<Area> filterCities(BaseModel<AreaDataResp> areavsBaseModel) {
        List<Area> cityList = new ArrayList<>();
        List<Area> areas = areavsBaseModel.data.getAreas();
        if (!CheckUtil.isCollectionEmpty(areas)) {
            for (Area area : areas) {
                if (area.getType() == 2) {
                    cityList.add(area);
                }
            }
        }
        Collections.sort(cityList, new Comparator<Area>() {
            @Override
            public int compare(Area area1, Area area2) {
                return area1.getFirstLetter().compareTo(area2.getFirstLetter());
            }
        });
        return cityList;
    }

    public Observable<BaseModel<AreaDataResp>> loadAreas() {
        // The stored version is kept only if both the cached tree and the cached city list are
        // present and non-empty. Either check failing resets it to 0 below.
        int areaVersion = AppSettings.getAreaVersion();
        // request the full area data again when the local cache is missing
        AreaTree areaTree = AppDataCache.getAreaInfo();
        if (areaTree == null || areaTree.provinces == null || areaTree.provinces.size() == 0) {
            areaVersion = 0;
        }
        List<Area> areaList = AppDataCache.getCityList();

        if (areaList == null || areaList.size() == 0) {
            areaVersion = 0;
        }
        Map<String, String> params = new HashMap<>();
        // Sent as a string under "areav". For example, stored version 5 with an empty city cache
        // sends "0".
        params.put("areav", "" + areaVersion);
        return ApiManager.getCommonService().getAreaData(params).map(new Func1<BaseModel<AreaDataResp>, BaseModel<AreaDataResp>>() {
            @Override
            public BaseModel<AreaDataResp> call(BaseModel<AreaDataResp> areavsBaseModel) {
                KLog.d("sam debug", "getAreavs areaDataRespBaseModel.data.getAreas() is null"+ (areavsBaseModel.data.getAreas() == null || areavsBaseModel.data.getAreas().size() == 0));
                // Only a response with areas is marked as not from cache, saves its returned
                // version and replaces the cached city list. An empty list leaves all three
                // untouched, so the next call sends the same version again.
                if (!CheckUtil.isCollectionEmpty(areavsBaseModel.data.getAreas())) {
                    areavsBaseModel.data.setFromCache(false);
                    AppSettings.setAreaVersion(areavsBaseModel.data.getAreav());
                    AppDataCache.setCityList(filterCities(areavsBaseModel));
                }
                return areavsBaseModel;
            }
        });
    }


    public Observable<BaseModel<AreaTree>> loadAreaTree() {
        return loadAreas().map(new Func1<BaseModel<AreaDataResp>, BaseModel<AreaTree>>() {
            @Override
            public BaseModel<AreaTree> call(BaseModel<AreaDataResp> areavsBaseModel) {
                // Builds parallel lists: cities.get(i) holds the cities of provinces.get(i), and
                // counties.get(i).get(j) holds the counties of that province's j-th city. Example:
                // province A with cities a1 and a2, and county x under a1, gives cities [[a1,a2]]
                // and counties [[[x],[]]].
                BaseModel<AreaTree> result = new BaseModel<>();
                AreaTree areaTree = new AreaTree();
                List<Area> areas = areavsBaseModel.data.getAreas();
                List<Area> provinces = new ArrayList<>();
                List<List<Area>> citiesList = new ArrayList<>();
                List<List<List<Area>>> countiesListList = new ArrayList<>();

                List<Area> citys = new ArrayList<>();
                List<Area> counties = new ArrayList<>();

                // When the response has no areas, result stays a fresh BaseModel with no code, msg
                // or data copied into it.
                if (!CheckUtil.isCollectionEmpty(areas)) {
                    for (Area area : areas) {
                        if (area.getType() == provinceType) {
                            provinces.add(area);
                        } else if (area.getType() == cityType) {
                            citys.add(area);
                        } else if (area.getType() == countyType) {
                            counties.add(area);
                        }
                    }

                    for (Area province : provinces) {
                        List<Area> cities = new ArrayList<>();
                        List<List<Area>> countiesList = new ArrayList<>();
                        for (Area city : citys) {
                            // A city whose parent id matches no province is left out of the tree.
                            // So is a county whose parent id matches no kept city.
                            if (province.getId() == city.getParentId()) {
                                cities.add(city);

                                List<Area> countyList = new ArrayList<>();
                                for (Area county : counties) {
                                    if (county.getParentId() == city.getId()) {
                                        countyList.add(county);
                                    }
                                }
                                countiesList.add(countyList);

                            }
                        }
                        countiesListList.add(countiesList);
                        citiesList.add(cities);
                    }
                    areaTree.provinces = provinces;
                    areaTree.cities = citiesList;
                    areaTree.counties = countiesListList;
                    result.code = areavsBaseModel.code;
                    result.msg = areavsBaseModel.msg;
                    result.data = areaTree;
                }
                return result;
            }
        });
    }

    public Observable<BaseModel<List<Area>>> loadAreaList() {
        return loadAreas().map(new Func1<BaseModel<AreaDataResp>, BaseModel<List<Area>>>() {
            @Override
            public BaseModel<List<Area>> call(BaseModel<AreaDataResp> areavsBaseModel) {
                // The list returned is read from AppDataCache, not taken from the response.
                // loadAreas has already replaced it when the response had areas; otherwise it is
                // the earlier cached list, which may be null.
                List<Area> cityList = new ArrayList<>();
                cityList = AppDataCache.getCityList();
                BaseModel<List<Area>> result = new BaseModel<>();
                result.code = areavsBaseModel.code;
                result.msg = areavsBaseModel.msg;
                result.data = cityList;
                return result;
            }
        });
    }

}
