package com.syratix.chechengwang.bean.request;

/**
 * Holds a keyword search for one page, with a page size fixed at 10 because limit has no setter.
 */
public class ArticleMoreReq {

    private String keywords;
    private int page;
    private int limit = 10;

    public ArticleMoreReq(String keywords, int page) {
        this.keywords = keywords;
        this.page = page;
    }


}
