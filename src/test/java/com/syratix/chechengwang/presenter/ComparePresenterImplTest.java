/*
 * Runs ComparePresenterImpl against the compare table behind the app's DAO, with a view that logs
 * strings. Models are added one at a time through add, which waits until getAllModels grows by
 * one. The test checks the eight-model limit and that selection changes are written to the DAO. It
 * also checks that deleteSelected removes rows from both memory and the table, and that the
 * presenter leaves edit mode once the basket is empty.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.CompareCarModelContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.CompareCarModelEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The compare basket over the compare table: add up to eight, select, delete, refuse a ninth. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ComparePresenterImplTest {
    /**
     * The last entry is what several assertions inspect, for example the refusal message or
     * "finish".
     */
    private final List<String> calls = new ArrayList<>();
    private final ComparePresenterImpl presenter = new ComparePresenterImpl(new CompareCarModelContract.CompareCarModelView() {
        public void showModels(ArrayList<CompareCarModelEntity> list) { calls.add("models " + list.size()); }
        public void showEditMode() { calls.add("edit"); }
        public void hideEditMode() { calls.add("normal"); }
        public void notifyDataChanged() { calls.add("finish"); }
        public void refreshView() { }
        public void showError(String msg) { calls.add(msg); }
        public void showLoading() { }
        public void hideLoading() { }
    });

    /**
     * The size is taken before the call so that the wait detects this particular addition
     * completing.
     */
    private void add(long id) {
        int n = presenter.getAllModels().size();
        presenter.addCompareModel(id, "Model " + id, "Series", true);
        TestBackend.waitFor(() -> presenter.getAllModels().size() == n + 1);
    }

    /**
     * Counts rows straight from the DAO, independent of the presenter's in-memory list.
     */
    private long stored() {
        return App.getInstance().getDaoSession().getCompareCarModelEntityDao().count();
    }

    @Test
    public void basketHoldsEightSelectsAndDeletes() {
        presenter.loadModels();
        // The table starts empty, so the first showModels call reports zero models.
        TestBackend.waitFor(() -> calls.contains("models 0"));
        for (long id = 1; id <= 8; id++) {
            add(id);
        }
        // Every model was added with the flag true, so all eight are selected.
        assertEquals(8, presenter.getSelectedModels().size());
        assertTrue(presenter.isAllSelected());

        // The ninth model is refused at once with a message, and the table still holds 8 rows.
        presenter.addCompareModel(9L, "Model 9", "Series", true);
        assertEquals("最多添加8个车型", calls.get(calls.size() - 1));
        assertEquals(8, stored());

        CompareCarModelEntity first = presenter.getAllModels().get(0);
        // After this call the selected ids drop to 7 and the stored row reads unselected.
        presenter.updateSelected(first, true);
        assertEquals(7, presenter.getSelectedIds().size());
        assertFalse(presenter.getSelectedIds().contains(String.valueOf(first.getId())));
        assertFalse(App.getInstance().getDaoSession().getCompareCarModelEntityDao().load(first.getId()).isSelected());

        presenter.startEdit();
        assertTrue(presenter.isEditing());
        // Deletes the seven selected models, leaving the single unselected one in memory and in
        // the table.
        presenter.deleteSelected();
        assertEquals(1, stored());
        assertEquals(1, presenter.getAllModels().size());
        // Selecting all picks the one remaining model, so the second delete empties the table and
        // edit mode ends.
        presenter.toggleSelectAll();
        presenter.deleteSelected();
        assertEquals(0, stored());
        assertFalse(presenter.isEditing());
        // cancel ends with notifyDataChanged, logged as "finish".
        presenter.cancel();
        assertEquals("finish", calls.get(calls.size() - 1));
    }
}
