/*
 * Pairs a find-page view with a presenter that adds one load call to Refreshable's members.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.FindPageData;

public interface FindContract {
    interface FindView  extends LoadingView{
        /**
         * Completion gets its own callback, separate from delivering the page.
         */
        void onLoadComplete();
        void showFindPage(FindPageData body);
        void showHint(String hint);
    }

    interface FindPresenter extends Refreshable {
        /**
         * Takes no arguments, unlike the paged loaders elsewhere in these contracts.
         */
        void loadFindPage();
    }
}
