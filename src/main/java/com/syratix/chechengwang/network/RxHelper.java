/*
 * Turns a stream of server envelopes into either their payload or an ApiException, and runs the
 * work on the io scheduler with delivery on the Android main thread. handleResult and
 * handleNoDataResult both test the envelope code and then reuse applySchedulers, so any stream
 * composed with either is threaded the same way. RxSubscribe later reads the ApiException message
 * when it reports the failure.
 */
package com.syratix.chechengwang.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {
    /**
     * Only this exact code counts as success; any other value, such as 500 or 0, becomes an
     * ApiException holding the server's msg.
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * Unwraps data on success, or fails with an ApiException carrying msg; runs the call on io and
     * delivers on the main thread.
     */
    public static <T> Observable.Transformer<BaseModel<T>, T> handleResult() {
        return new Observable.Transformer<BaseModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseModel<T>> observable) {
                return observable.flatMap(new Func1<BaseModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseModel<T> model) {
                        // flatMap lets one envelope become either a single value or an error, so a
                        // failure reaches onError instead of being emitted as data.
                        if (model.code == CODE_SUCCESS) {
                            return Observable.just(model.data);
                        }
                        return Observable.error(new ApiException(model.code, model.msg));
                    }
                }).compose(RxHelper.<T>applySchedulers());
            }
        };
    }

    /**
     * Like handleResult, but passes the whole model on.
     */
    public static Observable.Transformer<BaseModel, BaseModel> handleNoDataResult() {
        return new Observable.Transformer<BaseModel, BaseModel>() {
            @Override
            public Observable<BaseModel> call(Observable<BaseModel> observable) {
                return observable.flatMap(new Func1<BaseModel, Observable<BaseModel>>() {
                    @Override
                    public Observable<BaseModel> call(BaseModel model) {
                        if (model.code == CODE_SUCCESS) {
                            return Observable.just(model);
                        }
                        return Observable.error(new ApiException(model.code, model.msg));
                    }
                }).compose(RxHelper.<BaseModel>applySchedulers());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets where the upstream call runs; observeOn moves every later
                // callback, including the subscriber's, to the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unchecked so it can pass through Observable.error; code keeps the server's status for
     * callers that need more than the message.
     */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
