/*
 * Drives HistoryPresenterImpl over the local history tables reached through App's DAO session. The
 * view records each callback as a string in shown, and keeps the adapter handed over by
 * setHistoryAdapter so tests can read its rows. The order of calls matters: switchHistoryType
 * picks the table, loadHistory or refreshHistory reads it, and openHistory either passes the item
 * to the opener callback or, in edit mode, toggles its selection, after which clearHistory deletes
 * the checked rows.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.base.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.contract.HistoryContract;
import com.syratix.chechengwang.bean.Checkable;
import com.syratix.chechengwang.bean.HistoryType;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;
import com.syratix.chechengwang.repository.DataCacheCleaner;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history tabs over the local history tables: newest first, open, select in edit mode, delete. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPresenterImplTest {
    /**
     * Callback log in call order: "rows" for resetView, hint text, "changed", and
     * "selected:position" for selection updates; tests take entries from the front.
     */
    private final List<Object> shown = new ArrayList<>();
    /**
     * Items handed to the opener lambda given to the presenter; it only grows outside edit mode.
     */
    private final List<Checkable> opened = new ArrayList<>();
    private ContentListAdapter adapter;

    private final HistoryContract.HistoryView view = new HistoryContract.HistoryView() {
        public void resetView() { shown.add("rows"); }
        public void showHint(String hint) { shown.add(hint); }
        public void onListChanged() { shown.add("changed"); }
        public void setHistoryAdapter(ContentListAdapter a) { adapter = a; }
        public void setEditMode(boolean isEditable) { }
        public void updateSelection(boolean isSelect, int position) { shown.add(isSelect + ":" + position); }
    };

    @Before
    public void setUp() {
        // Empties the local tables so each test sees only the rows it inserts.
        new DataCacheCleaner().clearAll();
    }

    @Test
    public void modelsNewestFirstOpenedThenSelectedAndDeleted() {
        // The two rows differ only in their Date, 1000 ms against 2000 ms, and that date decides
        // their order.
        App.getInstance().getDaoSession().getUserModelHistoryDao().insert(new UserModelHistory(new Date(1000), 111, "1.5T 舒适版", "逸风", "", "12.98万"));
        App.getInstance().getDaoSession().getUserModelHistoryDao().insert(new UserModelHistory(new Date(2000), 112, "2.0T 豪华版", "逸风", "", "15.98万"));
        HistoryPresenterImpl presenter = new HistoryPresenterImpl(view, (c, item) -> opened.add(item));
        presenter.switchHistoryType(HistoryType.CAR_MODEL);
        presenter.loadHistory();
        assertEquals("rows", shown.remove(0));
        // Newest first: the row dated 2000 with id 112 is at position 0, ahead of 111.
        assertEquals(112L, ((UserModelHistory) adapter.getItem(0)).getId());
        // The first display column joins the series name and the model name with a space.
        assertEquals("逸风 2.0T 豪华版", ContentListAdapter.row(adapter.getItem(0))[0]);

        // Outside edit mode, opening position 1 passes that very adapter item to the opener.
        presenter.openHistory(RuntimeEnvironment.getApplication(), 1);
        assertSame(adapter.getItem(1), opened.get(0));

        adapter.setEditMode(true);
        // In edit mode the same call selects instead of opening, reported as "true:0"; opened
        // still holds one item at the end.
        presenter.openHistory(RuntimeEnvironment.getApplication(), 0);
        assertEquals("true:0", shown.remove(0));
        assertEquals(1, adapter.getCheckedCount());
        // Deletes the checked row 112 from the table and the adapter, leaving 111 at position 0,
        // and then reports "changed".
        presenter.clearHistory();
        assertEquals(1, App.getInstance().getDaoSession().getUserModelHistoryDao().count());
        assertEquals(111L, ((UserModelHistory) adapter.getItem(0)).getId());
        assertEquals("changed", shown.get(shown.size() - 1));
        assertEquals(1, opened.size());
    }

    @Test
    public void eachTypeReadsItsOwnTableAndEmptyGivesHint() {
        App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().insert(new UserWordOfMouthHistory(new Date(), 2, "通勤两年的真实感受", "2024-06-20", "30"));
        HistoryPresenterImpl presenter = new HistoryPresenterImpl(view, (c, item) -> opened.add(item));
        // WORLD_OF_MOUTH reads only the word-of-mouth table; the model table is empty after setUp.
        presenter.switchHistoryType(HistoryType.WORLD_OF_MOUTH);
        presenter.refreshHistory();
        assertEquals("rows", shown.remove(0));
        assertEquals("通勤两年的真实感受", ContentListAdapter.row(adapter.getItem(0))[0]);
        presenter.switchHistoryType(HistoryType.ARTICLE);
        // The article table has no rows, so the presenter shows the empty-history hint instead of
        // "rows" and the adapter ends up empty.
        presenter.loadHistory();
        assertEquals("暂无浏览历史", shown.remove(0));
        assertTrue(adapter.getData().isEmpty());
    }
}
