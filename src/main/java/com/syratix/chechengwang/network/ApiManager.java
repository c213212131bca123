/*
 * Lazily creates one shared CheChengService through RetrofitUtil; synchronized, so racing first
 * calls still build only one.
 */
package com.syratix.chechengwang.network;

public class ApiManager {
    private static CheChengService mCommonService;

    public static synchronized CheChengService getCommonService() {
        if (mCommonService == null) {
            mCommonService = RetrofitUtil.getInstance().create(CheChengService.class);
        }
        return mCommonService;
    }
}
