/*
 * The test class itself is the view for both NormalItemPresenterImpl and
 * ArticleDetailPresenterImpl. Each relevant view method appends a string to log, and waitLog
 * blocks until log reaches a given size. Assertions read log by position, so the number and order
 * of calls each presenter makes are part of what is checked. The server handle returned by
 * TestBackend.start lets the comment test inspect the JSON bodies posted to addArticleComment.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.ArticleDetailContract;
import com.syratix.chechengwang.contract.NormalItemContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.bean.response.ArticleDetailResp;
import com.syratix.chechengwang.repository.UserService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A model's news by category and page, and an article with its comments, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePresentersTest implements NormalItemContract.NormalItemView, ArticleDetailContract.ArticleDetailView {
    /**
     * Only ever grows; tests index into it directly, so entry positions matter.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Kept so a test can read the request bodies that the server received.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Waits for at least n entries, not exactly n; extra entries are checked by position
     * afterwards.
     */
    private void waitLog(int n) {
        TestBackend.waitFor(() -> log.size() >= n);
    }

    private static String titles(List<NormalItem> items) {
        List<String> t = new ArrayList<>();
        for (NormalItem i : items) {
            t.add(i.getTitle());
        }
        return t.toString();
    }

    @Test
    public void modelNewsByCategoryAndPage() {
        NormalItemPresenterImpl presenter = new NormalItemPresenterImpl(this);
        // setItemSelected logs a "show" and loadNextPage an "append". The expected log holds one
        // article, then an empty next page, then an empty list for category "2".
        presenter.setItemSelected("115", "121", false);
        waitLog(1);
        presenter.loadNextPage("115", "121", false);
        waitLog(2);
        presenter.setItemSelected("2", "121", false);
        waitLog(3);
        assertEquals("[show [安途山影新款上市 四驱版配置升级], append [], show []]", log.toString());
    }

    @Test
    public void articleCommentsAndReplies() {
        User user = new User();
        user.setUid("u1");
        // The saved user supplies the uid "u1" that every posted comment must carry.
        UserService.saveUser(user);
        ArticleDetailPresenterImpl presenter = new ArticleDetailPresenterImpl(this, RuntimeEnvironment.getApplication(), "1", 1);
        presenter.retry();
        // Five entries are awaited: index 1 is the title from showArticleInfo, and indexes 3 and 4
        // are the comment list and its count.
        waitLog(5);
        assertEquals("安途山影新款上市 四驱版配置升级", log.get(1));
        // Opening the article also stores a history row keyed by article id 1, holding the same
        // title.
        assertEquals(log.get(1), App.getInstance().getDaoSession().getUserArticleHistoryDao().load(1L).getTitle());
        assertEquals("[comments [同感，准备去店里看看。, 四驱版价格还能接受。], count 2]", log.subList(3, 5).toString());

        // Whitespace-only content is rejected at once through showError; log.get(5) is read
        // without waiting, so the error must be logged before submitComment returns.
        presenter.submitComment(null, " ");
        assertEquals("error 请输入您的评论", log.get(5));
        // Each accepted comment adds three entries (reset, comments, count), so the log grows from
        // 6 to 9 and then from 9 to 12.
        presenter.submitComment(null, "油耗怎么样？");
        waitLog(9);
        presenter.submitComment("1", "我也想知道");
        waitLog(12);
        JsonArray posted = server.posted("addArticleComment");
        // The top-level comment is posted with pid 0, and the reply to comment "1" is posted with
        // pid 1; both go to article 1 as user u1.
        assertEquals("0 1 u1 油耗怎么样？", fields(posted.get(posted.size() - 2).getAsJsonObject()));
        assertEquals("1 1 u1 我也想知道", fields(posted.get(posted.size() - 1).getAsJsonObject()));
        // After the first post, the list is reset and reloaded with the new comment first, and the
        // count rises from 2 to 3.
        assertEquals("[reset, comments [油耗怎么样？, 同感，准备去店里看看。, 四驱版价格还能接受。], count 3]", log.subList(6, 9).toString());
    }

    /**
     * Renders a posted body as "pid aid uid content" for a one-string comparison.
     */
    private static String fields(com.google.gson.JsonObject o) {
        return o.get("pid").getAsString() + " " + o.get("aid").getAsString() + " " + o.get("uid").getAsString() + " " + o.get("content").getAsString();
    }

    public void showItems(List<NormalItem> items) {
        log.add("show " + titles(items));
    }

    public void appendItems(List<NormalItem> items) {
        log.add("append " + titles(items));
    }

    public void showHint(String hint) {
        log.add("hint " + hint);
    }

    public void showError(String message) {
        log.add("error " + message);
    }

    public void showLoading() {
        log.add("loading");
    }

    public void hideLoading() {
    }

    public void setLoading(boolean loading) {
    }

    /**
     * Only the title is logged; the other article fields are not checked.
     */
    public void showArticleInfo(String title, String source, String author, String views, String time) {
        log.add(title);
    }

    public void showAuthorInfo(String a, String b, String c, String d, boolean e, String f, String g) {
    }

    public void showContents(ArrayList<DetailContent> list) {
    }

    /**
     * Logs only the number of related car series.
     */
    public void showRelatedContent(ArrayList<NormalItem> list, ArrayList<ArticleDetailResp.RelativeCarSeries> c) {
        log.add("related " + c.size());
    }

    public void appendRelatedContent(ArrayList<NormalItem> list, ArrayList<ArticleDetailResp.RelativeCarSeries> c) {
    }

    /**
     * Logs only the comment texts, in the order the presenter passes them.
     */
    public void showComments(ArrayList<ArticleComment> list, boolean isRefresh) {
        List<String> t = new ArrayList<>();
        for (ArticleComment c : list) {
            t.add(c.getContent());
        }
        log.add("comments " + t);
    }

    public void showCommentCount(int count) {
        log.add("count " + count);
    }

    public void showLikeCount(int likeCount) {
    }

    public void resetComments() {
        log.add("reset");
    }
}
