package com.syratix.chechengwang.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a phone number sent under the key mobile, a password and a code, all fixed at
 * construction.
 */
public class RegisterReq {
    @SerializedName("mobile")
    private String phoneNum;
    private String pwd;
    private String code;

    public RegisterReq(String phoneNum, String pwd, String code) {
        this.phoneNum = phoneNum;
        this.pwd = pwd;
        this.code = code;
    }
}
