/*
 * Shows the explanation of one term, passed in the "key" extra, as a list of article content rows.
 * initView closes the screen at once when the key is empty. Otherwise it titles the toolbar with
 * the key, prepares an adapter with an empty-state view and requests the explanation from the
 * common service. Success and error both end in showWikiContent, which fills the adapter when
 * content arrived and attaches it in every case, so the empty view shows when nothing came back.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ArticleDetailItem;
import com.syratix.chechengwang.bean.DetailContent;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.adapter.ArticleDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 词条解释
 */
public class CarWikiActivity extends BaseToolbarActivity {

    @Bind(R.id.toolbar)
    CommonToolbar toolbar;
    @Bind(R.id.rv)
    RecyclerView rv;
    ArticleDetailAdapter wikiAdapter;

    @Override
    public void initView() {
        String key = getIntent().getStringExtra("key");
        // With no key there is nothing to look up, so the screen finishes before any view setup or
        // request.
        if (TextUtils.isEmpty(key)) {
            finish();
        } else {
            toolbar.setTitle(key);
            // Text size is read once from AppDataCache when the screen opens.
            wikiAdapter = new ArticleDetailAdapter(null, AppDataCache.getArticleTextSize(), this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rv.setLayoutManager(linearLayoutManager);
            // Reuses the no-agency empty layout with its text replaced. Inflating with rv as
            // parent and false gives the view layout params without attaching it.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_agency, rv, false);
            ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("没有相关词条解释");
            wikiAdapter.setEmptyView(emptyView);
            HashMap<String, String> params = new HashMap<>();
            params.put("key", key);
            // bindToLifecycle ties the subscription to this activity's lifecycle. The request is
            // sent with the single key parameter.
            ApiManager.getCommonService().getCarWiki(params)
                    .compose(bindToLifecycle())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscribe() {
                        @Override
                        protected void _onError(String message) {
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(CarWikiActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            // An error still attaches the adapter, so the empty view shows instead
                            // of a blank list.
                            showWikiContent(null);
                        }

                        @Override
                        protected void _onNext(Object o) {
                            // The payload is cast without a check, so anything that is not an
                            // ArrayList fails here.
                            showWikiContent((ArrayList<DetailContent>) o);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        protected void showWikiContent(ArrayList<DetailContent> wikiContent) {
                            if (wikiContent == null || wikiContent.size() == 0) {
                                //没词条解释
                            } else {
                                // Each DetailContent becomes one ArticleDetailItem in the same
                                // order. For example, three contents give three rows.
                                ArrayList<ArticleDetailItem> data = new ArrayList<>();
                                for (DetailContent detailContent : wikiContent) {
                                    data.add(new ArticleDetailItem(detailContent));
                                }
                                wikiAdapter.setNewData(data);
                            }
                            // The adapter is attached only after the data is known, in both
                            // branches.
                            rv.setAdapter(wikiAdapter);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wiki);
    }
}
