/*
 * Holds a series id, a keyword and a page number; the constructor stores models_id as chexiId and
 * keyword as s.
 */
package com.syratix.chechengwang.bean.request;

public class WordOfMouthByCarSeriesReq {
    private String chexiId;
    private String s;
    private int page;

    public WordOfMouthByCarSeriesReq(String models_id, String keyword, int page){
        this.chexiId = models_id;
        this.s = keyword;
        this.page = page;
    }
}
