/*
 * Wraps one koubeiId string given to the constructor, with no accessors.
 */
package com.syratix.chechengwang.bean.request;

public class WordOfMouthDetailReq {

    private String koubeiId;

    public WordOfMouthDetailReq(String koubeiId){
        this.koubeiId = koubeiId;
    }
}
