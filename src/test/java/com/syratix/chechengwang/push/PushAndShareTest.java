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
import com.syratix.chechengwang.view.activity.WeMediaArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import rx.Observable;

/** Push receipt/opening reports, sharing without a client, and the we-media article screen. */
@RunWith(RobolectricTestRunner.class)
public class PushAndShareTest {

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
        final int received = server.posted("receiveMessage").size(), opened = server.posted("openMessage").size();
        send(new PushModel().receiveMessage("reg-1", "m7"));
        send(new PushModel().openMessage("reg-1", "m7"));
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
        ShareHelper.shareToWechat(context, content, null);
        TextView msg = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.syratix.commonlib.R.id.tv_msg);
        assertEquals(context.getString(R.string.ssdk_wechat_client_inavailable), msg.getText().toString());
    }

    @Test
    public void weMediaArticleShowsTitleAuthorAndBody() {
        TestBackend.start();
        final WeMediaArticleActivity activity = Robolectric.buildActivity(WeMediaArticleActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);
        TestBackend.waitFor(() -> title.length() > 0);
        assertEquals("安途山影新款上市 四驱版配置升级", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_author)).getText().toString().endsWith("2024-05-18 10:00"));
        String body = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("<p>安途山影新款今日上市，共推出两款车型。</p>") && body.contains("img/t1-1.jpg"));
    }
}
