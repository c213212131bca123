/*
 * Loads one word-of-mouth entry, named by PARAM_WOM_ID, and displays it. initView sets up the
 * toolbar and requests the detail. On success, bindDetail fills the header, the consumption line,
 * a feature list and a three-column image grid, then the handler records a browse entry and
 * prepares the share content. Tapping an image opens PictureDetailActivity with every large image
 * URL and the tapped position. The home menu item goes back.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.FavourContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.bean.request.WordOfMouthDetailReq;
import com.syratix.chechengwang.bean.response.WOMDetailResp;
import com.syratix.chechengwang.repository.DataCacheCleaner;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.repository.WordOfMouthService;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.view.adapter.FeatureListAdapter;
import com.syratix.chechengwang.view.adapter.ImageGridAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 口碑详情
 */

public class WordOfMouthDetailActivity extends BaseToolbarActivity {

    @Bind(R.id.avatar)
    ImageView mAvatar;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.feature_show)
    RecyclerView mFeatureShow;
    @Bind(R.id.image_show)
    RecyclerView mImageShow;
    @Bind(R.id.car_name)
    TextView mCarName;
    @Bind(R.id.tv_car_series_name)
    TextView mCarSeriesName;

    /**
     * Must be numeric, because handleDetail passes it to Long.parseLong when recording the browse.
     */
    private String womId;

    /**
     * Created in the constructor, so it already exists when initView sends the request.
     */
    private WordOfMouthService service;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mileage)
    TextView tvMileage;
    @Bind(R.id.tv_oil)
    TextView tvOil;
    @Bind(R.id.tv_oil_type)
    TextView tvOilType;
    @Bind(R.id.tv_view)
    TextView tvView;

    FavourContract.FavourEditPresenter presenter;
    /**
     * Both stay null until a detail response has been handled.
     */
    ShareContent shareParams;
    private WOMDetailResp detailResp;

    public WordOfMouthDetailActivity() {
        service = new WordOfMouthService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_of_mouth_detail);

    }

    private void bindDetail(WOMDetailResp resp) {
        WOMDetailResp.InfoBean info = resp.getInfo();
        // Appends ">" to the series name.
        mCarSeriesName.setText(info.getCAR_BRAND_TYPE_NAME() + ">");
        mCarName.setText(info.getCar_brand_son_type_name());
        mUserName.setText(info.getOriginal_user_name());
        tvView.setText(info.getClick_count());
        mDate.setText(info.getPublish_time());
        // Adds the kilometre suffix to the mileage, e.g. "12000" becomes "12000公里".
        tvMileage.setText(String.format("%s公里", resp.getInfo().getMileage()));

        String oilStyle;
        String oilStyleName;
        // oil type 3 is electric
        if (resp.getOilType() == 3) {
            // Electric entries use a kWh per 100 km pattern and label, and all other types use
            // litres per 100 km.
            oilStyle = "%s千瓦时/百公里";
            oilStyleName = "当前平均电耗";
        } else {
            oilStyle = "%s升/百公里";
            oilStyleName = "当前平均油耗";

        }

        String oilRate = resp.getInfo().getOil();
        // An empty or "0" value shows "- / -" instead of a number, e.g. "6.5" becomes "6.5升/百公里".
        // The label is set in both branches.
        if (TextUtils.isEmpty(oilRate) || oilRate.equals("0")) {
            tvOil.setText("- / -");
            tvOilType.setText(oilStyleName);
        } else {
            tvOil.setText(String.format(oilStyle, resp.getInfo().getOil()));
            tvOilType.setText(oilStyleName);
        }

        // The default avatar is shown while the user's picture loads, and stays if the load fails.
        Glide.with(this).load(info.getOriginal_user_pic())
                .placeholder(R.drawable.ic_default_login_avatar)
                .into(mAvatar);

        mFeatureShow.setLayoutManager(new LinearLayoutManager(this));
        FeatureListAdapter adapter = new FeatureListAdapter(resp.getContents());
        mFeatureShow.setAdapter(adapter);
        // Adds a 10dp divider. Each call to bindDetail adds one more decoration to this list.
        mFeatureShow.addItemDecoration(DividerFactory.createDivider(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), true, false));


        mImageShow.setLayoutManager(new GridLayoutManager(this, 3));
        final ImageGridAdapter imageAdapter = new ImageGridAdapter(resp.getPic());
        mImageShow.setAdapter(imageAdapter);

        mImageShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the grid's data when the tap happens. Null or empty data gives an empty
                // URL list.
                List<CarImage> imageList = imageAdapter.getData();
                List<String> imgs = new ArrayList<String>();
                if (!CheckUtil.isCollectionEmpty(imageList)) {
                    for (CarImage item :
                            imageList) {
                        imgs.add(item.getBigpic());
                    }
                }

                // 跳转图片浏览
                Intent launcher = new Intent();

                launcher.putExtra("init_pos", position);
                // The cast to ArrayList lets the list be stored as a Serializable extra.
                launcher.putExtra("imgs", (ArrayList<String>)imgs);
                CommonUtil.jump(launcher, WordOfMouthDetailActivity.this, PictureDetailActivity.class);
            }
        });
    }


    @Override
    public void initView() {
        presenter = new FavourManager();
        womId = getIntent().getStringExtra("PARAM_WOM_ID");

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Hides the action bar's own title, because tvTitle shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        myToolbar.setNavigationIcon(R.drawable.ic_left_arrow);

        tvTitle.setText("口碑详情");

        // Requests the entry's detail. Errors are ignored, so the screen stays unfilled on
        // failure.
        service.getWomDetail(new WordOfMouthDetailReq(womId))
                .compose(RxHelper.<WOMDetailResp>handleResult())
                .compose(this.<WOMDetailResp>bindToLifecycle())
                .subscribe(new RxSubscribe<WOMDetailResp>() {
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _onNext(WOMDetailResp t) {
                        handleDetail(t);
                    }

                    protected void handleDetail(WOMDetailResp data) {
                        bindDetail(data);
                        // detailResp is set only after bindDetail has run, so it is null until the
                        // first success.
                        detailResp = data;

                        // Records the view with the current time, the model name, the publish time
                        // and the click count.
                        DataCacheCleaner cleaner = new DataCacheCleaner();
                        cleaner.recordBrowse(new Date(), Long.parseLong(womId),
                                detailResp.getInfo().getCar_brand_son_type_name(), detailResp.getInfo().getPublish_time(),
                                detailResp.getInfo().getClick_count());

                        // 准备分享的内容
                        shareParams = new ShareContent();
                        // The share title is the series name followed by "怎么样", and the link is
                        // the entry's article URL.
                        shareParams.setTitle(detailResp.getInfo().getCAR_BRAND_TYPE_NAME() + "怎么样");
                        shareParams.setImageUrl(detailResp.getInfo().getLogo());
                        shareParams.setTitleUrl(detailResp.getArticleUrl());

                        // Only the first content entry goes into the share text, as "【category】
                        // content". With no contents, the text is never set.
                        if (detailResp.getContents() != null &&
                                detailResp.getContents().size() > 0) {
                            WOMDetailResp.ContentBean contentBean = detailResp.getContents().get(0);

                            shareParams.setText(String.format("【%s】 %s",contentBean.getCategory_name(), contentBean.getContent()));
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }

        // Returns true for every item, not only home, so no menu click falls through to the base
        // class.
        return true;
    }

}
