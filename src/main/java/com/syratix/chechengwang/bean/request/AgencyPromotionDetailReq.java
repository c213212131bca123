/*
 * Identifies one promotion item by a dealer id and a news id. Both are set by the constructor and
 * can later be replaced through setters.
 */
package com.syratix.chechengwang.bean.request;

public class AgencyPromotionDetailReq {

    private String dealerId;
    private String newsId;

    /**
     * Neither id is checked, so null values are stored as given.
     */
    public AgencyPromotionDetailReq(String dealerId, String newsId) {
        this.dealerId = dealerId;
        this.newsId = newsId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
