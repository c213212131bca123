package com.syratix.chechengwang.view.activity;

import android.os.Bundle;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.view.fragment.NewCarFragment;

public class NewCarActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car);
    }

    @Override
    public void initView() {
        setTitle2("新车上市").resetLeftIcon();
        NewCarFragment newCarFragment = new NewCarFragment();
        // The fragment is created fresh each time initView runs. R.id.fl_container must exist in
        // activity_new_car.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, newCarFragment).commitAllowingStateLoss();
    }
}
