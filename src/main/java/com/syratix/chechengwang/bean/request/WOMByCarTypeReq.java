/*
 * Holds a model id, a keyword and a page number; the constructor stores models_id as chexingId and
 * keyword as s.
 */
package com.syratix.chechengwang.bean.request;

public class WOMByCarTypeReq {
    private String chexingId;
    private String s;
    private int page;

    public WOMByCarTypeReq(String models_id, String keyword, int page){
        this.chexingId = models_id;
        this.s = keyword;
        this.page = page;
    }
}
