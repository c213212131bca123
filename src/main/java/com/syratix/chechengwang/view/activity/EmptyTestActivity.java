/*
 * Shows the shared base layout in a toolbar activity and does nothing else; initView performs no
 * setup.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;

public class EmptyTestActivity extends BaseToolbarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    @Override
    public void initView() {

    }


}
