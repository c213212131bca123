/*
 * Shows the about screen. It sets the about layout, titles the toolbar with a back icon, and
 * writes the app's version name into the version text with a "v" prefix.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.commonlib.utils.AppUtil;

public class AboutUsActivity extends BaseToolbarActivity {

    @Bind(R.id.version)
    TextView mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        setToolbarTitle("关于我们").resetLeftIcon();
        // For example, a version name of 1.0 is shown as v1.0.
        mVersion.setText(String.format("v%s", AppUtil.getAppVersionName(this)));
    }
}
