/*
 * Shows a we-media article whose id arrives as the "id" extra. The detail is fetched through
 * CarDetailRepository, bound to the activity's lifecycle and unwrapped by handleResult.
 * showArticle fills the title and author line, which links to the author's subscription page. The
 * content blocks are built into one HTML string for the WebView. Errors are only toasted.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.bean.response.WeMediaDetailResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarDetailRepository;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

/**
 * A we-media article, opened with its id as "id" (article lists, subscriptions, push).
 */
public class WeMediaArticleActivity extends BaseToolbarActivity {

    /**
     * Package-private so the view binder in the same package can assign them by id.
     */
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_author)
    TextView mAuthor;
    @Bind(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_media_article);
    }

    @Override
    public void initView() {
        setToolbarTitle("自媒体").resetLeftIcon();
        // bindToLifecycle is applied before handleResult, so the whole chain stops with the
        // activity.
        new CarDetailRepository().getWeMediaDetail(getIntent().getStringExtra("id"), 0)
                .compose(bindToLifecycle())
                .compose(RxHelper.<WeMediaDetailResp>handleResult())
                .subscribe(new RxSubscribe<WeMediaDetailResp>() {
                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(WeMediaArticleActivity.this, message);
                    }

                    @Override
                    protected void _onNext(WeMediaDetailResp resp) {
                        showArticle(resp);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    // Text blocks become paragraphs and "img" blocks full-width images; the author line opens the author's page.
    private void showArticle(final WeMediaDetailResp resp) {
        mTitle.setText(resp.getTitle());
        // Name and time are joined by two spaces, for example author "A" and time "T" give "A  T".
        mAuthor.setText(String.format("%s  %s", resp.getAuthorName(), resp.getInputtime()));
        mAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(SubscriptionDetailActivity.AUTHOR_ID_EXTRA, resp.getAuthorId());
                CommonUtil.jump(intent, WeMediaArticleActivity.this, SubscriptionDetailActivity.class);
            }
        });
        // Text values are escaped with htmlEncode, so markup in them shows as plain characters.
        // Image values go into the src attribute as they stand. A null content list gives an empty
        // page.
        StringBuilder html = new StringBuilder();
        if (resp.getContent() != null) {
            for (DetailContent content : resp.getContent()) {
                if ("img".equals(content.getType())) {
                    html.append("<img style=\"width:100%\" src=\"").append(content.getValue()).append("\"/>");
                } else {
                    html.append("<p>").append(TextUtils.htmlEncode(content.getValue())).append("</p>");
                }
            }
        }
        // Loaded as UTF-8 HTML with no base URL.
        mWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }
}
