/*
 * Declares the agency list screen: a loading-capable view replaces or extends a list of AgencyNew
 * entries, each call carrying a count, and the refreshable presenter adds nothing more.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.AgencyNew;

import java.util.List;

public interface AgencyListContract {
    interface AgencyListView extends LoadingView {
        void showAgencies(List<AgencyNew> agencies,int count);
        void showHint(String hint);
        public void appendAgencies(List<AgencyNew> agencies, int count);
    }

    interface AgencyListPresenter extends Refreshable {
    }
}
