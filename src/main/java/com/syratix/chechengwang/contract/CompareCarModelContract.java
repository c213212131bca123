/*
 * Defines the saved comparison-model screen: a view that shows entities and toggles an edit mode,
 * and a presenter that loads, selects, deletes and adds models on top of Refreshable's members.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.CompareCarModelEntity;

import java.util.ArrayList;

public interface CompareCarModelContract {
    interface CompareCarModelView extends LoadingView {
        public void showModels(ArrayList<CompareCarModelEntity> list);

        void showEditMode();
        void hideEditMode();

        public void notifyDataChanged();

        void refreshView();
    }

    interface CompareCarModelPresenter extends Refreshable {
        /**
         * Selection comes back both as id strings here and as entities through
         * getSelectedModels().
         */
        public ArrayList<String> getSelectedIds();

        /**
         * The presenter reports edit state here, while the view has separate showEditMode() and
         * hideEditMode() calls.
         */
        boolean isEditing();

        /**
         * Flips the model's check; save stores the flag in the table.
         */
        void updateSelected(CompareCarModelEntity carModel,boolean save);

        void loadModels();

        boolean isAllSelected();

        void toggleSelectAll();

        void cancel();

        void startEdit();

        void deleteSelected();

        /**
         * carId is a boxed Long, so a caller can pass null.
         */
        void addCompareModel(Long carId, String carName, String seriesName, boolean isAttent);

        ArrayList<CompareCarModelEntity> getSelectedModels();

        ArrayList<CompareCarModelEntity> getAllModels();
    }
}
