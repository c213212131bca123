/*
 * Lists car brands with letter headers and an alphabetical index bar, and routes the picked brand
 * according to the PARAM_FROM extra. initView creates the repository, registers this activity as
 * the index bar listener, builds the list in setupList and then starts loadBrands. The loaded
 * brands go to both the header decoration and the adapter in showBrands, so the letters and rows
 * use the same data. In compare and loan-calculator modes the series screen is started for a
 * result, and a successful result is passed back to this activity's caller. Every other mode jumps
 * onward without waiting for a result.
 */
package com.syratix.chechengwang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.base.LoadingView;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.BrandListAdapter;
import com.syratix.chechengwang.widget.DividerDecoration;
import com.syratix.chechengwang.widget.IndexBar;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

public class BrandActivity extends BaseToolbarActivity implements LoadingView,
        IndexBar.OnIndexChangedListener {
    /**
     * PARAM_FROM_KEY names the extra that selects the mode. MODE_COMPARE and MODE_LOAN_CAL are the
     * two values that expect a result back, and REQUEST_COMPARE and REQUEST_LOAN_CAL are their
     * request codes.
     */
    public static String PARAM_FROM_KEY = "PARAM_FROM";
    public static String MODE_COMPARE = "UI_COMPARE";
    public static String MODE_LOAN_CAL = "UI_LOAN_CAL";
    public static int REQUEST_COMPARE = 2401;
    public static int REQUEST_LOAN_CAL = 2402;
    @Bind(R.id.brand_show)
    RecyclerView mBrandShow;
    @Bind(R.id.index_bar)
    IndexBar mIndexBar;
    @Bind(R.id.indicator)
    TextView mIndicator;
    private CarRepository mBrandModel;
    private DividerDecoration mHeaderDecoration;
    private BrandListAdapter mAdapter;


    private void showBrands(List<Brand> brands) {
        // The empty view is built only once. A later empty load finds getEmptyView() non-null and
        // keeps the existing view.
        if (CheckUtil.isCollectionEmpty(brands) && mAdapter.getEmptyView() == null) {
            View empty = LayoutInflater.from(this).inflate(R.layout.empty_no_agency, mBrandShow, false);
            TextView tv = (TextView) empty.findViewById(R.id.tv_empty);
            tv.setText("暂无车辆");
            mAdapter.setEmptyView(empty);
        }

        // The decoration receives the same list as the adapter so that its headers line up with
        // the rows.
        mHeaderDecoration.setData(brands);
        mAdapter.setNewData(brands);
    }

    private void setupList() {
        final String from = getIntent().getStringExtra(PARAM_FROM_KEY);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The 20dp header height and the 14sp text size are converted to pixels for the current
        // display. For example, at density 2.0, 20dp becomes 40px.
        mHeaderDecoration = new DividerDecoration(this, null)
                .setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                        getResources().getDisplayMetrics()))
                .setHeaderBackgroundColor(0xFFefefef) //分割线颜色
                .setHeaderTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                        getResources().getDisplayMetrics())) //字体大小
                .setHeaderTextColor(getResources().getColor(R.color.text_black));
        mBrandShow.addItemDecoration(mHeaderDecoration);
        mBrandShow.setLayoutManager(layoutManager);
        mAdapter = new BrandListAdapter(null);
        // Outside compare and loan-calculator modes, an extra "all brands" header row is added,
        // and the decoration is given a header count of 1 for it.
        if (!MODE_COMPARE.equals(from) && !MODE_LOAN_CAL.equals(from)) {
            mHeaderDecoration.setHeaderCount(1);
            View head = LayoutInflater.from(this).inflate(R.layout.head_brand, mBrandShow, false);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Brand brand = new Brand("0", "全部品牌");
                    Intent intent = new Intent();
                    intent.putExtra("BRAND", brand);
                    // These flags close the activities above an existing AgencyListActivity and
                    // hand the new intent to that activity instead of creating another copy. The
                    // Brand sent with it has id "0".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    CommonUtil.jump(intent, BrandActivity.this, AgencyListActivity.class);
                }
            });
            mAdapter.addHeaderView(head);
        }
        mBrandShow.setAdapter(mAdapter);
        mBrandShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Brand brand = mAdapter.getData().get(position);
                Intent intent = new Intent();
                // Compare and loan-calculator modes start ChooseCarSeryActivity for a result, each
                // with its own request code. UI_AGENCY_LIST forwards to the same screen without
                // waiting. Any other value, including a missing extra (null fails every equals),
                // opens AgencyActivity.
                if (MODE_COMPARE.equals(from)) {
                    intent.putExtra("BRAND", brand);
                    intent.putExtra("PARAM_FROM", "UI_COMPARE");
                    intent.setClass(BrandActivity.this, ChooseCarSeryActivity.class);
                    startActivityForResult(intent, REQUEST_COMPARE);
                } else if (MODE_LOAN_CAL.equals(from)) {
                    intent.putExtra("BRAND", brand);
                    intent.putExtra("PARAM_FROM", "UI_LOAN_CAL");
                    intent.setClass(BrandActivity.this, ChooseCarSeryActivity.class);
                    startActivityForResult(intent, REQUEST_LOAN_CAL);
                } else if ("UI_AGENCY_LIST".equals(from)) {
                    intent.putExtra("BRAND", brand);
                    intent.putExtra("PARAM_FROM", "UI_AGENCY_LIST");
                    CommonUtil.jump(intent, BrandActivity.this, ChooseCarSeryActivity.class);
                } else {
                    intent.putExtra("BRAND", brand);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    CommonUtil.jump(intent, BrandActivity.this, AgencyActivity.class);
                }
            }
        });
        // This second decoration draws the default row divider, in addition to the header
        // decoration added earlier.
        mBrandShow.addItemDecoration(DividerFactory.createDefaultDivider(this));
    }

    private void loadBrands() {
        // _onNext casts what arrives to a List of Brand, so the stream after handleResult must
        // carry the brand list itself.
        mBrandModel.getBrands().compose(RxHelper.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // Load errors go to showError, which shows a toast only for a non-empty
                        // message.
                        showError(message);
                    }

                    @Override
                    protected void _onNext(Object o) {
                        handleBrands((List) o);
                    }

                    protected void handleBrands(List<Brand> brands) {
                        showBrands(brands);
                    }
                });
    }

    /**
     * Both LoadingView hooks are empty, so no loading state is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void onIndexChanged(String index, boolean fromTouch) {
        List<Brand> brandList = mAdapter.getData();
        if (!CheckUtil.isCollectionEmpty(brandList)) {
            for (int i = 0, max = brandList.size(); i < max; i++) {
                String curIndex = brandList.get(i).getFirstNum();
                // The loop finds the first brand whose getFirstNum equals the chosen letter. It
                // adds getHeaderLayoutCount to skip the "all brands" row. For example, with one
                // header row and the first "B" brand at data index 5, the list scrolls to adapter
                // position 6 at offset 0, which puts that row at the top.
                if (index.equals(curIndex)) {
                    ((LinearLayoutManager) mBrandShow.getLayoutManager()).scrollToPositionWithOffset(i + mAdapter.getHeaderLayoutCount(), 0);
                    break;
                }

            }
        }
        // The indicator is updated even when no brand matched. It shows the letter only while the
        // change comes from a touch and is hidden otherwise.
        mIndicator.setText(index);
        mIndicator.setVisibility(fromTouch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        mBrandModel = new CarRepository();
        setToolbarTitle("品牌").resetLeftIcon();
        mIndexBar.setOnIndexChangedListener(this);
        // The list must be set up before loadBrands, because showBrands uses mAdapter and
        // mHeaderDecoration.
        setupList();
        loadBrands();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked series is forwarded for both requests; Back on the series screen keeps this one open.
        if ((requestCode == REQUEST_COMPARE || requestCode == REQUEST_LOAN_CAL)
                && resultCode == Activity.RESULT_OK) {
            // The result intent goes back unchanged, so the caller reads the same extras the
            // series screen set.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
