/*
 * Drives the owner-review presenter, the review service and the we-media author presenter against
 * the local test backend and the local tables that hold review history and followed authors.
 * Presenter output arrives asynchronously through the two view objects, which append every shown
 * value to one shared queue; next() waits for an entry and removes the oldest, so assertions must
 * take results in the order the presenter emits them. Service calls are made blocking through
 * get() instead.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.base.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.WeMediaContract;
import com.syratix.chechengwang.contract.WordOfMouthContract;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;
import com.syratix.chechengwang.bean.WeMedia;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.bean.request.WordOfMouthDetailReq;
import com.syratix.chechengwang.bean.request.WordOfMouthHeadByCarSeriesReq;
import com.syratix.chechengwang.bean.response.WOMCarResp;
import com.syratix.chechengwang.bean.response.WOMDetailResp;
import com.syratix.chechengwang.bean.response.WeMediaOfAuthorResp;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.repository.DataCacheCleaner;
import com.syratix.chechengwang.repository.SubscriptionModelImpl;
import com.syratix.chechengwang.repository.WordOfMouthService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Owner reviews and we-media authors against the backend stand-in and the local database. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsAndSubscriptionsTest {

    /**
     * Shared by both views; errors and loading calls are not recorded, so only data and hints
     * appear here.
     */
    private final List<Object> shown = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        // App opens the session this way; App.onCreate does not run here.
    }

    private final WordOfMouthContract.WordOfMouthView reviews = new WordOfMouthContract.WordOfMouthView() {
        public void showHeader(WordOfMouthHeadResp data) { shown.add(data); }
        public void showKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> l) { shown.add(l); }
        public void appendKoubeiList(List<WordOfMouthHeadResp.KoubeiBean> l) { shown.add(l); }
        public void showHint(String hint) { shown.add(hint); }
        public void showError(String msg) { }
        public void showLoading() { }
        public void hideLoading() { }
    };

    private final WeMediaContract.WeMediaView author = new WeMediaContract.WeMediaView() {
        public void showAuthorPage(WeMediaOfAuthorResp item) { shown.add(item); }
        public void showMedias(List<WeMedia> item) { shown.add(item); }
        public void showHint(String hint) { shown.add(hint); }
        public void showError(String msg) { }
        public void showLoading() { }
        public void hideLoading() { }
    };

    /**
     * Waits until at least one entry exists, then removes and returns the oldest.
     */
    private Object next() {
        TestBackend.waitFor(() -> !shown.isEmpty());
        return shown.remove(0);
    }

    /**
     * Subscribes synchronously and expects exactly one emission, since toBlocking().single()
     * throws otherwise; it returns the data field without looking at any status.
     */
    private static <T> T get(rx.Observable<com.syratix.chechengwang.network.BaseModel<T>> call) {
        return call.toBlocking().single().data;
    }

    @Test
    public void seriesReviewsComeWithScoresThenByCategoryAndPage() {
        // The true flag is the same setting that setCarSeries(false) turns off further down.
        WordOfMouthPresenterImpl presenter = new WordOfMouthPresenterImpl(reviews, true);
        // A first load with an empty category emits the header first and then the full list of two
        // reviews.
        presenter.loadKoubei("11", "", true);
        WordOfMouthHeadResp head = (WordOfMouthHeadResp) next();
        assertEquals("2", head.getUser_count());
        assertEquals("11", head.getCar_brand_type_id());
        // 同级排名: 光羽 (4.6) is the only 紧凑型车 above 逸风 (4.3)
        assertEquals(2, head.getRank());
        List<?> all = (List<?>) next();
        assertEquals(2, all.size());

        // With a category given, only a list is emitted and no header, so next() returns the list
        // directly.
        presenter.loadKoubei("11", "最不满意", true);
        assertEquals("通勤两年的真实感受", ((WordOfMouthHeadResp.KoubeiBean) ((List<?>) next()).get(0)).getTitle());
        // The next page for the same filter is empty but is still delivered as a list.
        presenter.loadMoreKoubei("11", "最不满意", false);
        assertTrue(((List<?>) next()).isEmpty());

        presenter.setCarSeries(false);
        // With series mode off, filterByTag looks up id 111 and its first review differs from the
        // series list above.
        presenter.filterByTag("111", true);
        assertEquals("入门车够用了", ((WordOfMouthHeadResp.KoubeiBean) ((List<?>) next()).get(0)).getTitle());
        // An unknown id produces the backend's message through showHint instead of a header.
        presenter.loadKoubei("99", "", true);
        assertEquals("车型不存在", next());
    }

    @Test
    public void serviceGivesModelsOfSeriesAndDetailRecordedInHistory() {
        WordOfMouthService service = new WordOfMouthService();
        WOMCarResp cars = get(service.getWomHeadByCarSeries(new WordOfMouthHeadByCarSeriesReq("11")));
        assertEquals(2, cars.getWomCars().size());
        WOMDetailResp detail = get(service.getWomDetail(new WordOfMouthDetailReq("2")));
        assertEquals(3, detail.getOilType());
        assertEquals("最满意", detail.getContents().get(0).getCategory_name());
        // as WordOfMouthDetailActivity records a loaded review
        new DataCacheCleaner().recordBrowse(new Date(), Long.parseLong("2"), detail.getInfo().getCar_brand_son_type_name(),
                detail.getInfo().getPublish_time(), detail.getInfo().getClick_count());
        UserWordOfMouthHistory h = App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().load(2L);
        assertEquals(detail.getInfo().getCar_brand_son_type_name(), h.getTitle());
        assertEquals("2024-06-20", h.getInputTime());
        // clearAll empties the review-history table too, so the row is gone.
        new DataCacheCleaner().clearAll();
        assertNull(App.getInstance().getDaoSession().getUserWordOfMouthHistoryDao().load(2L));
    }

    @Test
    public void authorIsFollowedUnfollowedAndPagedWithoutFollowing() {
        SubscriptionPresenterImpl presenter = new SubscriptionPresenterImpl(author);
        // The first load shows author 7 as not followed, with nine articles on the first page.
        presenter.loadArticles("7");
        WeMediaOfAuthorResp page = (WeMediaOfAuthorResp) next();
        assertEquals("老周说车", page.getAuthor().getName());
        assertFalse(page.getAuthor().isSubscribed());
        assertEquals(9, page.getArticles().size());

        // Loading more gives an empty list and writes nothing to the local publisher table.
        presenter.loadMoreArticles("7");
        assertTrue(((List<?>) next()).isEmpty());
        assertNull(App.getInstance().getDaoSession().getWeMediaPublisherDao().load(7L));

        // After setAuthor the local publisher list holds exactly that author, and a refresh shows
        // it as subscribed.
        presenter.setAuthor(page.getAuthor());
        List<WeMediaPublisher> followed = new SubscriptionModelImpl().getPublishers().toBlocking().single();
        assertEquals(1, followed.size());
        assertEquals("老周说车", followed.get(0).getName());
        presenter.refresh();
        assertTrue(((WeMediaOfAuthorResp) next()).getAuthor().isSubscribed());

        // unfollowAuthor removes the author from the local list again.
        presenter.unfollowAuthor("7");
        assertTrue(new SubscriptionModelImpl().getPublishers().toBlocking().single().isEmpty());
        // An unknown author id gives a hint instead of an author page.
        presenter.loadArticles("99");
        assertEquals("作者不存在", next());
        presenter.release();
    }
}
