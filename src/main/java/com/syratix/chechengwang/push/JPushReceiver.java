/*
 * Receives JPush broadcasts, parses the extras JSON into a CustomMessage with Gson, and dispatches
 * by action. A shown notification is reported through PushManager.receiveMessage. An opened one is
 * reported through PushManager.openMessage and then routed to a screen by
 * PushManager.handleMessage. Registration and custom-message actions are only logged, and any
 * other action is logged as unhandled.
 */
package com.syratix.chechengwang.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.socks.library.KLog;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Fetched lazily on the first broadcast this receiver instance handles.
		if (null == nm) {
			nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

        Bundle bundle = intent.getExtras();
        String extrasStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		CustomMessage customMessage = null;
		// Parsing runs for every action; on a parse error customMessage stays null, and each
		// PushManager call below skips a null message.
		try {
			Gson gson = new Gson();
			customMessage = gson.fromJson(extrasStr, CustomMessage.class);
		} catch (Exception e) {
			KLog.d(TAG, e.getLocalizedMessage());
		}
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            KLog.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            KLog.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			PushManager.receiveMessage(context, customMessage);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			PushManager.openMessage(context, customMessage);
			openNotification(context, bundle);
        } else {
        	KLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
	}

	// 打开通知
	private void openNotification(Context context, Bundle bundle) {
		// Re-parses the same extras string, so a payload that failed to parse above also yields
		// null here and handleMessage does nothing.
		String extrasStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
		CustomMessage customMessage = null;
		try {
			Gson gson = new Gson();
			customMessage = gson.fromJson(extrasStr, CustomMessage.class);
		} catch (Exception e) {
			KLog.d(TAG, e.getLocalizedMessage());
		}
		PushManager.handleMessage(context, customMessage);
	}

}
