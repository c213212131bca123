package com.syratix.chechengwang.bean.request;

/**
 * Holds catId, chexingId and a page number, all fixed at construction and with no accessors.
 */
public class CarTypeArticlesReq {
    private String catId;
    private String chexingId;
    private int page;

    public CarTypeArticlesReq(String catId, String chexingId, int page) {
        this.catId = catId;
        this.chexingId = chexingId;
        this.page = page;
    }
}
