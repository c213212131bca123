/*
 * Covers push reports, sharing without a client and the we-media article screen. PushModel posts
 * receipt and opening reports; the test backend records each posted JSON body by endpoint name,
 * and the tests compare against counts taken beforehand because the server may already hold posts
 * from earlier tests. The push helper routes an intent through the manifest-registered
 * JPushReceiver and returns the next started activity, so each push type can be matched to the
 * screen it opens.
 */
package com.syratix.chechengwang.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.PushModel;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.thirdpartlib.share.ShareHelper;
import com.syratix.chechengwang.view.activity.CommonWebActivity;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;
import com.syratix.chechengwang.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import rx.Observable;

/** Push receipt/opening reports, sharing without a client, and the we-media article screen. */
@RunWith(RobolectricTestRunner.class)
public class PushAndShareTest {

    /**
     * The callbacks do nothing; the tests check the effect by reading what the server recorded.
     */
    private static void send(Observable<BaseModel> call) {
        call.compose(RxHelper.handleNoDataResult()).subscribe(new RxSubscribe<BaseModel>() {
            @Override
            protected void _onNext(BaseModel o) {
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Test
    public void receiptAndOpeningReportsReachTheBackend() {
        final BackendServer server = TestBackend.start();
        // Counts taken before sending, so the new posts are those at or after these indexes.
        final int received = server.posted("receiveMessage").size(), opened = server.posted("openMessage").size();
        send(new PushModel().receiveMessage("reg-1", "m7"));
        send(new PushModel().openMessage("reg-1", "m7"));
        // Both calls finish independently and in any order, so the wait covers both.
        TestBackend.waitFor(() -> server.posted("receiveMessage").size() > received && server.posted("openMessage").size() > opened);
        assertEquals("m7", server.posted("openMessage").get(opened).getAsJsonObject().get("msgId").getAsString());
        assertEquals("reg-1", server.posted("receiveMessage").get(received).getAsJsonObject().get("regId").getAsString());
    }

    @Test
    public void sharingToWechatWithoutTheClientShowsItsMessage() {
        Context context = RuntimeEnvironment.getApplication();
        ShareContent content = new ShareContent();
        content.setTitle("新车上市");
        content.setTitleUrl("http://127.0.0.1:18080/a/t1");
        // With no WeChat client in the test environment, the helper shows a toast whose text is
        // the client-unavailable string.
        ShareHelper.shareToWechat(context, content, null);
        // The toast uses a custom view, so its text is read from tv_msg in the common library's
        // layout.
        TextView msg = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.syratix.commonlib.R.id.tv_msg);
        assertEquals(context.getString(R.string.ssdk_wechat_client_inavailable), msg.getText().toString());
    }

    @Test
    public void weMediaArticleShowsTitleAuthorAndBody() {
        TestBackend.start();
        // The "id" extra picks the article; setup takes the activity through create, start and
        // resume.
        final WeMediaArticleActivity activity = Robolectric.buildActivity(WeMediaArticleActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);
        // The title is filled only after the asynchronous load, hence the wait on its length.
        TestBackend.waitFor(() -> title.length() > 0);
        assertEquals("安途山影新款上市 四驱版配置升级", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_author)).getText().toString().endsWith("2024-05-18 10:00"));
        // The body is loaded into the WebView through loadDataWithBaseURL, whose last data the
        // shadow returns.
        String body = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("<p>安途山影新款今日上市，共推出两款车型。</p>") && body.contains("img/t1-1.jpg"));
    }

    private static Intent push(String action, String extra) {
        Context app = RuntimeEnvironment.getApplication();
        // The intent carries the app's package as its category and the push JSON under
        // EXTRA_EXTRA.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra);
        // Resolves the receiver from the manifest and checks it is JPushReceiver, then calls
        // onReceive directly instead of broadcasting.
        String receiver = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
        assertEquals(JPushReceiver.class.getName(), receiver);
        new JPushReceiver().onReceive(app, intent);
        // Runs work posted to the main looper, such as starting an activity, before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Takes the next started intent off the queue, or null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openedPushOfEachTypeOpensItsScreenAndIsReported() {
        final BackendServer server = TestBackend.start();
        final int received = server.posted("receiveMessage").size(), opened = server.posted("openMessage").size();
        // A received notification reports receipt and starts no screen.
        assertEquals(null, push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"msgType\":1,\"msgId\":\"m1\",\"artId\":\"2\"}"));
        // Type 1 opens the detail screen with artId as "id", type 2 the we-media article, type 3
        // the web screen with "url", and the unknown type 9 the welcome screen.
        Intent[] started = {
                push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":1,\"msgId\":\"m1\",\"artId\":\"2\"}"),
                push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":2,\"msgId\":\"m2\",\"artId\":\"1\"}"),
                push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":3,\"msgId\":\"m3\",\"url\":\"http://127.0.0.1:18080/a/t1\"}"),
                push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgType\":9,\"msgId\":\"m4\"}")};
        Class<?>[] screens = {NormalDetailActivity.class, WeMediaArticleActivity.class, CommonWebActivity.class, WelcomeActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        assertEquals("2", started[0].getStringExtra("id"));
        assertEquals("1", started[1].getStringExtra("id"));
        assertEquals("http://127.0.0.1:18080/a/t1", started[2].getStringExtra("url"));
        Robolectric.buildActivity(NormalDetailActivity.class, started[0]).setup();
        // Exactly four opening reports and one receipt report must arrive.
        TestBackend.waitFor(() -> server.posted("openMessage").size() == opened + 4 && server.posted("receiveMessage").size() == received + 1);
        assertEquals("m1", server.posted("receiveMessage").get(received).getAsJsonObject().get("msgId").getAsString());
        // The opening reports may arrive in any order, so their msgIds are sorted in a TreeSet
        // before comparing.
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (int i = opened; i < opened + 4; i++) {
            ids.add(server.posted("openMessage").get(i).getAsJsonObject().get("msgId").getAsString());
        }
        assertEquals("[m1, m2, m3, m4]", ids.toString());
    }
}
