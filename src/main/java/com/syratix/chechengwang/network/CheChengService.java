/*
 * Declares the app's server API for Retrofit: each method is one endpoint and returns an RxJava 1
 * Observable of BaseModel around a typed payload, and ApiManager creates the single shared
 * implementation. Nothing is sent until the Observable is subscribed. Calls typed as a bare
 * BaseModel carry no typed data, so only code and msg matter, and calls without a parameter post
 * with no body. Two request shapes can share one path: getCarParams is overloaded, and
 * getWomSeriesHead reuses the getWomHeadByCarSeries endpoint with another response class.
 */
package com.syratix.chechengwang.network;

import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.bean.AgencyLowPrice;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandWrap;
import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.bean.CarImageWrap;
import com.syratix.chechengwang.bean.CarOfYear;
import com.syratix.chechengwang.bean.CarType;
import com.syratix.chechengwang.bean.CarsOnSaleInfo;
import com.syratix.chechengwang.bean.CommentHistory;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.FindCarByGroup;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.bean.GroupType;
import com.syratix.chechengwang.bean.NewCar;
import com.syratix.chechengwang.bean.request.*;
import com.syratix.chechengwang.bean.response.*;
import com.syratix.commonlib.update.AppUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Every call is a POST to api/&lt;method name&gt; with its request bean or map as JSON body, so the
 * server routes by method name. A new call is one more method here and one handler there.
 */
public interface CheChengService {
    @POST("api/getAgencies")
    Observable<BaseModel<AgencyListResp>> getAgencies(@Body AgencyNewReq req);

    /**
     * A plain map body: its keys are not checked here, so a misspelt key reaches the server
     * unchanged.
     */
    @POST("api/getAgencyCompanyIntroduce")
    Observable<BaseModel<AgencyCompanyIntroduceResp>> getAgencyCompanyIntroduce(@Body Map<String, String> map);

    /**
     * The data field is the ArrayList itself, with no wrapper object around the list.
     */
    @POST("api/getAgencyPromotionList")
    Observable<BaseModel<ArrayList<AgencyPromotionItem>>> getAgencyPromotionList(@Body AgencyPromotionListReq req);

    @POST("api/getAgencyPromotionDetail")
    Observable<BaseModel<AgencyPromotionDetailResp>> getAgencyPromotionDetail(@Body AgencyPromotionDetailReq req);

    @POST("api/getAgencyModelDetail")
    Observable<BaseModel<AgencyModelResp>> getAgencyModelDetail(@Body AgencyModelReq req);

    @POST("api/getAgencyCarSeries")
    Observable<BaseModel<List<AgencyCarSeries>>> getAgencyCarSeries(@Body Map<String, String> map);

    @POST("api/getAreaData")
    Observable<BaseModel<AreaDataResp>> getAreaData(@Body Map<String, String> map);

    /**
     * Three article queries share ArticleResp: by series here, by type below, and searchArticles
     * with ArticleMoreReq.
     */
    @POST("api/getCarSeriesArticles")
    Observable<BaseModel<ArticleResp>> getCarSeriesArticles(@Body CarSeriesArticlesReq req);

    /**
     * The path text must match the server's route exactly, including its spelling.
     */
    @POST("api/getCarTypeArcticles")
    Observable<BaseModel<ArticleResp>> getCarTypeArcticles(@Body CarTypeArticlesReq req);

    @POST("api/getDetail")
    Observable<BaseModel<DetailResp>> getDetail(@Body DetailReq req);

    @POST("api/getWeMediaDetail")
    Observable<BaseModel<WeMediaDetailResp>> getWeMediaDetail(@Body Map<String, String> map);

    @POST("api/getCarImages")
    Observable<BaseModel<CarImageWrap>> getCarImages(@Body CarImageReq req);

    @POST("api/getCarImagesTypes")
    Observable<BaseModel<ArrayList<CarImageType>>> getCarImagesTypes(@Body CarImageTypeReq req);

    /**
     * Takes no parameter, so the POST goes out without a body; getFindCarPageData, getNewCars,
     * getFindCarCondition, getGroupTypes, getHotKeys and getHomeTabs work the same way.
     */
    @POST("api/getBrands")
    Observable<BaseModel<List<Brand>>> getBrands();

    @POST("api/getCarTypeList")
    Observable<BaseModel<List<CarType>>> getCarTypeList(@Body CarReq req);

    @POST("api/getCarSeriesList")
    Observable<BaseModel<List<BrandWrap>>> getCarSeriesList(@Body CarSeriesReq req);

    /**
     * Shares the FindCarByGroup result type with getFindCarResultByCondition, so one response
     * shape serves both.
     */
    @POST("api/getCarTypeByGroup")
    Observable<BaseModel<FindCarByGroup>> getCarTypeByGroup(@Body FindCarByGroupReq req);

    @POST("api/getCarSeriesDetail")
    Observable<BaseModel<CarSeriesDetailResp>> getCarSeriesDetail(@Body CarSeriesDetailReq req);

    @POST("api/getCarModelDetail")
    Observable<BaseModel<CarModelDetailResp>> getCarModelDetail(@Body CarModelDetailReq req);

    /**
     * Each map entry becomes one key holding an array of strings, so several values for one
     * condition travel together.
     */
    @POST("api/getFindCarCount")
    Observable<BaseModel<FindCarCountResp>> getFindCarCount(@Body HashMap<String, ArrayList<String>> params);

    @POST("api/getFindCarPageData")
    Observable<BaseModel<FindPageData>> getFindCarPageData();

    @POST("api/getCarListByType")
    Observable<BaseModel<List<CarOfYear>>> getCarListByType(@Body Map<String, String> map);

    /**
     * Object values let one map mix strings, numbers and lists in the same body.
     */
    @POST("api/getFindCarResultByCondition")
    Observable<BaseModel<FindCarByGroup>> getFindCarResultByCondition(@Body HashMap<String, Object> params);

    @POST("api/getNewCars")
    Observable<BaseModel<List<NewCar>>> getNewCars();

    @POST("api/getFindCarModelByCondition")
    Observable<BaseModel<List<CarOfYear>>> getFindCarModelByCondition(@Body HashMap<String, Object> params);

    @POST("api/getFindCarCondition")
    Observable<BaseModel<CarConditionResp>> getFindCarCondition();

    @POST("api/getGroupTypes")
    Observable<BaseModel<List<GroupType>>> getGroupTypes();

    @POST("api/getCarsOnSale")
    Observable<BaseModel<List<CarsOnSaleInfo>>> getCarsOnSale(@Body Map<String, String> map);

    @POST("api/getColor")
    Observable<BaseModel<ColorResp>> getColor(@Body Map<String, String> map);

    /**
     * The comment list and getCommentReplyList parse into the same ArticleCommentResp.
     */
    @POST("api/getArticleCommentList")
    Observable<BaseModel<ArticleCommentResp>> getArticleCommentList(@Body Map<String, String> map);

    @POST("api/getArticleCommentHistory")
    Observable<BaseModel<ArrayList<CommentHistory>>> getArticleCommentHistory(@Body Map<String, String> map);

    @POST("api/addArticleComment")
    Observable<BaseModel> addArticleComment(@Body Map<String, String> map);

    @POST("api/getCommentReplyList")
    Observable<BaseModel<ArticleCommentResp>> getCommentReplyList(@Body Map<String, String> map);

    /**
     * Both getCarParams overloads post to the same path; Java picks one by the request's static
     * type, so the server must accept either body shape.
     */
    @POST("api/getCarParams")
    Observable<BaseModel<ArrayList<CarParamsResp.DataBean>>> getCarParams(@Body CarParamsBySeriesReq req);

    @POST("api/getCarParams")
    Observable<BaseModel<ArrayList<CarParamsResp.DataBean>>> getCarParams(@Body CarParamsByModelReq req);

    /**
     * List and More share HomeIndexResp, so one response type covers the first page and the later
     * ones.
     */
    @POST("api/getHomeCategoryList")
    Observable<BaseModel<HomeIndexResp>> getHomeCategoryList(@Body HomeCategoryReq req);

    @POST("api/getHomeCategoryMore")
    Observable<BaseModel<HomeIndexResp>> getHomeCategoryMore(@Body HomeCategoryMoreReq req);

    @POST("api/pushClueID")
    Observable<BaseModel> pushClueID(@Body Map<String, String> map);

    @POST("api/getCarWiki")
    Observable<BaseModel<ArrayList<DetailContent>>> getCarWiki(@Body Map<String, String> map);

    @POST("api/getShopDetail")
    Observable<BaseModel<AgencyDetailResp>> getShopDetail(@Body Map<String, String> map);

    @POST("api/getAgenciesForLowestPrice")
    Observable<BaseModel<AgencyLowPrice>> getAgenciesForLowestPrice(@Body LowestPriceReq req);

    @POST("api/askPrice")
    Observable<BaseModel<AskPriceResp>> askPrice(@Body SubmitInfoReq req);

    @POST("api/getCarSeriesByFactory")
    Observable<BaseModel<CarSeriesByFactoryResp>> getCarSeriesByFactory(@Body Map<String, String> map);

    @POST("api/smsNotify")
    Observable<BaseModel> smsNotify(@Body SmsReq req);

    @POST("api/getBrandIntroduction")
    Observable<BaseModel<BrandIntroductionResp>> getBrandIntroduction(@Body BrandIntroductionReq req);

    /**
     * AppUpdateInfo comes from the package com.syratix.commonlib.update, outside this app's own
     * beans.
     */
    @POST("api/update")
    Observable<BaseModel<AppUpdateInfo>> update(@Body UpdateReq req);

    @POST("api/addFeedback")
    Observable<BaseModel> addFeedback(@Body Map<String, String> map);

    @POST("api/openMessage")
    Observable<BaseModel> openMessage(@Body Map<String, String> map);

    @POST("api/receiveMessage")
    Observable<BaseModel> receiveMessage(@Body Map<String, String> map);

    /**
     * pushDevice, openMessage and receiveMessage all return a bare BaseModel, so callers can read
     * nothing beyond code and msg.
     */
    @POST("api/pushDevice")
    Observable<BaseModel> pushDevice(@Body Map<String, String> map);

    @POST("api/getSaleRanking")
    Observable<BaseModel<List<com.syratix.chechengwang.bean.RankingCar>>> getSaleRanking(@Body Map<String, String> map);

    /**
     * Hot keys need no input, while getTipKeys below posts a map and returns the same SearchKey
     * list type.
     */
    @POST("api/getHotKeys")
    Observable<BaseModel<List<com.syratix.chechengwang.bean.SearchKey>>> getHotKeys();

    @POST("api/getTipKeys")
    Observable<BaseModel<List<com.syratix.chechengwang.bean.SearchKey>>> getTipKeys(@Body Map<String, String> map);

    @POST("api/searchResults")
    Observable<BaseModel<SearchResp>> searchResults(@Body Map<String, String> map);

    @POST("api/searchArticles")
    Observable<BaseModel<ArticleResp>> searchArticles(@Body ArticleMoreReq req);
    @POST("api/getWomDetail")
    Observable<BaseModel<WOMDetailResp>> getWomDetail(@Body WordOfMouthDetailReq req);

    /**
     * Same path and request as getWomSeriesHead: the server's JSON is parsed as WOMCarResp here
     * and as WordOfMouthHeadResp there, so both classes must fit that answer.
     */
    @POST("api/getWomHeadByCarSeries")
    Observable<BaseModel<WOMCarResp>> getWomHeadByCarSeries(@Body WordOfMouthHeadByCarSeriesReq req);

    @POST("api/getWomHeadByCarSeries")
    Observable<BaseModel<WordOfMouthHeadResp>> getWomSeriesHead(@Body WordOfMouthHeadByCarSeriesReq req);

    @POST("api/getWomHeadByCarType")
    Observable<BaseModel<WordOfMouthHeadResp>> getWomHeadByCarType(@Body WOMHeadByCarTypeReq req);

    /**
     * The series and type lookups share WordOfMouthResp but take different request beans.
     */
    @POST("api/getWomByCarSeries")
    Observable<BaseModel<WordOfMouthResp>> getWomByCarSeries(@Body WordOfMouthByCarSeriesReq req);

    @POST("api/getWomByCarType")
    Observable<BaseModel<WordOfMouthResp>> getWomByCarType(@Body WOMByCarTypeReq req);

    @POST("api/getWeMediaOfAuthor")
    Observable<BaseModel<WeMediaOfAuthorResp>> getWeMediaOfAuthor(@Body WeMediaReq req);
    /**
     * The typed part is empty; success or failure shows only in the envelope's code and msg.
     */
    @POST("api/sendVerifyCode")
    Observable<BaseModel> sendVerifyCode(@Body Map<String, String> map);

    /**
     * register, login, thirdPartyLogin and each update call return a full User rather than just
     * the changed field.
     */
    @POST("api/register")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> register(@Body RegisterReq req);

    @POST("api/login")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> login(@Body Map<String, String> map);

    @POST("api/thirdPartyLogin")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> thirdPartyLogin(@Body Map<String, String> map);

    @POST("api/updatePhoneNum")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> updatePhoneNum(@Body Map<String, String> map);

    @POST("api/updateNickName")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> updateNickName(@Body Map<String, String> map);

    @POST("api/updateRegion")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> updateRegion(@Body Map<String, String> map);

    @POST("api/updateSex")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> updateSex(@Body Map<String, String> map);

    /**
     * Returns only the stored image URL in UploadAvatarResp, whereas updateHead returns a User.
     */
    @POST("api/uploadAvatar")
    Observable<BaseModel<UploadAvatarResp>> uploadAvatar(@Body Map<String, String> map);

    @POST("api/updateHead")
    Observable<BaseModel<com.syratix.chechengwang.bean.User>> updateHead(@Body Map<String, String> map);

    @POST("api/getFavourList")
    Observable<BaseModel<FavourListResp>> getFavourList(@Body Map<String, String> map);
    @POST("api/getHomeTabs")
    Observable<BaseModel<HomeTabResp>> getHomeTabs();

    /**
     * Adding returns an AddFavourResp payload, while deleteFavour below returns a bare envelope
     * with no typed data.
     */
    @POST("api/addFavour")
    Observable<BaseModel<AddFavourResp>> addFavour(@Body Map<String, String> map);

    @POST("api/deleteFavour")
    Observable<BaseModel> deleteFavour(@Body Map<String, String> map);

    @POST("api/getSystemMsgList")
    Observable<BaseModel<SystemMsgResp>> getSystemMsgList(@Body Map<String, String> map);
}
