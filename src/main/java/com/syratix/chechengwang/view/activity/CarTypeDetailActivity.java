/*
 * Shows the activity_car_type_detail layout under the toolbar base class. initView is empty, so no
 * data or listeners are set here.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;

public class CarTypeDetailActivity extends BaseToolbarActivity {

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type_detail);
    }
}
