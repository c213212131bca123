/*
 * Shows the guide pages in a ViewPager and, when launched with a non-empty ad_url extra,
 * immediately opens that URL in CommonWebActivity on top of the guide.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.view.adapter.GuidePagerAdapter;

public class GuideActivity extends BaseToolbarActivity {

    @Bind(R.id.guide_show)
    ViewPager mGuideShow;

    @Override
    public void initView() {
        GuidePagerAdapter mAdapter = new GuidePagerAdapter(this);
        // Needs mGuideShow already bound from the layout; a null field here throws.
        this.mGuideShow.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        if (getIntent() != null) {
            String url = getIntent().getStringExtra("ad_url");
            // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so neither
            // starts the web page.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        }
    }
}
