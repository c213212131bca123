/*
 * Runs review and author screens against the test server. A series' review list opens one review;
 * its detail screen records it in the local history and opens the picture viewer at the tapped
 * picture. An author is followed from their page, shown in the followed list, then unfollowed, and
 * their articles are paged to the end. setUp starts the backend and image loader before each test
 * builds its activities.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.KoubeiListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A series' owner reviews and one in detail, and an author followed, unfollowed and paged, run from their screens. */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndAuthorScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void seriesReviewsOpenOneInDetailRecordedInHistory() {
        // The title comes from the series name extra, not from a server reply.
        WordOfMouthActivity reviews = Robolectric.buildActivity(WordOfMouthActivity.class, new Intent()
                .putExtra("PARAM_CARSERIES_ID", "11").putExtra("PARAM_CARSERIES_NAME", "安途星河")).setup().get();
        assertEquals("安途星河", ((TextView) reviews.findViewById(R.id.title)).getText().toString());
        RecyclerView list = reviews.findViewById(R.id.rv);
        // The test waits for laid-out children as well as items, so the tap below lands on a real
        // view.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);
        // The second review is captured before tapping so that the started intent can be compared
        // with it.
        WordOfMouthHeadResp.KoubeiBean second = ((KoubeiListAdapter) list.getAdapter()).getData().get(1);
        // Adapter positions count header rows first, so data item 1 sits at header count plus 1;
        // with one header it is position 2.
        MultipleChoiceBrandActivityTest.tap(list, ((KoubeiListAdapter) list.getAdapter()).getHeaderLayoutCount() + 1);
        Intent open = shadowOf(reviews).getNextStartedActivity();
        assertEquals(WordOfMouthDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.getReputation_id(), open.getStringExtra("PARAM_WOM_ID"));

        // The detail screen is built from the captured intent so that it receives the same review
        // id extra.
        WordOfMouthDetailActivity detail = Robolectric.buildActivity(WordOfMouthDetailActivity.class, open).setup().get();
        // The history table is keyed by the review id as a long, so the id string must be numeric
        // or parseLong throws.
        long id = Long.parseLong(second.getReputation_id());
        TestBackend.waitFor(() -> App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().load(id) != null);
        UserWordOfMouthHistory h = App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().load(id);
        assertFalse(h.getTitle().isEmpty());
        // its pictures show in the grid, and a tap opens the viewer at that picture
        RecyclerView pics = detail.findViewById(R.id.image_show);
        // The review has exactly two pictures. Tapping the second should open the viewer at index
        // 1, with the full URL list in "imgs".
        TestBackend.waitFor(() -> pics.getChildCount() == 2);
        MultipleChoiceBrandActivityTest.tap(pics, 1);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("init_pos", 0));
        assertEquals("http://127.0.0.1:18080/img/k3-2.jpg", viewer.getStringArrayListExtra("imgs").get(1));
    }

    @Test
    public void authorFollowedFromItsPageListedUnfollowedAndPagedWithoutFollowing() {
        // A user with uid "u1" is saved directly rather than through sign-up.
        com.syratix.chechengwang.bean.User user = new com.syratix.chechengwang.bean.User();
        user.setUid("u1");
        com.syratix.chechengwang.repository.UserService.saveUser(user);
        SubscriptionDetailActivity page = Robolectric.buildActivity(SubscriptionDetailActivity.class,
                new Intent().putExtra(SubscriptionDetailActivity.AUTHOR_ID_EXTRA, "7")).setup().get();
        RecyclerView articles = page.findViewById(R.id.subscription_show);
        // The author's first page holds at least nine articles.
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() >= 9);
        CheckBox subscribe = page.findViewById(R.id.subscribe);
        subscribe.performClick();
        assertTrue(subscribe.isChecked());

        SubscriptionListActivity list = Robolectric.buildActivity(SubscriptionListActivity.class).setup().get();
        RecyclerView authors = list.findViewById(R.id.subscription_show);
        // After one follow, the followed list holds exactly this author, and tapping the row opens
        // author "7".
        TestBackend.waitFor(() -> authors.getAdapter().getItemCount() == 1 && authors.getChildCount() == 1);
        MultipleChoiceBrandActivityTest.tap(authors, 0);
        assertEquals("7", shadowOf(list).getNextStartedActivity().getStringExtra(SubscriptionDetailActivity.AUTHOR_ID_EXTRA));

        // Unfollowing from the same page unchecks the box and removes publisher 7 from the local
        // table.
        subscribe.performClick();
        assertFalse(subscribe.isChecked());
        assertEquals(null, App.getInstance().getDaoSession().getWeMediaPublisherDao().load(7L));
        // the next page (empty) ends the list: its load-more row goes
        articles.scrollToPosition(9);
        // A count of exactly 9 shows that paging added no rows.
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() == 9);
        // Paging after the unfollow does not bring the followed record back.
        assertEquals(null, App.getInstance().getDaoSession().getWeMediaPublisherDao().load(7L));
    }
}
