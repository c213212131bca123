/*
 * Holds an openid and a unionid with getters only; nothing in this class sets them.
 */
package com.syratix.chechengwang.bean;

public class QQInfo {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
