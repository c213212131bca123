/*
 * Sales ranking screen with a swipeable pager of ranking pages and a tab strip above it.
 * setupMagicIndicator builds the pager adapter first, then a navigator whose titles and count come
 * from that same adapter. Finally it binds the strip to the pager, so swipes and tab taps stay in
 * sync.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.view.adapter.RankingPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 热销排行界面
 */
public class SaleRankingActivity extends BaseToolbarActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.pager_show)
    ViewPager mPagerShow;

    private void setupMagicIndicator(){
        // Keeps up to three pages on each side of the current one alive, so moving between them
        // does not rebuild their fragments.
        mPagerShow.setOffscreenPageLimit(3);
        final RankingPagerAdapter adapter = new RankingPagerAdapter(getSupportFragmentManager());
        mPagerShow.setAdapter(adapter);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so each page gets exactly one title.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // The underline is as wide as the title content. Its height is 2dp converted to
                // pixels, for example 6px on a density-3 screen.
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getResources().getDisplayMetrics()));
                indicator.setColors(android.support.v4.app.ActivityCompat.getColor(SaleRankingActivity.this,R.color.blue_447ff5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // The title switches between the normal and selected colors, and
                // ColorTransitionPagerTitleView blends between them as the pager scrolls.
                titleView.setText(adapter.getPageTitle(index));
                titleView.setNormalColor(android.support.v4.app.ActivityCompat.getColor(SaleRankingActivity.this, R.color.text_black));
                titleView.setSelectedColor(android.support.v4.app.ActivityCompat.getColor(SaleRankingActivity.this, R.color.blue_447ff5));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager to that tab's index; index is final so the
                        // listener can capture it.
                        mPagerShow.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mMagicIndicator,mPagerShow);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("热销排行");
        setupMagicIndicator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_ranking);
    }
}
