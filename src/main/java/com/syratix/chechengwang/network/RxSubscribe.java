package com.syratix.chechengwang.network;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands results to _onNext and every failure to _onError as a message fit to show; a failed
 * connection goes to _onNoNetWork, which subclasses may override. onCompleted is left to them.
 */
public abstract class RxSubscribe<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException) {
            _onNoNetWork();
        } else if (e instanceof RxHelper.ApiException || e.getClass() == Throwable.class) {
            _onError(e.getMessage() == null ? "请求失败" : e.getMessage());
        } else if (e instanceof HttpException) {
            _onError("服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            _onError("数据解析错误");
        } else {
            _onError("请求失败");
        }
    }

    protected void _onNoNetWork() {
        _onError("网络连接失败，请检查网络");
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
