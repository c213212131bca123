/*
 * Shows the car types of one series split into year tabs and handles the choice of a car. initView
 * reads the type, type id, origin and brand from the intent and asks the presenter for cars
 * grouped by year. The presenter answers through showRealCars, which builds a pager with one page
 * per entry and a tab strip bound to it. It can also answer through showYear or showError, which
 * show a toast. A chosen car is either returned to the caller or opens the car model screen,
 * depending on the origin value.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.bean.RealCarOfYear;
import com.syratix.chechengwang.contract.RealCarYearContract;
import com.syratix.chechengwang.presenter.RealCarYearPresenterImpl;
import com.syratix.chechengwang.view.adapter.CarYearPagerAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 选择车型
 */

public class ChooseCarTypeActivity extends BaseToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, RealCarYearContract.RealCarYearView {
    @Bind(R.id.pager_show)
    ViewPager mPagerShow;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    private int type;
    private String typeId;
    private Brand brand;
    private String from;
    /**
     * Created with this activity as its view when the activity is constructed, and detached in
     * onDestroy.
     */
    private RealCarYearContract.RealCarYearPresenter presenter = new RealCarYearPresenterImpl(this);

    private void setupTabs(final List<RealCarOfYear> years) {
        // Each call builds a fresh pager adapter and navigator, so a reload through onRefresh
        // replaces the tabs rather than adding to them.
        final CarYearPagerAdapter pagerAdapter = new CarYearPagerAdapter(getSupportFragmentManager(), years);
        mPagerShow.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, giving one title per pager page.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The line height is 2 dp converted to pixels for the current screen density, for
                // example 4 pixels at a density of 2.
                indicator.setLineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
                indicator.setColors(ContextCompat.getColor(ChooseCarTypeActivity.this, R.color.blue_447ff5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
                colorTransitionPagerTitleView.setText(pagerAdapter.getPageTitle(i));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ChooseCarTypeActivity.this, R.color.gray));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ChooseCarTypeActivity.this, R.color.blue_447ff5));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index i is final so the click handler can capture it and switch
                        // the pager to that page.
                        mPagerShow.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider's width comes only from the overridden intrinsic width, 30 dp converted to
        // pixels, which spaces the titles apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            }
        });
        // Forwards the pager's page changes and scrolling to the indicator so the highlighted tab
        // follows the visible page.
        ViewPagerHelper.bind(mMagicIndicator, mPagerShow);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_type);
    }

    @Override
    public void showError(String message) {
        // An empty or missing message shows no toast.
        if (!CheckUtil.isTextEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    @Override
    public void showRealCars(List<RealCarOfYear> years) {
        setupTabs(years);
    }

    @Override
    public void showYear(String msg) {
        showError(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        loadCarTypes();
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("选择车型");
        readIntentParams();
        loadCarTypes();
    }

    public void handleCarSelected(Car car) {
        // The string literal goes first, so a null from simply takes the second branch.
        if("UI_COMPARE".equals(from) || "UI_LOAN_CAL".equals(from)){
            Intent data = new Intent();
            // In the compare and loan flows the car is tagged with the brand's name as its series
            // name and handed back as the result, ending this screen.
            car.setSeriesName(brand.getName());
            data.putExtra("PARAM_CAR", car);
            setResult(RESULT_OK, data);
            finish();
        }else{
            Intent data = new Intent();
            // Otherwise the car's id opens the car model screen and this screen stays open.
            data.putExtra("id", car.getCarID());
            CommonUtil.jump(data, this, CarModelActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        presenter.detach();
        super.onDestroy();
    }

    protected void readIntentParams() {
        Intent intent = getIntent();
        // A missing TYPE extra gives 0; the other extras are null when absent.
        type = intent.getIntExtra("TYPE", 0);
        typeId = intent.getStringExtra("PARAM_TYPE_ID");
        from = intent.getStringExtra("PARAM_FROM");
        brand = intent.getParcelableExtra("PARAM_BRAND");
    }

    protected void loadCarTypes() {
        // Used both at start-up and on refresh; it always asks for the values that
        // readIntentParams stored.
        presenter.loadCarsByYear(type, typeId);
    }
}
