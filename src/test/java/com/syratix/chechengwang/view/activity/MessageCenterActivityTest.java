/*
 * Logs in, seeds the last-read system message and reply ids, and opens the message centre. The
 * tests check how those ids decide the dot on the system-message tab and the app-wide unread flag.
 * Page 0 of the pager lists replies and page 1 lists system messages, and the list helper reaches
 * each page's RecyclerView through the pager adapter. Entering the system tab or refreshing it
 * loads messages as read, which clears the dot and moves the stored last id forward. dotX paints
 * the tab onto a canvas that only records where a circle is drawn.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.fragment.MessageCenterSystemMsgFragment;
import com.syratix.chechengwang.widget.BadgeTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre against the backend stand-in: replies, system messages and the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest extends AccountTestBase {

    /**
     * Casts to the activity's own pager adapter so getItem gives the page fragment whose view
     * holds the rv list.
     */
    private static RecyclerView list(MessageCenterActivity a, int page) {
        return (RecyclerView) ((MessageCenterActivity.MessageCenterPagerAdapter) ((ViewPager) a.findViewById(R.id.container))
                .getAdapter()).getItem(page).getView().findViewById(R.id.rv);
    }

    /** Where the tab draws its dot within the tab, less the tab's scroll as its parent draws it. */
    private static float dotX(BadgeTitleView tab) {
        // Starts at -1, so a tab that draws no circle yields a negative x and fails the range
        // check.
        final float[] x = {-1};
        // The bitmap is sized to the laid-out tab; createBitmap throws if the width or height is
        // zero.
        tab.draw(new Canvas(Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Drawing is offset by the view's scroll, so the scroll is subtracted. For
                // example, a circle at 130 with a scroll of 40 lies 90 into the tab.
                x[0] = cx - tab.getScrollX();
            }
        });
        return x[0];
    }

    @Test
    public void newSystemMessageShowsDotUntilItsTabIsEntered() {
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        // System id 1 is older than the server's newest, so a dot is expected. Reply id 4 already
        // matches the newest reply, so replies count as read.
        AppDataCache.setSystemMsgLastId("1");
        AppDataCache.setLastReplyId("4");
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestBackend.waitFor(() -> a.systemMsgTab.isShowDot());
        float dot = dotX(a.systemMsgTab);
        // The dot must fall inside the tab's width, not at the initial -1 or past the tab's right
        // edge.
        assertTrue(dot > 0 && dot < a.systemMsgTab.getWidth());
        assertTrue(AppDataCache.isMsgNotReadDot());
        TestBackend.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 1);
        assertEquals("4", AppDataCache.getLastReplyId());
        assertEquals(2, list(a, 1).getAdapter().getItemCount());

        ((ViewPager) a.findViewById(R.id.container)).setCurrentItem(1);
        // Switching to page 1 clears the dot and the global flag at once, without waiting. The
        // stored id reaches 2 only after the read load answers.
        assertFalse(a.systemMsgTab.isShowDot());
        assertFalse(AppDataCache.isMsgNotReadDot());
        TestBackend.waitFor(() -> "2".equals(AppDataCache.getSystemMsgLastId()));
    }

    /** Entering the tab reloads as read; when that answer comes after the first load's, the dot still goes out. */
    @Test
    public void aReadLoadAnsweringLastClearsTheDot() {
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        AppDataCache.setSystemMsgLastId("1");
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestBackend.waitFor(() -> a.systemMsgTab.isShowDot());
        ((MessageCenterSystemMsgFragment) ((MessageCenterActivity.MessageCenterPagerAdapter) ((ViewPager) a.findViewById(R.id.container))
                .getAdapter()).getItem(1)).refresh();
        TestBackend.waitFor(() -> !a.systemMsgTab.isShowDot());
    }

    @Test
    public void replyNewerThanTheLastReadLightsTheDot() {
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        AppDataCache.setSystemMsgLastId("2");
        AppDataCache.setLastReplyId("3");
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Reply id 3 is older than the newest reply, 4, so the reply counts as unread. replyUnread
        // and the global flag are set while the system tab stays dark, its id 2 being current.
        TestBackend.waitFor(() -> "4".equals(AppDataCache.getLastReplyId()) && list(a, 1).getAdapter().getItemCount() == 2);
        assertTrue(a.replyUnread);
        assertTrue(AppDataCache.isMsgNotReadDot());
        assertFalse(a.systemMsgTab.isShowDot());
    }

    @Test
    public void readMessagesLeaveNoDotAndRepliesAreListed() {
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        AppDataCache.setSystemMsgLastId("2");
        AppDataCache.setLastReplyId("4");
        // The flag starts true to show that a load with nothing newer in either list clears it.
        AppDataCache.setMsgNotReadDot(true);
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestBackend.waitFor(() -> !AppDataCache.isMsgNotReadDot() && list(a, 1).getAdapter().getItemCount() == 2);
        assertFalse(a.systemMsgTab.isShowDot());
        TestBackend.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 1);
        RecyclerView replies = list(a, 0);
        // Measured and laid out by hand so the reply row exists as a child before its text is
        // read; 480 by 800 is just a layout size.
        replies.measure(0, 0);
        replies.layout(0, 0, 480, 800);
        assertEquals("有热泵会好一些。", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
