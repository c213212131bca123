/*
 * Loads the home screen data: the tab list, a category's list and further pages of it. Each call
 * passes a request built from the category id, plus the page index for more pages, to the common
 * API service.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.request.HomeCategoryMoreReq;
import com.syratix.chechengwang.bean.request.HomeCategoryReq;
import com.syratix.chechengwang.bean.response.HomeIndexResp;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import rx.Observable;

public class HomeRepository {
    public Observable<BaseModel<HomeIndexResp>> getHomeCategoryList(String categoryId) {
        HomeCategoryReq homeCategoryReq = new HomeCategoryReq(categoryId);
        return ApiManager.getCommonService().getHomeCategoryList(homeCategoryReq);
    }

    public Observable<BaseModel<HomeIndexResp>> getHomeCategoryMore(String categoryId, int pageIndex) {
        // Unlike getHomeCategoryList, this request carries a page index, and later pages come from
        // a separate endpoint.
        HomeCategoryMoreReq homeCategoryMoreReq = new HomeCategoryMoreReq(categoryId, pageIndex);
        return ApiManager.getCommonService().getHomeCategoryMore(homeCategoryMoreReq);
    }

    public Observable<BaseModel<HomeTabResp>> getHomeTabs() {
        return ApiManager.getCommonService().getHomeTabs();
    }
}
