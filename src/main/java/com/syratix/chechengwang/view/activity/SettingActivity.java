package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.view.View;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.view.fragment.MoreFragment;

/**
 * "设置": hosts MoreFragment (cache, save traffic, update check, about us ...) and, while signed
 * in, 退出登录, which signs out and returns to the mine tab.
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
        setToolbarTitle("设置").resetLeftIcon();
        View logout = findViewById(R.id.tv_logout);
        logout.setVisibility(UserService.isLoggedIn() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserService.logout();
                finish();
            }
        });
    }
}
