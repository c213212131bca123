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
        setToolbarTitle("新车上市").resetLeftIcon();
        // The fragment is added only when the container does not hold one yet. R.id.fl_container must exist in
        // activity_new_car.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            NewCarFragment newCarFragment = new NewCarFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, newCarFragment).commitAllowingStateLoss();
        }
    }
}
