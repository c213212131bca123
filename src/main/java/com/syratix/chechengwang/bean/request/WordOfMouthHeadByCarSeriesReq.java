/*
 * Wraps one series id, storing the constructor argument models_id as chexiId.
 */
package com.syratix.chechengwang.bean.request;

public class WordOfMouthHeadByCarSeriesReq {
    private String chexiId;

    public WordOfMouthHeadByCarSeriesReq(String models_id){
        this.chexiId = models_id;
    }
}
