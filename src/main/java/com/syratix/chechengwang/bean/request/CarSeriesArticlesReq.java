package com.syratix.chechengwang.bean.request;

/**
 * Holds catId, chexiId and a page number, all fixed at construction and with no accessors.
 */
public class CarSeriesArticlesReq {
    private String catId;
    private String chexiId;
    private int page;

    public CarSeriesArticlesReq(String catId, String chexiId, int page) {
        this.catId = catId;
        this.chexiId = chexiId;
        this.page = page;
    }
}
