/*
 * Tests cover the favourites and history screens, each checked to hold four tabs and read in tab
 * 1, 车系. Favourites are seeded through FavourManager after logging in, and history rows are
 * inserted straight into the DAO session. Then edit mode is entered, rows are ticked with tap and
 * the delete button is pressed. The list is taken from the current fragment of the screen's
 * pagerAdapter. server, click and signUp come from AccountTestBase. Backend deletes are checked by
 * counting posted deleteFavour bodies before and after.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.bean.UserSeriesHistory;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.repository.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Favourites and history in their four tabs: tick rows in edit mode and delete them. */
@RunWith(RobolectricTestRunner.class)
public class FavourHistoryActivityTest extends AccountTestBase {

    private static void selectTab(android.app.Activity a, int tab) {
        // The tab count and the second tab's label are asserted before selecting, so both screens
        // are held to the same tab set.
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("车系", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(tab).select();
    }

    private static void tap(RecyclerView list, int count, int position) {
        // Both the adapter count and the laid-out children must equal count, so the holder at
        // position exists when looked up.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(list, row);
    }

    @Test
    public void favouredSeriesAreTickedAndDeletedTogether() {
        // Logs in synchronously through toBlocking and saves the returned user before any
        // favourite is added.
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        List<Object> added = new ArrayList<>();
        // Each add emits once into added, and the waits count those emissions, three in all.
        new FavourManager().addFavour(FavourType.CAR_SERIES, "11", "name", "山影", "zhidaoPrice", "18.98万").subscribe(added::add);
        TestBackend.waitFor(() -> added.size() == 1);
        new FavourManager().addFavour(FavourType.CAR_SERIES, "12", "name", "远航", "zhidaoPrice", "12.98万").subscribe(added::add);
        new FavourManager().addFavour(FavourType.ARTICLE, "1", "title", "新车上市").subscribe(added::add);
        TestBackend.waitFor(() -> added.size() == 3);
        // Counts the deleteFavour posts so far, so the wait after deleting looks for exactly one
        // more.
        int deletes = server.posted("deleteFavour").size();

        FavourActivity a = Robolectric.buildActivity(FavourActivity.class).setup().get();
        selectTab(a, 1);
        RecyclerView list = (RecyclerView) a.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.rv);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // right_text switches the list into edit mode, where taps tick rows.
        click(a, R.id.right_text);
        tap(list, 2, 0);
        tap(list, 2, 1);
        // The delete label counts ticked rows, so two ticks give 删除(2).
        assertEquals("删除(2)", ((TextView) a.findViewById(R.id.btn_delete)).getText().toString());
        click(a, R.id.btn_delete);
        TestBackend.waitFor(() -> server.posted("deleteFavour").size() == deletes + 1);
        assertEquals(0, list.getAdapter().getItemCount());
        // Both ids go in one request as a comma-joined ids field, so splitting it gives 2.
        assertEquals(2, server.posted("deleteFavour").get(deletes).getAsJsonObject().get("ids").getAsString().split(",").length);
        // The article favourite belongs to another tab and stays.
        assertEquals(1, new FavourManager().getArticleFavours().toBlocking().single().size());
    }

    @Test
    public void followingASeriesListsItUnderFavouritesUntilUnfollowed() {
        CarSeriesActivity page = Robolectric.buildActivity(CarSeriesActivity.class, new Intent().putExtra("id", "11")).setup().get();
        TextView follow = page.findViewById(R.id.tv_favour);
        TestBackend.waitFor(() -> follow.getVisibility() == View.VISIBLE && "关注".equals(follow.getText().toString()));
        // With no signed-in user, the tap starts LoginActivity.
        click(page, R.id.tv_favour);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // After signUp, the same tap follows the series and the button turns to 已关注.
        signUp("13900002401");
        click(page, R.id.tv_favour);
        TestBackend.waitFor(() -> "已关注".equals(follow.getText().toString()));
        ActivityController<FavourActivity> favours = Robolectric.buildActivity(FavourActivity.class).setup();
        FavourActivity a = favours.get();
        selectTab(a, 1);
        RecyclerView list = (RecyclerView) a.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.rv);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("安途 逸风", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // A new page for the same series shows it as already followed.
        page = Robolectric.buildActivity(CarSeriesActivity.class, new Intent().putExtra("id", "11")).setup().get();
        TextView again = page.findViewById(R.id.tv_favour);
        TestBackend.waitFor(() -> "已关注".equals(again.getText().toString()));
        int deletes = server.posted("deleteFavour").size();
        click(page, R.id.tv_favour);
        // The button flips back to 关注 at once, before the delete post reaches the backend.
        assertEquals("关注", again.getText().toString());
        TestBackend.waitFor(() -> server.posted("deleteFavour").size() == deletes + 1);
        assertTrue(new FavourManager().getSeriesFavours().toBlocking().single().isEmpty());
        // The favourites screen kept from before goes through a stop and restart, and its list
        // then shows no rows.
        favours.pause().stop().restart().start().resume();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void historyRowsAreTickedAndCleared() {
        DaoSession db = App.getInstance().getDaoSession();
        // Two series rows and one model row are inserted. Only the series tab is cleared, so the
        // model row must remain.
        db.getUserSeriesHistoryDao().insert(new UserSeriesHistory(new Date(), 11, "山影", "", "18.98万"));
        db.getUserSeriesHistoryDao().insert(new UserSeriesHistory(new Date(), 12, "远航", "", "12.98万"));
        db.getUserModelHistoryDao().insert(new UserModelHistory(new Date(), 111, "2024款 两驱版", "安途", "", "18.98万"));

        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        selectTab(a, 1);
        RecyclerView list = (RecyclerView) a.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.rv);
        click(a, R.id.right_text);
        tap(list, 2, 0);
        tap(list, 2, 1);
        // History deletes need no backend wait, so the checks follow the click directly.
        click(a, R.id.btn_delete);
        // With no rows left, the fragment shows its hint.
        assertEquals(View.VISIBLE, a.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.tv_hint).getVisibility());
        assertTrue(db.getUserSeriesHistoryDao().loadAll().isEmpty());
        assertEquals(1, db.getUserModelHistoryDao().loadAll().size());
    }
}
