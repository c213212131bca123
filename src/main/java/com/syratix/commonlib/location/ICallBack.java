package com.syratix.commonlib.location;

/**
 * Result of an asynchronous request: the data on success, the error otherwise.
 */
public interface ICallBack {
    void onReturnData(Object data);

    void onErrorResponse(Error error);
}
