/*
 * Builds the form fields for three push reports and hands each map to the common service. Opened
 * and received notifications send the device's regId with the msgId, and pushDevice binds the
 * regId to a userId.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;

import java.util.HashMap;

import rx.Observable;

/**
 * Push reports: a notification opened or received, and the device's registration id for a user.
 */
public class PushModel {
    /**
     * Returns the service's Observable as it is; subscribing and threading are left to the caller.
     */
    public Observable<BaseModel> openMessage(String regId, String msgId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("regId", regId);
        map.put("msgId", msgId);
        return ApiManager.getCommonService().openMessage(map);
    }

    public Observable<BaseModel> receiveMessage(String regId, String msgId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("regId", regId);
        map.put("msgId", msgId);
        return ApiManager.getCommonService().receiveMessage(map);
    }

    /**
     * A null userId is still put in the map, since HashMap accepts null values.
     */
    public Observable<BaseModel> pushDevice(String regId, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("regId", regId);
        map.put("userId", userId);
        return ApiManager.getCommonService().pushDevice(map);
    }
}
