package com.syratix.chechengwang.bean.request;

/**
 * Holds an integer type and a page number, both fixed at construction with no accessors.
 */
public class FindCarByGroupReq {
    private int type;
    private int page;

    public FindCarByGroupReq(int type, int page) {
        this.type = type;
        this.page = page;
    }
}
