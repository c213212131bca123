/*
 * Declares the home feed: the presenter loads, pages, refreshes and fetches tab info, while the
 * view replaces or appends HomeItem lists, shows a recommended list and the tabs, and is told when
 * a refresh ends.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.HomeTabInfo;

import java.util.ArrayList;

public interface HomeContract {
    interface HomeView extends LoadingView{
        void showHomeItems(ArrayList<HomeItem> items);

        void onRefreshDone();

        void appendHomeItems(ArrayList<HomeItem> items);

        void showRecommendItems(ArrayList<HomeItem> items);

        void showHomeTabs(ArrayList<HomeTabInfo> tabs);
    }

    interface HomePresenter extends Refreshable{
        void loadHome();

        void loadMoreHome();

        void refreshHome();

        void loadHomeTabs();
    }
}
