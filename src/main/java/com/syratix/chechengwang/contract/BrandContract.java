/*
 * Pairs a brand list view with a presenter that adds nothing to Refreshable's members.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.Brand;

import java.util.List;

public interface BrandContract {
    interface BrandView extends LoadingView {
        public void showBrands(List<Brand> brands);
        public void showHint(String hint);
        /**
         * Brands reach the view through two calls, show and append, each taking a list and no
         * count.
         */
        public void appendBrands(List<Brand> brands);
    }

    /**
     * The presenter declares nothing beyond what Refreshable gives it.
     */
    interface BrandPresenter extends Refreshable {
    }
}
