/*
 * Lists the car series of one brand in an expandable list with a pinned group header; the brand is
 * passed in through the intent. initView reads the brand and the PARAM_FROM value, shows the brand
 * header and starts loadSeries. The repository response goes to showSeries, which creates or
 * refreshes the adapter and expands every group. The progress layout switches between content,
 * empty and retry states. The activity also supplies the pinned header view and tells the sticky
 * layout whether the list sits at its top. A confirmed pick from a launched screen is passed back
 * to the caller and ends this screen.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandWrap;
import com.syratix.chechengwang.bean.request.CarSeriesReq;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.view.adapter.MyExpandableListAdapter;
import com.syratix.chechengwang.widget.PinnedHeaderExpandableListView;
import com.syratix.chechengwang.widget.StickyLayout;
import com.syratix.chechengwang.widget.progress.ProgressFrameLayout;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * 选择车系
 */

public class ChooseCarSeryActivity extends BaseToolbarActivity implements LoadingView,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener, StickyLayout.OnGiveUpTouchEventListener{

    @Bind(R.id.car_brand_show)
    PinnedHeaderExpandableListView mCarBrandShow;
    @Bind(R.id.brand_img)
    ImageView mBrandImg;
    @Bind(R.id.brand_name)
    TextView mBrandName;
    @Bind(R.id.sticky_layout)
    StickyLayout mStickyLayout;
    @Bind(R.id.parent)
    ProgressFrameLayout mProgressLayout;

    private Brand brand;
    private MyExpandableListAdapter adapter;
    /**
     * Passed to the adapter only when it is first created, so a later change does not reach an
     * existing adapter.
     */
    public String from = "";
    private CarRepository seriesModel = new CarRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car);
    }

    private void loadSeries(Brand brand) {
        seriesModel.getCarSeriesList(new CarSeriesReq(brand.getId()))
                .compose(RxHelper.<List<BrandWrap>>handleResult())
                .subscribe(new RxSubscribe<List<BrandWrap>>() {
                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(List<BrandWrap> data) {
                        // showSeries already picks the empty or content state; the calls below run
                        // after it and so decide which empty message ends up on screen.
                        showSeries(data);
                        if (CheckUtil.isCollectionEmpty(data)) {
                            mProgressLayout.showEmpty(R.drawable.ic_empty_common, "暂无相关车型");
                        } else {
                            mProgressLayout.showContent();
                        }
                    }

                    @Override
                    protected void _onNoNetWork() {
                        // Without a network the layout shows a retry control that repeats the same
                        // request for the stored brand.
                        retryLoad();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showSeries(List<BrandWrap> seriesRespBrands) {
        // The adapter is made lazily on the first result because its constructor takes the data
        // and the from value; later results only swap the data.
        if (adapter == null) {
            adapter = new MyExpandableListAdapter(this, seriesRespBrands, from);
            mCarBrandShow.setAdapter(adapter);
        } else {
            adapter.setData(seriesRespBrands);
        }
        // An empty result shows the empty state; otherwise group positions 0 to size-1 are
        // expanded, for example three groups open 0, 1 and 2, before the content is shown.
        if (CheckUtil.isCollectionEmpty(seriesRespBrands)) {
            mProgressLayout.showEmpty(R.drawable.ic_empty_common, "暂无");
        } else {
//        循环展开所有组
            for (int i = 0, size = seriesRespBrands.size(); i < size; i++) {
                mCarBrandShow.expandGroup(i);
            }
            mProgressLayout.showContent();
        }
    }

    private void retryLoad() {
        mProgressLayout.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSeries(brand);
            }
        });
    }

    @Override
    public void updatePinnedHeader(View header, int firstVisibleGroupPos) {
        TextView tv = (TextView) header.findViewById(R.id.tag);
        // A missing adapter, header label or group list, or a null group, leaves the header text
        // unchanged; firstVisibleGroupPos is used directly as an index into the adapter's groups.
        if (!CheckUtil.isNull(adapter) && tv != null) {
            List<BrandWrap> groups = adapter.getData();
            if (!CheckUtil.isCollectionEmpty(groups)) {
                BrandWrap group = groups.get(firstVisibleGroupPos);
                if (group != null) {
                    tv.setText(group.getName());
                }
            }
        }
    }

    @Override
    public View getPinnedHeader() {
        // Inflated without a parent, so the layout parameters are set explicitly: full width, and
        // a height that wraps its content.
        View headerView = getLayoutInflater().inflate(R.layout.item_tag, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }


    @Override
    public void showError(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        // True only when the list is scrolled fully to the top: the first visible item is position
        // 0 and its top edge is not above the list. For example, position 0 with a top of -12
        // pixels gives false, as does any first visible position above 0.
        boolean result = false;
        int firstVisibleItem = mCarBrandShow.getFirstVisiblePosition();
        if (firstVisibleItem == 0) {
            View topChildView = mCarBrandShow.getChildAt(0);
            result = topChildView != null && topChildView.getTop() >= 0;
        }
        return result;
    }
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        mProgressLayout.showContent();
    }

    @Override
    public void initView() {
        showLoading();
        setToolbarTitle("车系列表");
        mStickyLayout.setOnGiveUpTouchEventListener(this);
        mCarBrandShow.setOnHeaderUpdateListener(this);
        mCarBrandShow.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so tapping a group header never collapses
            // the groups that showSeries expanded.
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        }, false);
        brand = getIntent().getParcelableExtra("BRAND");
        from = getIntent().getStringExtra("PARAM_FROM");
        // Without a BRAND extra nothing is shown or loaded.
        if (!CheckUtil.isNull(brand)) {
            mBrandName.setText(brand.getName());
            Glide.with(this).load(brand.getPicUrl()).into(mBrandImg);
            loadSeries(brand);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked car finishes this screen and passes back its data; any other result keeps this
        // screen open.
        if ((requestCode == BrandActivity.REQUEST_COMPARE || requestCode == BrandActivity.REQUEST_LOAN_CAL) && resultCode ==RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.brand_introduction)
    public void onClick() {
        // The brand is passed exactly as it came from the intent, under PARAM_TYPE_ID.
        Intent data = new Intent();
        data.putExtra("PARAM_TYPE_ID", brand);
        CommonUtil.jump(data, this, BrandIntroductionActivity.class);
    }

}
