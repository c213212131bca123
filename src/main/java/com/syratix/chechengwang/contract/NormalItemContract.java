/*
 * Declares a generic paged item list: the view replaces or appends NormalItem lists or shows a
 * hint, and the refreshable presenter loads the next page or selects an item for a tab and
 * parameter pair, optionally as a series query.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.List;

public interface NormalItemContract {
    interface NormalItemView extends LoadingView {
        public void showItems(List<NormalItem> items);
        public void showHint(String hint);
        public void appendItems(List<NormalItem> items);
    }

    interface NormalItemPresenter extends Refreshable {
        /**
         * loadNextPage and setItemSelected take the same tabId, paramId and isSeriesQuery
         * arguments.
         */
        public void loadNextPage(String tabId, String paramId, boolean isSeriesQuery);
        public void setItemSelected(String tabId, String paramId, boolean isSeriesQuery);
    }
}
