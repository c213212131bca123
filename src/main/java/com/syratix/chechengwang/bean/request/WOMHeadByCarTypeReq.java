/*
 * Wraps one model id, storing the constructor argument models_id as chexingId.
 */
package com.syratix.chechengwang.bean.request;

public class WOMHeadByCarTypeReq {
    private String chexingId;

    public WOMHeadByCarTypeReq(String models_id){
        this.chexingId = models_id;
    }
}
