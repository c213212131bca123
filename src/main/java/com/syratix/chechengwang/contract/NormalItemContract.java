package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.NormalItem;

import java.util.List;

public interface NormalItemContract {
    interface NormalItemView extends LoadingView {
        /**
         * Show replaces the list and append adds to it.
         */
        public void showItems(List<NormalItem> items);
        public void showHint(String hint);
        public void appendItems(List<NormalItem> items);
    }

    interface NormalItemPresenter extends Refreshable {
        /**
         * updateItem and setItemSelected take the same brandId, name and checked arguments, so
         * only the implementation tells them apart.
         */
        public void updateItem(String brandId, String name, boolean checked);
        public void setItemSelected(String brandId, String name, boolean checked);
    }
}
