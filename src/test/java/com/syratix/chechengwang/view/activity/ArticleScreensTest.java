/*
 * Runs the article screens in Robolectric against the test backend started before each test. The
 * screens are a model's news list filtered by a category picker, an article page with comments,
 * replies, related links and sharing, and a promotion web page that is given the recent city. Each
 * test builds an activity and waits with TestBackend.waitFor until loaded data reaches the views.
 * It then taps and checks the next started intent or the requests the server recorded. The helpers
 * read list titles, open toolbar menu entries, submit the comment input fragments and collect the
 * text a list draws.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.NormalItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.bean.ArticleComment;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.bean.ArticleDetailItem;
import com.syratix.chechengwang.view.adapter.ArticleDetailAdapter;
import com.syratix.chechengwang.view.dialog.ShareAlertView;
import org.robolectric.shadows.ShadowDialog;

/** A model's news by category, an article with its comments, and the promotion page, run from their screens. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Joins each loaded item title with a trailing ';'. An empty adapter yields "" and two items
     * "a" and "b" yield "a;b;", which is the form the assertions compare against.
     */
    private static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (NormalItem i : ((NormalItemAdapter) list.getAdapter()).getData()) {
            s.append(i.getTitle()).append(';');
        }
        return s.toString();
    }

    @Test
    public void modelNewsByCategoryOpensAnArticle() {
        // the home tab stores the categories that the drop-down offers
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the Hawk key "condition" is written before NewsActivity is built, so the
        // drop-down has categories to offer.
        TestBackend.waitFor(() -> Hawk.contains("condition"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("PARAM_CAR_TYPE_ID", "311")).setup().get();
        RecyclerView list = news.findViewById(R.id.news_show);
        // Requires both loaded data and laid-out rows, so the title check and the later row taps
        // find child views.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);
        assertEquals("十五万预算怎么选？三款紧凑车对比;星驰光羽长续航版实测：冬季续航打几折;", titles(list));

        // the picker shows the category names; 新闻 has none of this model's articles
        ((CheckBox) news.findViewById(R.id.condition)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Checking the CheckBox opens the picker as a popup window. Its list is looked up in the
        // popup's content view under the same id, R.id.condition, that the checkbox has in the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = popup.getContentView().findViewById(R.id.condition);
        assertEquals("新闻", ((TextView) categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        MultipleChoiceBrandActivityTest.tap(categories, 1);
        // An empty result leaves exactly one child, the empty-view row whose text is checked next.
        TestBackend.waitFor(() -> titles(list).isEmpty() && list.getChildCount() == 1);
        assertEquals("暂无资讯", ((TextView) list.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());

        ((CheckBox) news.findViewById(R.id.condition)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a pause, so the next tap is no double tap
        MultipleChoiceBrandActivityTest.tap(categories, 3);
        TestBackend.waitFor(() -> titles(list).equals("星驰光羽长续航版实测：冬季续航打几折;"));
        // After a pick, the checkbox text becomes the chosen category's name.
        assertEquals("评测", ((TextView) news.findViewById(R.id.condition)).getText().toString());

        // a we-media author's article opens as one, and its author line opens the author's page
        MultipleChoiceBrandActivityTest.tap(list, 0);
        // Tapping row 0 of the filtered list starts WeMediaArticleActivity, with the article id in
        // the "id" extra.
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(WeMediaArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        WeMediaArticleActivity article = Robolectric.buildActivity(WeMediaArticleActivity.class, next).setup().get();
        TextView author = article.findViewById(R.id.tv_author);
        // The author line is filled only after the article loads, so the click waits for non-empty
        // text.
        TestBackend.waitFor(() -> author.length() > 0);
        author.performClick();
        Intent page = shadowOf(article).getNextStartedActivity();
        assertEquals(SubscriptionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("8", page.getStringExtra(SubscriptionDetailActivity.AUTHOR_ID_EXTRA));
        SubscriptionDetailActivity authorPage = Robolectric.buildActivity(SubscriptionDetailActivity.class, page).setup().get();
        TextView name = authorPage.findViewById(R.id.subscription_title);
        TestBackend.waitFor(() -> name.getText().toString().equals("电车研究所"));
    }

    /**
     * Clicks the first child of toolbar child 2, then clicks entry item in the AlertDialog list
     * that appears. In the test, entry 0 leads to the fragment tagged "comment" and entry 2 to the
     * one tagged "share".
     */
    private static void menu(NormalDetailActivity a, int item) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.toolbar)).getChildAt(2)).getChildAt(0).performClick();
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the input fragment by tag, fills its et_input, clicks tv_send and idles so the send's
     * effects run. With an empty text the test expects the "请输入您的评论" toast instead of a post.
     */
    private static void send(NormalDetailActivity a, String tag, String text) {
        android.view.View input = a.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that drawing the list writes. */
    private static String drawn(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        rv.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, int start, int end, float x, float y, android.graphics.Paint paint) {
                s.append(text, start, end).append(';');
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, android.graphics.Paint paint) {
                s.append(text, start, end).append(';');
            }
        });
        return s.toString();
    }

    @Test
    public void articleWithCommentsRepliesAndShare() {
        User user = new User();
        user.setUid("u1");
        // A saved user with uid "u1" is in place before the page is built.
        UserService.saveUser(user);
        NormalDetailActivity a = Robolectric.buildActivity(NormalDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        ArticleDetailAdapter adapter = (ArticleDetailAdapter) rv.getAdapter();
        // The comment count is captured once loaded, and the later checks expect it to grow by
        // exactly one per posted comment.
        TestBackend.waitFor(() -> adapter.getCommentCount() > 0);
        int count = adapter.getCommentCount();
        assertEquals("安途山影新款上市 四驱版配置升级", ((TextView) adapter.getHeaderLayout().findViewById(R.id.tv_article_title)).getText().toString());
        // The last data item carries the bottom info: exactly one related series and at least one
        // related article.
        ArticleDetailItem bottom = adapter.getData().get(adapter.getData().size() - 1);
        assertEquals(1, bottom.getBottomInfo().getRelativeCarSeries().size());
        assertTrue(bottom.getBottomInfo().getRelativeList().size() >= 1);
        // a related article's title opens that article
        rv.scrollToPosition(adapter.getData().size());
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup related = rv.findViewHolderForAdapterPosition(adapter.getData().size()).itemView.findViewById(R.id.ll_bottom);
        related.getChildAt(1).performClick();
        Intent article = shadowOf(a).getNextStartedActivity();
        // Class name and id are joined into one string so that a mismatch shows both in one
        // failure message.
        assertEquals(NormalDetailActivity.class.getName() + " " + bottom.getBottomInfo().getRelativeList().get(0).getId(),
                article.getComponent().getClassName() + " " + article.getStringExtra("id"));

        menu(a, 0);
        send(a, "comment", "");
        assertEquals("请输入您的评论", AccountTestBase.toast());
        // Posts recorded so far are counted, so the checks below compare increments rather than
        // absolute totals.
        int posted = server.posted("addArticleComment").size();
        rv.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawn text is passed as the failure message, so a miss shows what the list actually
        // painted.
        assertTrue(drawn(rv), drawn(rv).contains("评论 (" + count + ")"));
        send(a, "comment", "油耗怎么样？");
        TestBackend.waitFor(() -> adapter.getCommentCount() == count + 1);
        assertEquals(posted + 1, server.posted("addArticleComment").size());

        rv.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // the sticky heading above the comments is redrawn with the new count
        assertTrue(drawn(rv), drawn(rv).contains("评论 (" + (count + 1) + ")"));
        RecyclerView comments = (RecyclerView) adapter.getFooterLayout().findViewWithTag("commentRecycler");
        // This is the comment at index 1 of the footer's comment list, and its id is the pid the
        // reply must carry.
        String second = ((ArticleComment) ((BaseQuickAdapter) comments.getAdapter()).getData().get(1)).getId();
        // the second is a reply to the first comment, shown with its parent's name and text
        assertTrue(((TextView) comments.getChildAt(1).findViewById(R.id.tv_content)).getText().toString().endsWith("//@青州小王：四驱版价格还能接受。"));
        // Tapping that comment prepares a reply to it, which is then sent through the fragment
        // tagged "reply".
        MultipleChoiceBrandActivityTest.tap(comments, 1);
        send(a, "reply", "我也想知道");
        // Polls until the second new post since the count was taken has been recorded, because the
        // reply is sent asynchronously.
        TestBackend.waitFor(() -> server.posted("addArticleComment").size() == posted + 2);
        com.google.gson.JsonArray all = server.posted("addArticleComment");
        // The last recorded request must carry pid equal to the tapped comment's id, plus the
        // reply text.
        assertEquals(second + " 我也想知道", all.get(all.size() - 1).getAsJsonObject().get("pid").getAsString() + " "
                + all.get(all.size() - 1).getAsJsonObject().get("content").getAsString());

        menu(a, 2);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareAlertView);
        // With the share fragment shown, a single back press is expected to finish the page
        // itself.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void promotionPageGetsTheRecentCityAndItsChange() {
        // City "5" is stored before the page opens so that the page starts with it.
        RecentCityCache.setRecentCity(new Location("5", "北原市", false));
        PromotionWebActivity a = Robolectric.buildActivity(PromotionWebActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1:18080/promo").putExtra("needCity", true)).setup().get();
        // The city label is the action view of the activity's cityMenuItem.
        TextView city = (TextView) a.cityMenuItem.getView(a);
        assertEquals("北原市", city.getText().toString());
        PromotionWebActivity.JsCityBridge page = (PromotionWebActivity.JsCityBridge)
                shadowOf((android.webkit.WebView) a.findViewById(R.id.web_view)).getJavascriptInterface("Android");
        assertEquals("5", page.getCityId());

        city.performClick();
        Intent choose = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), choose.getComponent().getClassName());
        // Delivering a RESULT_OK result for the chooser intent, with a new Location in "city_out",
        // updates both the label and the bridge's city id, as checked next.
        shadowOf(a).receiveResult(choose, android.app.Activity.RESULT_OK, new Intent().putExtra("city_out", new Location("6", "南湾市", false)));
        assertEquals("南湾市", city.getText().toString());
        assertEquals("6", page.getCityId());
    }
}
