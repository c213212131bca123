/*
 * Shows the cars on sale at one agency as scrollable tabs, one pager page per CarsOnSaleInfo in
 * the response. initView stores the agency id from the intent and requests the data from
 * CarsOnSaleRepository. A map step flattens each car series' grouped car lists into one list,
 * marking the first car of each group as a titled header. The result is then unwrapped by
 * handleResult, tied to the lifecycle and passed to showCarsOnSale, which builds the pager adapter
 * and links the tabs to it. Errors show as a toast.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarsOnSaleInfo;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarsOnSaleRepository;
import com.syratix.chechengwang.view.adapter.CarsOnSalePagerAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 在售车型
 */

public class CarsOnSaleActivity extends BaseToolbarActivity {

    @Bind(R.id.pager_show)
    ViewPager mPagerShow;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    private CarsOnSaleRepository repository = new CarsOnSaleRepository();
    /**
     * Public and static, so the last opened agency id is readable from other classes and is
     * overwritten each time this screen opens.
     */
    public static String agencyId;

    @Override
    public void initView() {
        agencyId = getIntent().getStringExtra("PARAM_AGENCY_ID");
        setTitleAndLeftIcon((CharSequence) "在售车型");
        this.loadCarsOnSale(agencyId);
    }

    private void loadCarsOnSale(String agencyId) {
        this.repository.getCarsOnSale(agencyId)
                .map(new Func1<BaseModel<List<CarsOnSaleInfo>>, BaseModel<List<CarsOnSaleInfo>>>() {
                    @Override
                    public BaseModel<List<CarsOnSaleInfo>> call(BaseModel<List<CarsOnSaleInfo>> model) {
                        // model.data may be null on an error response; handleResult reports it.
                        List<CarsOnSaleInfo> list = model.data;
                        if (list == null) {
                            return model;
                        }
                        for (CarsOnSaleInfo onSaleInfo : list) {
                            List<CarsOnSaleInfo.CarSeriesInfo> carSeriesInfos = onSaleInfo.getCarSeriesInfo();
                            if (!CheckUtil.isCollectionEmpty(carSeriesInfos)) {
                                for (CarsOnSaleInfo.CarSeriesInfo carSeriesInfo : carSeriesInfos) {
                                    // A new list is built for each series. It is set only when the
                                    // series has groups, so a series with none keeps its current
                                    // carOnSales.
                                    List carOnSales = new ArrayList<>();
                                    List<CarsOnSaleInfo.CarSeriesInfo.CarsOnSaleList> carsOnSaleInfos = carSeriesInfo.getCarlist();
                                    if (!CheckUtil.isCollectionEmpty(carsOnSaleInfos)) {
                                        for (CarsOnSaleInfo.CarSeriesInfo.CarsOnSaleList carsOnSaleInfo : carsOnSaleInfos) {
                                            List<CarsOnSaleInfo.CarSeriesInfo.CarsOnSaleList.CarOnSale> onSale = carsOnSaleInfo.getCarlist();
                                            // Groups with no cars are skipped, because the first
                                            // element carries the title. For
                                            // example, groups of 2 and 3 cars give 5 entries, with
                                            // headers on entries 1 and 3.
                                            if (CheckUtil.isCollectionEmpty(onSale)) {
                                                continue;
                                            }
                                            // The group's title and header flag are written onto
                                            // its first car, which changes the response objects
                                            // themselves.
                                            onSale.get(0).setTitle(carsOnSaleInfo.getTitle());
                                            onSale.get(0).setShowTitle(true);
                                            carOnSales.addAll(onSale);
                                        }
                                        // A series whose groups are all empty gets an empty list.
                                        carSeriesInfo.setCarOnSales(carOnSales);
                                    }
                                }
                            }
                        }
                        return model;
                    }
                })
                .compose(RxHelper.<List<CarsOnSaleInfo>>handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe<List<CarsOnSaleInfo>>() {

                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(List<CarsOnSaleInfo> carsOnSaleInfos) {
                        showCarsOnSale(carsOnSaleInfos);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showCarsOnSale(List<CarsOnSaleInfo> carsOnSaleInfos) {
        // The cast expects the response list to be an ArrayList. Any other List type throws here.
        CarsOnSalePagerAdapter adapter = new CarsOnSalePagerAdapter(getSupportFragmentManager(), (ArrayList<CarsOnSaleInfo>) carsOnSaleInfos);
        mPagerShow.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mPagerShow);
        // Scrollable mode lets many tabs run off the screen sideways instead of being squeezed to
        // fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void showError(String message) {
        if (!CheckUtil.isTextEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_on_sale);
    }
}
