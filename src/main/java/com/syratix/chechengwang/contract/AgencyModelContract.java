/*
 * Splits one AgencyModelResp across three display calls on the view, while a provider given to the
 * view through setProvider lets it read that response with getAgencyModel and request it with
 * loadAgencyModel.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.response.AgencyModelResp;

public interface AgencyModelContract {
    interface AgencyModelView extends LoadingView {
        public void showAgencyModel(AgencyModelResp agencyModel);

        public void showAgencyBrief(AgencyModelResp agencyBrief);

        public void showAgencyIntro(AgencyModelResp agencyModel);

        public void setProvider(AgencyModelProvider provider);
    }

    interface AgencyModelProvider {
        public AgencyModelResp getAgencyModel();

        public void loadAgencyModel();
    }
}
