/*
 * Shows the subscription layout only; initView is empty, so nothing is bound or loaded.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;

public class MySubscriptionActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);
    }

    @Override
    public void initView() {

    }
}
