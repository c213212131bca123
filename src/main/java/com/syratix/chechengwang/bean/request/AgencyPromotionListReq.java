/*
 * Holds one paged query for a dealer's promotions. Unlike AgencyNewReq, the page size has no
 * default and must be passed to the constructor.
 */
package com.syratix.chechengwang.bean.request;

public class AgencyPromotionListReq {
    private String dealerId;
    private int page;
    private int limit;

    /**
     * page and limit are stored as given with no range check, so zero or negative values pass
     * through unchanged.
     */
    public AgencyPromotionListReq(String dealerId, int page, int limit) {
        this.dealerId = dealerId;
        this.page = page;
        this.limit = limit;
    }

    public String getDealerId() {
        return dealerId;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
