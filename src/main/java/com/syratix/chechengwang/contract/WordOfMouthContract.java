/*
 * Declares the word-of-mouth screen for a car: the presenter loads or pages entries by car id and
 * category, or filters by tag, each with a refresh flag, and the view shows a header, replaces or
 * appends KoubeiBean lists, or shows a hint.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;

import java.util.List;

public interface WordOfMouthContract {
    interface WordOfMouthView extends LoadingView {
        void showHeader(WordOfMouthHeadResp data);

        void showKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> koubeiBeen);

        void showHint(String hint);
        public void appendKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> beanList);
    }

    interface WordOfMouthPresenter extends Refreshable {
        void loadKoubei(String carId, String koubeiCate, boolean refresh);

        void filterByTag(String carId, boolean refresh);

        void loadMoreKoubei(String carId, String koubeiCate, boolean isRefresh);
    }
}
