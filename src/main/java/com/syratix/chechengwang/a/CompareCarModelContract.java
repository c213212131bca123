package com.syratix.chechengwang.a;

import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.CompareCarModelEntity;

import java.util.ArrayList;

public interface CompareCarModelContract {
    interface CompareCarModelView extends LoadingView {
        public void showModels(ArrayList<CompareCarModelEntity> list);

        /**
         * Progress is shown and hidden through explicit calls, separate from what LoadingView
         * declares.
         */
        void showProgress();
        void hideProgress();

        public void notifyDataChanged();

        void refreshView();
    }

    interface CompareCarModelPresenter extends Refreshable {
        public ArrayList<String> getSelectedIds();

        /**
         * Checked before selecting more models, since the selection can be full.
         */
        boolean isSelectionFull();

        /**
         * One method covers both checking and unchecking, driven by the checked flag.
         */
        void updateSelected(CompareCarModelEntity carModel,boolean checked);

        void loadModels();

        boolean hasSelected();

        void confirmSelection();

        void removeSelected();

        void clearModels();

        void openCompare();

        /**
         * carId is a boxed Long, so a caller can pass null.
         */
        void addCompareModel(Long carId, String brandName, String firstName, boolean isAttent);

        ArrayList<CompareCarModelEntity> getSelectedModels();

        ArrayList<CompareCarModelEntity> getAllModels();
    }
}
