package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a category id, sent under the key cateid, and a page number. setPage lets one instance
 * move through pages without being rebuilt.
 */
public class HomeCategoryMoreReq {
    @SerializedName("cateid")
    private String cateId;
    private int page;

    public HomeCategoryMoreReq(String cateId, int page) {
        this.cateId = cateId;
        this.page = page;
    }

    public String getCateId() {
        return cateId;
    }

    public int getPage() {
        return page;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
