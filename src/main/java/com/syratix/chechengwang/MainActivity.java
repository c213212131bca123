/*
 * Builds the home screen's bottom tabs and shows one fragment per tab. initView adds each tab's
 * label and fragment at the same index of the tabs and fragments lists, then hands the fragment
 * list to a FragmentSwitcher. selectTab is the single path for changing tabs: it records the
 * index, shows that fragment and marks only its label as selected. The back key goes first to the
 * current fragment, and an EventBus CacheClearedEvent asks every Refreshable fragment to reload.
 */
package com.syratix.chechengwang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.base.FragmentSwitcher;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.view.fragment.FindCarFragment;
import com.syratix.chechengwang.view.fragment.HomeFragment;
import com.syratix.chechengwang.view.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The tabs, in the order they are added; "showFindCar" opens on the find-car tab.
 */
public class MainActivity extends BaseToolbarActivity {
    private static final int TAB_FIND_CAR = 1;

    /**
     * Parallel to tabs: index i of both lists belongs to the same tab.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private LinearLayout mMainTabs;
    private FragmentSwitcher switcher;
    /**
     * Read by onBackPressed; stays 0 until selectTab first runs.
     */
    private int current;

    /**
     * Empty marker posted through EventBus; receiving it triggers onCacheCleared.
     */
    public static class CacheClearedEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration lets onCacheCleared receive events; onDestroy removes it so a finished
        // activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Must be looked up before any addTab call, because addTab inflates into and adds to this
        // layout.
        mMainTabs = (LinearLayout) findViewById(R.id.main_tabs);
        addTab(R.string.tab_home, new HomeFragment());
        addTab(R.string.tab_find_car, new FindCarFragment());
        addTab(R.string.tab_mine, new MineFragment());
        // Built only after all three tabs are added, so it receives every fragment; selectTab
        // needs it to be non-null.
        switcher = new FragmentSwitcher(this, R.id.main_container, fragments);
        boolean showFindCar = getIntent().getBooleanExtra("showFindCar", false);
        // With the extra true and three tabs this opens index 1; a missing extra opens index 0.
        selectTab(showFindCar && TAB_FIND_CAR < fragments.size() ? TAB_FIND_CAR : 0);
    }

    private void addTab(int titleId, Fragment fragment) {
        // Taken before the list grows, so the tabs get 0, 1 and 2; the click listener keeps this
        // index.
        final int index = fragments.size();
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, mMainTabs, false);
        tab.setText(titleId);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        mMainTabs.addView(tab);
        tabs.add(tab);
        fragments.add(fragment);
    }

    private void selectTab(int index) {
        current = index;
        switcher.showFragment(index);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }

    @Override
    public void onBackPressed() {
        // If the tab reports the press as handled, the activity's default back handling is
        // skipped.
        Fragment fragment = fragments.get(current);
        if (fragment instanceof PageCallback && ((PageCallback) fragment).handleBackPressed())
            return;
        super.onBackPressed();
    }

    /**
     * MAIN delivery runs refresh on the UI thread, so fragments may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheCleared(CacheClearedEvent event) {
        // Refreshes hidden tabs as well as the visible one.
        for (Fragment fragment : fragments) {
            if (fragment instanceof Refreshable)
                ((Refreshable) fragment).refresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
