/*
 * Wraps the JPush SDK and reports push events to the app's backend. Lifecycle calls (register,
 * resumePush, stopPush, setDebug) forward to JPushInterface. getRegisterId supplies the device
 * registration id that keys each backend report. receiveMessage and openMessage send a message id
 * through the shared static PushModel, pushDevice links the registration id to a user id, and
 * handleMessage turns a message type into an activity launch. Every backend call subscribes with
 * empty callbacks, so results and errors are dropped.
 */
package com.syratix.chechengwang.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.syratix.chechengwang.repository.PushModel;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.activity.CommonWebActivity;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;
import com.syratix.chechengwang.view.activity.WelcomeActivity;
import com.syratix.commonlib.utils.CheckUtil;

public class PushManager {
    /**
     * One PushModel shared by all static calls, created when the class loads.
     */
    private static PushModel mPushModel = new PushModel();

    public static String getRegisterId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public static void handleMessage(Context context, CustomMessage message) {
        if(message != null) {
            int msgType = message.getMsgType();
            Intent intent = new Intent();
            // NEW_TASK is needed because context may be a receiver's Context rather than an
            // Activity, and starting an activity from a non-Activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Type 1 opens NormalDetailActivity and 2 opens WeMediaArticleActivity, both with the
            // article id under "id"; 3 opens CommonWebActivity with the url under "url"; any other
            // value, including 0 when msgType is absent from the JSON and the int keeps its
            // default, opens WelcomeActivity.
            switch (msgType) {
                case 1:
                    intent.putExtra("id", message.getArtId());
                    intent.setClass(context, NormalDetailActivity.class);
                    break;
                case 2:
                    intent.putExtra("id", message.getArtId());
                    intent.setClass(context, WeMediaArticleActivity.class);
                    break;
                case 3:
                    intent.putExtra("url", message.getUrl());
                    intent.setClass(context, CommonWebActivity.class);
                    break;
                default:
                    intent.setClass(context, WelcomeActivity.class);
                    break;
            }
            context.startActivity(intent);
        }
    }

    public static void openMessage(Context context, CustomMessage message) {
        String registerId = getRegisterId(context);
        // The report is skipped when the registration id is empty, as it is before JPush has
        // registered, or when the message failed to parse.
        if(!CheckUtil.isTextEmpty(registerId) && message != null) {
            mPushModel.openMessage(registerId, message.getMsgId())
                    .compose(RxHelper.handleNoDataResult())
                    .subscribe(new RxSubscribe<BaseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(BaseModel result) {

                        }
                    });
        }
    }

    public static void pushDevice(Context context, String userId) {
        // Unlike the two message reports, this does not check the registration id, so an empty id
        // is sent as is.
        mPushModel.pushDevice(getRegisterId(context), userId)
                .compose(RxHelper.handleNoDataResult())
                .subscribe(new RxSubscribe<BaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(BaseModel result) {

                    }
                });
    }

    public static void receiveMessage(Context context, CustomMessage message) {
        String registerId = getRegisterId(context);
        if(!CheckUtil.isTextEmpty(registerId) && message != null) {
            mPushModel.receiveMessage(registerId, message.getMsgId())
                    .compose(RxHelper.handleNoDataResult())
                    .subscribe(new RxSubscribe<BaseModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        protected void _onError(String message) {

                        }

                        @Override
                        protected void _onNext(BaseModel result) {

                        }
                    });
        }
    }

    public static void register(Context context) {
        // Initialises with the application context, so passing an Activity does not tie the SDK to
        // that Activity.
        JPushInterface.init(context.getApplicationContext());
    }

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public static void setDebug(boolean debug) {
        JPushInterface.setDebugMode(debug);
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }
}
