/*
 * Lists one type of browsing history straight from its greenDAO table in an adapter the view
 * receives at construction. The current type picks the table for every load and delete, so
 * switchHistoryType must come before loadHistory for a new tab. Loads and deletes run on the
 * calling thread.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.base.App;
import android.content.Context;

import com.syratix.chechengwang.contract.HistoryContract;
import com.syratix.chechengwang.bean.Checkable;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * One history tab over its local table, newest first. In edit mode a tap selects the row and
 * clearHistory deletes the selected rows; otherwise a tap opens the row.
 */
public class HistoryPresenterImpl implements HistoryContract.HistoryPresenter {
    private final HistoryContract.HistoryView view;
    private final ContentListAdapter.Opener opener;
    private final ContentListAdapter adapter = new ContentListAdapter(new ArrayList<Checkable>());
    private HistoryType type = HistoryType.CAR_MODEL;

    public HistoryPresenterImpl(HistoryContract.HistoryView view, ContentListAdapter.Opener opener) {
        this.view = view;
        this.opener = opener;
        view.setHistoryAdapter(adapter);
    }

    private AbstractDao dao() {
        // The table is looked up again on each call, from the current type.
        DaoSession s = App.getInstance().getDaoSession();
        switch (type) {
            case CAR_MODEL:
                return s.getUserModelHistoryDao();
            case CAR_SERIES:
                return s.getUserSeriesHistoryDao();
            case WORLD_OF_MOUTH:
                return s.getUserWordOfMouthHistoryDao();
            default:
                return s.getUserArticleHistoryDao();
        }
    }

    @Override
    public void loadHistory() {
        // DATE is property 0 of every history table.
        List<Checkable> list = new ArrayList<Checkable>(dao().queryBuilder().orderDesc(dao().getProperties()[0]).list());
        adapter.setNewData(list);
        // An empty table shows the hint instead of rows; otherwise the view goes back to its
        // normal state.
        if (list.isEmpty()) {
            view.showHint("暂无浏览历史");
        } else {
            view.resetView();
        }
    }

    @Override
    public void openHistory(Context context, int position) {
        Checkable item = adapter.getItem(position);
        // Edit mode ticks or unticks the row and reports it; outside edit mode the opener shows
        // the row.
        if (adapter.isEditMode()) {
            item.setChecked(!item.isChecked());
            view.updateSelection(item.isChecked(), position);
        } else {
            opener.open(context, item);
        }
    }

    @Override
    public void switchHistoryType(HistoryType type) {
        this.type = type;
    }

    /**
     * The raw AbstractDao makes deleteInTx an unchecked call; the ticked rows go in one
     * transaction.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void clearHistory() {
        // Only ticked rows are collected; with none ticked the delete gets an empty list.
        List<Checkable> checked = new ArrayList<>();
        for (Checkable c : adapter.getData()) {
            if (c.isChecked()) {
                checked.add(c);
            }
        }
        dao().deleteInTx(checked);
        // Reloads from the table so the adapter shows the result of the delete, then tells the
        // view the list changed.
        loadHistory();
        view.onListChanged();
    }

    @Override
    public void refreshHistory() {
        loadHistory();
    }
}
