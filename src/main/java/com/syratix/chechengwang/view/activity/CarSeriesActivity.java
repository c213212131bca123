/*
 * Series detail screen run by CarSeriesPresenterImpl through CarModelContract. initView builds the
 * presenter from the "id" extra and hands it the recent city. It then asks it to load models, and
 * the presenter calls back the show and set methods to fill the header, tags, grouped model list,
 * year chips, related series and buttons. The compare basket lives in CompareCarRepository. Its
 * size is reloaded on every onResume and after every add, then kept as tvCompare's tag, which
 * addToCompare reads to cap the basket at 8.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CarModelContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.EvaluateTag;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.presenter.CarSeriesPresenterImpl;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.RecommendSeriesAdapter;
import com.syratix.chechengwang.widget.DividerDecoration;
import com.syratix.chechengwang.widget.progress.ProgressFrameLayout;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 车系: a series' header, tags, its models on sale, coming and stopped by year, related series, and
 * the compare basket; the cover and picture count open the series' pictures. Reads "id" (the series id).
 */
public class CarSeriesActivity extends BaseToolbarActivity implements CarModelContract.CarModelView {
    @Bind(R.id.parent)
    ProgressFrameLayout mParent;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_pic_count)
    TextView tvPicCount;
    @Bind(R.id.tv_series_name)
    TextView tvSeriesName;
    @Bind(R.id.tv_brand_name)
    TextView tvBrandName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_engine)
    TextView tvEngine;
    @Bind(R.id.ll_tags)
    LinearLayout llTags;
    @Bind(R.id.ll_years)
    LinearLayout llYears;
    @Bind(R.id.tv_on_sale)
    TextView tvOnSale;
    @Bind(R.id.tv_soon)
    TextView tvSoon;
    @Bind(R.id.tv_off_sale)
    TextView tvOffSale;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.rv_others)
    RecyclerView rvOthers;
    @Bind(R.id.tv_favour)
    TextView tvFavour;
    @Bind(R.id.tv_compare)
    TextView tvCompare;
    @Bind(R.id.tv_agency)
    TextView tvAgency;
    @Bind(R.id.btn_ask)
    TextView btnAsk;

    /**
     * The "id" extra, forwarded to the pictures, dealer, lowest-price, word-of-mouth and news
     * screens.
     */
    private String seriesId;
    /**
     * Set only in showModelInfo; before that callback the ask button passes null as the image URL.
     */
    private String coverUrl;
    private CarModelContract.CarModelPresenter presenter;
    /**
     * One repository serves both adding to the basket and reloading it.
     */
    private final CompareCarRepository compareRepository = new CompareCarRepository();
    /**
     * Kept so showModels can hand it the same list as the adapter, keeping section headers in line
     * with rows.
     */
    private DividerDecoration decoration;
    /**
     * Starts with null data and is replaced as a whole by each showModels call.
     */
    private BaseQuickAdapter<CarModel, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series);
    }

    @Override
    public void initView() {
        seriesId = getIntent().getStringExtra("id");
        setTitleAndLeftIcon("车系");
        // The presenter is created before anything calls it; the item clicks, year chips and
        // buttons all go through this field.
        presenter = new CarSeriesPresenterImpl(this, seriesId);
        Location city = RecentCityCache.getRecentCity();
        // Without a recent city the presenter gets no location from this screen.
        if (city != null) {
            presenter.setLocation(city);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        // 28dp and 13sp are converted to pixels, so on a density-3 screen the header is 84 px
        // tall.
        rv.addItemDecoration(decoration = new DividerDecoration(this, null)
                .setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()))
                .setHeaderTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()))
                .setHeaderTextColor(getResources().getColor(R.color.text_black)));
        // Added after the header decoration, this one draws the row dividers.
        rv.addItemDecoration(DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal_left_padding, false, false));
        rv.setAdapter(adapter = new BaseQuickAdapter<CarModel, BaseViewHolder>(R.layout.item_car_model, null) {
            @Override
            protected void convert(BaseViewHolder helper, CarModel item) {
                // The price reads "指导价 " + price + "万", so 25.98 gives "指导价 25.98万". The compare
                // button's visibility follows isOffSale, and addOnClickListener routes its taps to
                // onItemChildClick rather than onItemClick.
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "指导价 " + item.getFactoryPrice() + "万")
                        .setGone(R.id.btn_compare, !item.isOffSale())
                        .addOnClickListener(R.id.btn_compare);
            }
        });
        rv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, which is the list last given to
                // showModels.
                intent.putExtra("id", adapter.getData().get(position).getId());
                CommonUtil.jump(intent, CarSeriesActivity.this, CarModelActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The compare button is the only child view given a click listener, so every child
                // click means add to compare.
                addToCompare(adapter.getData().get(position));
            }
        });
        // The related series scroll horizontally.
        rvOthers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Loading starts last because the presenter's callbacks write into rv, the adapter and the
        // decoration set up above.
        presenter.loadModels();
    }

    private void addToCompare(CarModel model) {
        // The tag is null until showCompareModels first runs, so the cap is not checked before the
        // first basket load; with 8 stored, the add is refused.
        if (tvCompare.getTag() != null && (Integer) tvCompare.getTag() >= 8) {
            ToastUtil.showToast(this, "最多添加8个车型");
            return;
        }
        // The model id must be numeric text, since it is parsed as a long for the repository.
        compareRepository.addCompareCar(Long.parseLong(model.getId()), model.getName(), presenter.getSeriesName());
        ToastUtil.showToast(this, "已加入对比");
        // Reloading refreshes the count label and the tag that the cap check reads.
        loadCompareModels();
    }

    private void loadCompareModels() {
        // observeOn moves delivery to the main thread because showCompareModels touches views, and
        // bindToLifecycle stops it with the activity.
        compareRepository.loadCompareCars().observeOn(AndroidSchedulers.mainThread()).compose(this.<List<CompareCarModelEntity>>bindToLifecycle())
                .subscribe(new Action1<List<CompareCarModelEntity>>() {
                    @Override
                    public void call(List<CompareCarModelEntity> list) {
                        // Copied because showCompareModels takes an ArrayList.
                        showCompareModels(new ArrayList<>(list));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows basket changes made on other screens, such as
        // CompareSelectActivity.
        loadCompareModels();
    }

    @Override
    public void showTitle(String title) {
        setToolbarTitle(title);
    }

    /**
     * Slots as the presenter fills them: picture count, brand, series, price range, engine, cover.
     */
    @Override
    public void showModelInfo(String picCount, String brandName, String seriesName, String price, String engine, String coverImg) {
        // For example "120" is shown as "120张图片".
        tvPicCount.setText(picCount + "张图片");
        tvBrandName.setText(brandName);
        tvSeriesName.setText(seriesName);
        tvPrice.setText(price);
        tvEngine.setText(engine);
        // Kept for the lowest-price screen opened by the ask button.
        coverUrl = coverImg;
        ImageLoader.getInstance().loadImage(ivCover, coverImg);
    }

    @Override
    public void showEvaluateTags(ArrayList<EvaluateTag> evaluateTags) {
        // Cleared first so repeated calls do not stack chips; a null list leaves the row empty.
        llTags.removeAllViews();
        if (evaluateTags != null) {
            for (EvaluateTag tag : evaluateTags) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_chip, llTags, false);
                tv.setText(tag.getName() + "(" + tag.getCount() + ")");
                llTags.addView(tv);
            }
        }
    }

    @Override
    public void showBrands(ArrayList<Brand> brandList) {
        // The click listener reads this adapter's data, so a tap opens another CarSeriesActivity
        // for the tapped series' id.
        final RecommendSeriesAdapter others = new RecommendSeriesAdapter(brandList);
        rvOthers.setAdapter(others);
        rvOthers.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", others.getData().get(position).getId());
                CommonUtil.jump(intent, CarSeriesActivity.this, CarSeriesActivity.class);
            }
        });
    }

    /**
     * count: all models of the series; the year chips are built when the whole list is shown.
     */
    @Override
    public void showModels(ArrayList<CarModel> models, int count) {
        // The decoration and the adapter get the same list so headers and rows line up.
        decoration.setData(models);
        adapter.setNewData(models);
        // Year chips are rebuilt only when the list holds every model, so a list filtered by
        // selectYear keeps all chips; for example, with count 12 a 4-model result leaves them
        // unchanged.
        if (models.size() == count) {
            TreeSet<Integer> years = new TreeSet<>();
            for (CarModel m : models) {
                // Negating the years makes the ascending TreeSet list the newest first and drop
                // repeats: 2018, 2020, 2020 give {-2020, -2018}, so the chips read "2020款" then
                // "2018款".
                years.add(-m.getYear());
            }
            llYears.removeAllViews();
            // The "全部" chip passes 0 to selectYear.
            addYearChip("全部", 0);
            for (int y : years) {
                addYearChip(-y + "款", -y);
            }
        }
    }

    private void addYearChip(String text, final int year) {
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_chip, llYears, false);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chip captures its own year, so the presenter gets the value of the chip
                // tapped.
                presenter.selectYear(year);
            }
        });
        llYears.addView(tv);
    }

    @Override
    public void setTabsEnabled(boolean onSale, boolean soon, boolean offSale) {
        // A disabled TextView does not deliver clicks, so onTabClick runs only for sections the
        // presenter enabled.
        tvOnSale.setEnabled(onSale);
        tvSoon.setEnabled(soon);
        tvOffSale.setEnabled(offSale);
    }

    @Override
    public void setButtonsVisible(boolean pk, boolean attent, boolean share, boolean buy, boolean isBuyPhone) {
        // pk controls the compare button and attent the favour button; buy shows or hides both the
        // dealer and ask buttons together.
        tvCompare.setVisibility(pk ? View.VISIBLE : View.GONE);
        tvFavour.setVisibility(attent ? View.VISIBLE : View.GONE);
        tvAgency.setVisibility(buy ? View.VISIBLE : View.GONE);
        btnAsk.setVisibility(buy ? View.VISIBLE : View.GONE);
        // A true share adds the "分享" text, and false never removes it.
        if (share) {
            setRightText("分享", null);
        }
    }

    @Override
    public void setFavourite(boolean isAttent) {
        tvFavour.setText(isAttent ? "已关注" : "关注");
    }

    @Override
    public void showCompareModels(ArrayList<CompareCarModelEntity> compareCarModels) {
        // This tag is the count that addToCompare checks against 8.
        tvCompare.setTag(compareCarModels.size());
        // 0 gives "对比" and 3 gives "对比(3)".
        tvCompare.setText(compareCarModels.isEmpty() ? "对比" : "对比(" + compareCarModels.size() + ")");
    }

    /** Scrolls to the first model of a section: on sale, coming, stopped. */
    @OnClick({R.id.tv_on_sale, R.id.tv_soon, R.id.tv_off_sale})
    public void onTabClick(View v) {
        // Scans the current list for the first model of the tapped section and puts it at the top
        // with offset 0; if none matches, nothing scrolls.
        List<CarModel> models = adapter.getData();
        for (int i = 0; i < models.size(); i++) {
            CarModel m = models.get(i);
            // A title starting with "即将上市" marks a coming model, and getTitle must not be null. On
            // sale means neither coming nor off sale.
            boolean soon = m.getTitle().startsWith("即将上市");
            if (v.getId() == R.id.tv_on_sale ? !soon && !m.isOffSale() : v.getId() == R.id.tv_soon ? soon : m.isOffSale()) {
                ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @OnClick({R.id.tv_favour, R.id.tv_compare, R.id.tv_agency, R.id.btn_ask, R.id.tv_evaluate, R.id.tv_information,
            R.id.iv_cover, R.id.tv_pic_count, R.id.right_text})
    public void onClick(View v) {
        Intent intent = new Intent();
        // Favouriting requires a login; without one the login screen opens instead.
        switch (v.getId()) {
            case R.id.tv_favour:
                if (UserService.isLoggedIn()) {
                    presenter.toggleFavourite();
                } else {
                    CommonUtil.jump(this, LoginActivity.class);
                }
                return;
            // The cover and the picture count both open the series' pictures.
            case R.id.iv_cover:
            case R.id.tv_pic_count:
                intent.putExtra("SERIES_ID", seriesId);
                intent.putExtra("CAR_NAME", presenter.getSeriesName());
                CommonUtil.jump(intent, this, CarImageActivity.class);
                return;
            case R.id.right_text:
                presenter.share(this);
                return;
            case R.id.tv_compare:
                CommonUtil.jump(this, CompareSelectActivity.class);
                return;
            case R.id.tv_agency:
                intent.putExtra("PARAMS_CAR_SERIES_ID", seriesId);
                CommonUtil.jump(intent, this, CarSeriesAgencyActivity.class);
                return;
            case R.id.btn_ask:
                intent.putExtra("CARSERIES_ID", seriesId);
                intent.putExtra("PARAM_NAME", presenter.getSeriesName());
                intent.putExtra("PARAM_IMG_URL", coverUrl);
                CommonUtil.jump(intent, this, LowestPricesActivity.class);
                return;
            case R.id.tv_evaluate:
                intent.putExtra("PARAM_CARSERIES_ID", seriesId);
                intent.putExtra("PARAM_CARSERIES_NAME", presenter.getSeriesName());
                CommonUtil.jump(intent, this, WordOfMouthActivity.class);
                return;
            // tv_information reaches this default and opens the series' news.
            default:
                intent.putExtra("PARAM_CARSERIES_ID", seriesId);
                CommonUtil.jump(intent, this, NewsActivity.class);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Switches the ProgressFrameLayout between its progress view and its content.
        if (loading) {
            mParent.showLoading();
        } else {
            mParent.showContent();
        }
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showError(String message) {
        // The error view's retry goes back to the presenter, and a toast is shown only for a
        // non-empty message.
        mParent.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retry();
            }
        });
        if (!CheckUtil.isTextEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.refresh();
        super.onDestroy();
    }
}
