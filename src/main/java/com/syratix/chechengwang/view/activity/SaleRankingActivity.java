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
import net.lucode.hackware.magicindicator.b.a.a.c;
import net.lucode.hackware.magicindicator.b.a.a.d;

/**
 * 热销排行界面
 */
public class SaleRankingActivity extends BaseToolbarActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.pager_show)
    ViewPager mPagerShow;

    private void setupMagicIndicator(){
        // Keeps up to 3 pages on each side alive, so switching tabs does not recreate them.
        mPagerShow.setOffscreenPageLimit(3);
        final RankingPagerAdapter adapter = new RankingPagerAdapter(e());
        mPagerShow.setAdapter(adapter);
        net.lucode.hackware.magicindicator.b.a.a_2 commonNavigator = new net.lucode.hackware.magicindicator.b.a.a_2(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.b.a.a.a_2() {
            @Override
            public int a() {
                // The tab count follows the pager adapter, so tabs and pages stay one-to-one.
                return adapter.b();
            }

            @Override
            public c a(Context context) {
                net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
                indicator.setMode(1);
                // Converts 2dp to pixels for this screen; at density 3.0 that is 6px.
                indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getResources().getDisplayMetrics()));
                indicator.setColors(android.support.v4.b.a_2.c(SaleRankingActivity.this,R.color.blue_447ff5));
                return indicator;
            }

            @Override
            public d a(Context context, final int index) {
                net.lucode.hackware.magicindicator.b.a.d.a_2 titleView = new net.lucode.hackware.magicindicator.b.a.d.a_2(context);
                // The tab title comes from the adapter for the same index as the page.
                titleView.setText(adapter.c(index));
                titleView.setNormalColor(android.support.v4.b.a_2.c(SaleRankingActivity.this, R.color.text_black));
                titleView.setSelectedColor(android.support.v4.b.a_2.c(SaleRankingActivity.this, R.color.blue_447ff5));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager. Swipes reach the indicator through the
                        // binding made at the end of this method.
                        mPagerShow.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.c.a(mMagicIndicator,mPagerShow);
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
