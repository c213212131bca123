package com.syratix.chechengwang.view.activity;

import android.os.Bundle;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.view.fragment.MoreFragment;

/**
 * "设置": hosts MoreFragment (cache, save traffic, update check, about us ...).
 */
public class SettingActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MoreFragment()).commit();
        }
    }

    @Override
    public void initView() {
        setTitle2("设置").resetLeftIcon();
    }
}
