/*
 * Holds an author id and a page number; limit stays at 10, since no constructor or setter changes
 * it.
 */
package com.syratix.chechengwang.bean.request;

public class WeMediaReq {

    private String authorId;
    private int page;
    private int limit = 10;

    public WeMediaReq(String authorId, int page){
        this.authorId = authorId;
        this.page = page;
    }
}
