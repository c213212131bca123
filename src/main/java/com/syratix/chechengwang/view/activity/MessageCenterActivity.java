/*
 * Shows a message center with two tabs, replies and system messages. A MagicIndicator navigator
 * draws the tabs over a ViewPager whose adapter holds two fixed fragments. setReplyDot and
 * setSystemMsgDot record unread state in two flags, then write whether either is set to the app
 * cache as the shared unread dot. The system tab is a badge title whose dot setSystemMsgDot also
 * sets. Switching to that tab refreshes its fragment and marks it read.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.fragment.MessageCenterReplyFragment;
import com.syratix.chechengwang.view.fragment.MessageCenterSystemMsgFragment;
import com.syratix.chechengwang.widget.BadgeTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MessageCenterActivity extends BaseToolbarActivity {

    @Bind(R.id.magic_indicator)
    net.lucode.hackware.magicindicator.MagicIndicator mMagicIndicator;
    @Bind(R.id.container)
    ViewPager mPager;

    /**
     * Badge title of the second tab. It is null until the navigator builds its titles, which is
     * why setSystemMsgDot checks it first.
     */
    BadgeTitleView systemMsgTab;

    boolean replyUnread = false;
    boolean systemMsgUnread = false;

    MessageCenterPagerAdapter pagerAdapter;

    /**
     * The cached dot is on when either tab is unread. For example, replies unread and system
     * messages read gives true.
     */
    private void updateDotState() {
        if (systemMsgUnread || replyUnread) {
            AppDataCache.setMsgNotReadDot(true);
        } else {
            AppDataCache.setMsgNotReadDot(false);
        }
    }

    /**
     * The flag and the cached dot are updated even when the tab view does not exist yet.
     */
    public void setSystemMsgDot(boolean unread) {
        if (null != systemMsgTab) {
            systemMsgTab.setShowDot(unread);
        }
        systemMsgUnread = unread;
        updateDotState();
    }

    /**
     * Replies have no badge view here, so only the flag and the cached dot change.
     */
    public void setReplyDot(boolean unread) {
        replyUnread = unread;
        updateDotState();
    }

    @Override
    public void initView() {
        // The adapter is created first because the navigator adapter below reads its count and
        // titles.
        pagerAdapter = new MessageCenterPagerAdapter(getSupportFragmentManager());

        mMagicIndicator.setBackgroundColor(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.white));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_WRAP_CONTENT);
                // 3 dp converted to pixels for the underline height on this screen's density.
                indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
                        MessageCenterActivity.this.getResources().getDisplayMetrics()));
                indicator.setColors(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.text_black));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IPagerTitleView iPagerTitleView;
                // Index 0 gets a plain colour-changing title. Any other index gets a
                // BadgeTitleView that is kept in systemMsgTab, so its dot can be set later.
                if (index == 0) {
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                    simplePagerTitleView.setNormalColor(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.text_light_888888));
                    simplePagerTitleView.setSelectedColor(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.text_black));
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPager.setCurrentItem(index);
                        }
                    });
                    iPagerTitleView = simplePagerTitleView;

                } else {
                    systemMsgTab = new BadgeTitleView(context);
                    systemMsgTab.setText(pagerAdapter.getPageTitle(index));
                    systemMsgTab.setNormalColor(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.text_light_888888));
                    systemMsgTab.setSelectedColor(android.support.v4.app.ActivityCompat.getColor(MessageCenterActivity.this, R.color.text_black));
                    systemMsgTab.setTextSize(15);
                    systemMsgTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPager.setCurrentItem(index);
                        }
                    });

                    iPagerTitleView = systemMsgTab;
                }
                return iPagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        mPager.setAdapter(pagerAdapter);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arriving at the system tab clears its dot, so the cached unread dot then depends
                // only on the replies flag.
                if (1 == position) {
                    // 跳过去之前刷新系统消息
                    MessageCenterSystemMsgFragment fragment = (MessageCenterSystemMsgFragment) pagerAdapter.getItem(1);
                    // getItem(1) returns the adapter's own systemMsgFragment field, so the cast
                    // above matches.
                    fragment.refresh();
                    setSystemMsgDot(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }


    /**
     * Holds one instance of each fragment, created in the constructor and returned by position: 0
     * gives replies, and any other position gives system messages.
     */
    public static class MessageCenterPagerAdapter extends FragmentPagerAdapter {

        MessageCenterReplyFragment replyFragment;
        MessageCenterSystemMsgFragment systemMsgFragment;

        public MessageCenterPagerAdapter(FragmentManager fm) {
            super(fm);
            replyFragment = new MessageCenterReplyFragment();
            systemMsgFragment = new MessageCenterSystemMsgFragment();
        }

        @Override
        public Fragment getItem(int position) {
            // 获取与该位置相关的Fragment
            return position == 0 ? replyFragment : systemMsgFragment;
        }

        @Override
        public int getCount() {
            // Fixed at two, which also sets how many tabs the navigator draws.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles for the two tabs: "Replies" at position 0 and "Messages" otherwise.
            return position == 0 ? "回复" : "消息";
        }
    }
}
