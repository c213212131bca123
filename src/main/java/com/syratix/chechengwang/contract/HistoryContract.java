/*
 * Declares the browsing history screen: the presenter loads, refreshes, clears and switches
 * between HistoryType lists and opens an entry by position, while the view takes a
 * ContentListAdapter, shows a hint, enters edit mode and updates selection per position.
 */
package com.syratix.chechengwang.contract;

import android.content.Context;

import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

public interface HistoryContract {
    interface HistoryView {
        void resetView();

        void showHint(String hint);

        void onListChanged();

        void setHistoryAdapter(ContentListAdapter adapter);

        void setEditMode(boolean isEditable);

        void updateSelection(boolean isSelect, int position);
    }

    interface HistoryPresenter {
        void loadHistory();

        void openHistory(Context context, int position);

        void switchHistoryType(HistoryType type);

        void clearHistory();


        void refreshHistory();
    }
}
