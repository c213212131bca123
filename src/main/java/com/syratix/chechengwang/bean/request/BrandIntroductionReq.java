package com.syratix.chechengwang.bean.request;

/**
 * Holds a single pinpaiId value, set only through the constructor.
 */
public class BrandIntroductionReq {
    private String pinpaiId;

    public BrandIntroductionReq(String pinpaiId) {
        this.pinpaiId = pinpaiId;
    }
}
