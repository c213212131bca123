/*
 * Shows word-of-mouth pages for a car series, or for a single model, named in the launch extras.
 * initView turns those extras into initialCar, sets up the title checkbox and subtitle as popup
 * toggles, fills a ViewPager with a tab indicator, and then requests the series' car list. The
 * CarConditionPopup is built only when that response arrives. When it is dismissed, the chosen car
 * is stored in selectedCar, and a change is posted on EventBus as a WomCarItem. The ask button
 * opens LowestPricesActivity for selectedCar if set, otherwise for initialCar, so initView must
 * have run first.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.model.WomCarItem;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.WOMCar;
import com.syratix.chechengwang.bean.request.WordOfMouthHeadByCarSeriesReq;
import com.syratix.chechengwang.bean.response.WOMCarResp;
import com.syratix.chechengwang.repository.WordOfMouthService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.adapter.WordOfMouthPagerAdapter;
import com.syratix.chechengwang.widget.CarConditionPopup;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 车系口碑信息首页
 */

public class WordOfMouthActivity extends BaseToolbarActivity {

    /**
     * These view fields are filled by the view binder and set to null again by its unbind.
     */
    @Bind(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.pager_show)
    ViewPager mPagerShow;
    @Bind(R.id.tv_sub_title)
    TextView mSubTitle;
    @Bind(R.id.title)
    CheckBox mTitle;
    @Bind(R.id.toolbar)
    View mToolbar;


    private WordOfMouthService wordOfMouthService;
    /**
     * Stays null until the car-list request succeeds, and both toggle listeners do nothing while
     * it is null.
     */
    private CarConditionPopup carPopup;
    /**
     * initialCar is built from the launch intent in initView and used when nothing has been
     * picked. selectedCar holds the popup's current car.
     */
    private WOMCar initialCar;
    private WOMCar selectedCar;

    /**
     * Also read by the tab navigator for its tab count and titles, so the tabs always match the
     * pages.
     */
    WordOfMouthPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_of_mouth);

    }

    /**
     * Callers fill exactly one of the two id arguments and pass an empty string for the other,
     * which tells the target whether a series or a single model was asked about.
     */
    private void openLowestPrices(String carSeriesId, String carModelId, String paramName, String paramImgUrl) {
        Intent launcher = new Intent(this, LowestPricesActivity.class);
        launcher.putExtra("CARSERIES_ID", carSeriesId);
        launcher.putExtra("CARS_MODEL_ID", carModelId);
        launcher.putExtra("PARAM_NAME", paramName);
        launcher.putExtra("PARAM_IMG_URL", paramImgUrl);
        startActivity(launcher);
    }

    @OnClick(R.id.btn_bottom_ask)
    public void clickBtnAsk() {
        // Records clue id 117 before leaving for the price page.
        AppDataCache.pushClueId(117);

        // The popup's choice wins, and the launch car is the fallback. selectedCar can also be
        // null after a dismiss with nothing selected.
        if (selectedCar != null) {
            if (selectedCar.isCarSeries())
                openLowestPrices(selectedCar.getCar_id(), "", selectedCar.getCar_name(), "");
            else
                openLowestPrices("", selectedCar.getCar_id(), selectedCar.getCar_name(), "");
        } else {
            if (initialCar.isCarSeries())
                openLowestPrices(initialCar.getCar_id(), "", initialCar.getCar_name(), "");
            else
                openLowestPrices("", initialCar.getCar_id(), initialCar.getCar_name(), "");
        }


    }

    private void showCarPopup(List<WOMCar> cars) {
        // Built once per successful response. initialCar is passed in as the popup's starting
        // selection.
        carPopup = new CarConditionPopup(this, cars, initialCar);
        carPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismiss, including one caused by unchecking the title.
                WOMCar car = carPopup.getSelectedCar();
                // This compares references, not contents. The current car is selectedCar, or
                // initialCar before the first pick, so getting the same object back counts as no
                // change.
                boolean changed = car != (selectedCar != null ? selectedCar : initialCar);
                // This is stored even when null, in which case clickBtnAsk falls back to
                // initialCar.
                selectedCar = car;
                // Puts the title back to unchecked. If it was still checked, its change listener
                // also calls dismiss on the popup.
                mTitle.setChecked(false);
                if (car != null && changed) {

                    // A series choice shows "全部车型" as the subtitle, and a single model shows its
                    // own name.
                    if (car.isCarSeries()) {
                        mSubTitle.setText("全部车型");
                    } else {
                        mSubTitle.setText(car.getCar_name());
                    }

                    // Only a change of car is passed on. A dismiss without one sends nothing.
                    EventBus.getDefault().post(new WomCarItem(car));
                }

            }
        });

    }

    @Override
    public void initView() {
        resetLeftIcon();

        Intent launcher = getIntent();
        final String carSeriesId = launcher.getStringExtra("PARAM_CARSERIES_ID");
        String carModelId = launcher.getStringExtra("PARAM_CAR_TYPE_ID");
        String carSeriesName = launcher.getStringExtra("PARAM_CARSERIES_NAME");
        String modelName = launcher.getStringExtra("PARAM_MODEL_NAME");

        // A non-empty series id selects series mode. Otherwise the model id and model name are
        // used, even if they are also missing.
        if (!CheckUtil.isTextEmpty(carSeriesId)) {
            initialCar = new WOMCar();
            initialCar.setCarSeries(true);
            initialCar.setCar_name(carSeriesName);
            initialCar.setCar_id(carSeriesId);
            initialCar.setChecked(true);
        } else {
            initialCar = new WOMCar();
            initialCar.setCarSeries(false);
            initialCar.setCar_name(modelName);
            initialCar.setCar_id(carModelId);
            initialCar.setChecked(true);
        }


        // Starts unchecked, so the popup is not shown on entry.
        mTitle.setChecked(false);

        // Without a series id the title cannot be tapped and loses its compound drawables, so a
        // model-only launch never opens the popup.
        if (CheckUtil.isTextEmpty(carSeriesId)) {
            mTitle.setClickable(false);
            mTitle.setCompoundDrawables(null, null, null, null);
        }

        // The title shows the series name even in model mode, where that extra may be absent.
        mTitle.setText(carSeriesName);
        if (!TextUtils.isEmpty(modelName))
            mSubTitle.setText(modelName);


        mTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checking the title shows the popup below the toolbar, and unchecking it
                // dismisses it. This only happens once the popup exists and a series id was given.
                if (carPopup == null || CheckUtil.isTextEmpty(carSeriesId)) return;
                if (checked) {
                    carPopup.showAsDropDown(mToolbar);

                } else {
                    carPopup.dismiss();

                }
            }
        });

        mSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same guards apply here. Tapping the subtitle only shows the popup and does
                // not check the title.
                if (carPopup == null || CheckUtil.isTextEmpty(carSeriesId)) return;
                carPopup.showAsDropDown(mToolbar);
            }
        });

        wordOfMouthService = new WordOfMouthService();

        // Both ids go to the pager adapter, and either one may be null.
        pagerAdapter = new WordOfMouthPagerAdapter(getSupportFragmentManager(), carSeriesId, carModelId);
        // Keeps up to 11 pages on each side of the current page alive instead of recreating them
        // on swipe.
        mPagerShow.setOffscreenPageLimit(11);
        mPagerShow.setAdapter(pagerAdapter);


        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Converts 20dp to pixels for the navigator's right padding.
        commonNavigator.setRightPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A zero line height hides the indicator bar, so only the title colour marks the
                // selected tab.
                indicator.setLineHeight(0);
                indicator.setColors(ContextCompat.getColor(WordOfMouthActivity.this, R.color.text_black));
                return indicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(pagerAdapter.getPageTitle(index));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(WordOfMouthActivity.this, R.color.text_light_888888));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(WordOfMouthActivity.this, R.color.text_black));
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a tab moves the pager. The ViewPagerHelper binding below
                            // sends pager scrolls back to the indicator.
                            mPagerShow.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;

            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mMagicIndicator, mPagerShow);


        // Asks for the series' car list using carSeriesId as given, even if empty. bindToLifecycle
        // ends the subscription with the activity. Errors are ignored, so on failure the popup is
        // never built and both toggles stay inert.
        wordOfMouthService.getWomHeadByCarSeries(new WordOfMouthHeadByCarSeriesReq(carSeriesId))
                .compose(RxHelper.<WOMCarResp>handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe<WOMCarResp>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(WOMCarResp t) {
                        handleResp(t);
                    }

                    protected void handleResp(WOMCarResp t) {
                        showCarPopup(t.getWomCars());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
