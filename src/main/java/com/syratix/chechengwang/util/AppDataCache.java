/*
 * Persists app-wide cached data in Hawk, one fixed key per item: the find-car page data, the
 * screen ad, the area tree, the city list, search history, the unread-message dot, the ask-button
 * id, article text size, a low-price contact, and the last system-message and reply ids. Each
 * setter writes its value under its key, and each getter reads it back. Getters that pass a
 * default (18, 0, false or an empty list) return it when nothing is stored; the others return
 * null. Every call goes through Hawk, so Hawk has to be initialized before any of them runs.
 */
package com.syratix.chechengwang.util;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.bean.Contact;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.bean.response.AdResp;
import com.syratix.chechengwang.repository.AreaTree;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppDataCache {
    /**
     * These strings identify the stored values, so renaming one leaves data saved under the old
     * key unreachable.
     */
    private static final String KEY_FIND_PAGE_DATA = "find_car_data_key";
    private static final String KEY_AD = "screen_obj";
    private static final String KEY_AREA_INFO = "areainfo";
    private static final String KEY_CITY_LIST = "DataCacheUtil_city";
    private static final String KEY_SEARCH_HISTORY = "data_cache_history_key";
    private static final String KEY_MSG_DOT = "msgNotReadDot";
    private static final String KEY_ASK_BTN_ID = "ask_btn_id";
    private static final String KEY_ARTICLE_TEXT_SIZE = "article_text_size";
    private static final String KEY_LOW_PRICE_UTIL = "low_price_util_contact";

    private static final String KEY_SYSTEM_MSG_LASTID = "SystemMsgLastId";

    private static final String KEY_LAST_REPLY_ID = "lastReplyId";

    public static void setLowPriceContact(Contact contact) {
        Hawk.put(KEY_LOW_PRICE_UTIL, contact);
    }

    public static Contact getLowPriceContact() {
        return Hawk.get(KEY_LOW_PRICE_UTIL);
    }

    public static void setArticleTextSize(int size) {
        Hawk.put(KEY_ARTICLE_TEXT_SIZE, size);
    }

    public static int getArticleTextSize() {
        // Returns 18 when no size has been saved yet.
        return Hawk.get(KEY_ARTICLE_TEXT_SIZE, 18);
    }

    /**
     * 保存找车页数据
     */
    public static void setFindCarData(FindPageData findPageData) {
        Hawk.put(KEY_FIND_PAGE_DATA, findPageData);
    }

    /**
     * 保存广告数据
     */
    public static void setScreenAd(AdResp ad) {
        Hawk.put(KEY_AD, ad);
    }

    public static void setAreaInfo(AreaTree areaInfo) {
        // A null tree, or one with no provinces, is ignored, so an empty answer never replaces an
        // area tree that is already cached.
        if (areaInfo == null || areaInfo.provinces == null || areaInfo.provinces.size() == 0) {
            return;
        }
        Hawk.put(KEY_AREA_INFO, areaInfo);
    }

    /**
     * 添加搜索记录，最多保留10条
     */
    public static void addSearchHistory(String history) {
        // Works on the stored list, or on a fresh empty one, and then writes the whole list back
        // under the same key.
        List<String> olds = getSearchHistory();
        Iterator<String> iterator = olds.iterator();
        // Removes the first earlier copy of the same term, so a repeated search moves to the front
        // instead of appearing twice.
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(history)) {
                iterator.remove();
                break;
            }
        }
        // Drops the last, oldest entry when ten remain after de-duplication, so at most ten are
        // kept. With ten distinct old entries and a new term, the size goes from 10 to 9 and the
        // add brings it back to 10.
        if (olds.size() > 9) {
            olds.remove(olds.size() - 1);
        }
        olds.add(0, history);
        Hawk.put(KEY_SEARCH_HISTORY, olds);
    }

    public static void setCityList(List<Area> citys) {
        Hawk.put(KEY_CITY_LIST, citys);
    }

    public static void setMsgNotReadDot(boolean isShow) {
        Hawk.put(KEY_MSG_DOT, isShow);
    }

    public static List<String> getSearchHistory() {
        // Returns a fresh empty list when nothing is stored, so callers never get null.
        return Hawk.get(KEY_SEARCH_HISTORY, new ArrayList<String>());
    }

    /**
     * 保存提问按钮ID并上报 clue_id
     */
    public static void pushClueId(int btnId) {
        // The id is saved locally before the report, so it is kept even when the request fails.
        Hawk.put(KEY_ASK_BTN_ID, btnId);

        HashMap<String, String> params = new HashMap<>();
        params.put("clue_id", String.valueOf(btnId));
        // The response is only logged: results and errors go to KLog, and nothing else reacts to
        // them.
        ApiManager.getCommonService().pushClueID(params)
                .compose(RxHelper.handleNoDataResult())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String message) {
                        com.socks.library.KLog.a("pushClueID result error  " + message);
                    }

                    @Override
                    protected void _onNext(Object o) {
                        // Each emitted item is cast to BaseModel so that its code and msg can be
                        // logged.
                        logResult((BaseModel) o);
                    }

                    protected void logResult(BaseModel result) {
                        com.socks.library.KLog.a("pushClueID result " + result.code + " msg = " + result.msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public static void setSystemMsgLastId(String lastId) {
        Hawk.put(KEY_SYSTEM_MSG_LASTID, lastId);
    }

    public static void clearSearchHistory() {
        Hawk.delete(KEY_SEARCH_HISTORY);
    }

    public static FindPageData getFindCarData() {
        return Hawk.get(KEY_FIND_PAGE_DATA);
    }

    public static AreaTree getAreaInfo() {
        // Returns null when no tree has been saved, which includes the case where setAreaInfo
        // skipped an empty one.
        return Hawk.get(KEY_AREA_INFO, null);
    }

    public static List<Area> getCityList() {
        return Hawk.get(KEY_CITY_LIST, new ArrayList<Area>());
    }

    public static AdResp getScreenAd() {
        return Hawk.get(KEY_AD, null);
    }

    public static int getAskButtonId() {
        return Hawk.get(KEY_ASK_BTN_ID, 0);
    }

    public static String getSystemMsgLastId() {
        // Returns null until an id has been saved.
        return Hawk.get(KEY_SYSTEM_MSG_LASTID);

    }

    public static void setLastReplyId(String replyId) {
        Hawk.put(KEY_LAST_REPLY_ID, replyId);

    }

    public static String getLastReplyId() {
        return Hawk.get(KEY_LAST_REPLY_ID);

    }

    public static boolean isMsgNotReadDot() {
        // Returns false until a value has been saved.
        return Hawk.get(KEY_MSG_DOT, false);
    }
}
