package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;

import java.util.Date;

/**
 * The browse history of reviews, and the clearing of the local browse history.
 */
public class DataCacheCleaner {

    /**
     * Records a viewed review (newest date wins for the same id).
     */
    public void recordBrowse(Date date, long id, String title, String inputTime, String viewTimes) {
        App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().insertOrReplace(new UserWordOfMouthHistory(date, id, title, inputTime, viewTimes));
    }

    /**
     * Wipes the browse history tables.
     */
    public void clearAll() {
        DaoSession session = App.getInstance().getDaoSession();
        session.getUserArticleHistoryDao().deleteAll();
        session.getUserModelHistoryDao().deleteAll();
        session.getUserSeriesHistoryDao().deleteAll();
        session.getUserWordOfMouthHistoryDao().deleteAll();
    }
}
