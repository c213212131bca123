package com.syratix.chechengwang.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.push.PushManager;
import com.syratix.commonlib.utils.CommonUtil;

/**
 * The launcher: registers push, then shows the guide on the first run and the main screen after.
 */
public class WelcomeActivity extends Activity {
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.register(this);
        if (Hawk.get(KEY_GUIDE_SHOWN, false)) {
            CommonUtil.jump(this, MainActivity.class);
        } else {
            Hawk.put(KEY_GUIDE_SHOWN, true);
            CommonUtil.jump(this, GuideActivity.class);
        }
        finish();
    }
}
