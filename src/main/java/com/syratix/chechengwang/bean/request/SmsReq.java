package com.syratix.chechengwang.bean.request;

/**
 * Holds a mobile number, a carId and an array of dealers. The constructor takes dealers last and
 * keeps the caller's array reference rather than copying it.
 */
public class SmsReq {
    private String mobile;
    private String dealers[];
    private String carId;

    public SmsReq(String mobile, String carId, String[] dealers) {
        this.mobile = mobile;
        this.dealers = dealers;
        this.carId = carId;
    }
}
