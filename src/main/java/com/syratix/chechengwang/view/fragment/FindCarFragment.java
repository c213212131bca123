/*
 * Drives the car-finding screen: a brand list whose header holds a top menu, a condition grid, a
 * hot-brand grid and a model count, plus a side drawer that lists the series of a tapped brand.
 * initViews builds every list with an empty adapter and then asks the presenter for the page.
 * showFindPage fills the lists and removes the status view, while onLoadComplete puts up a
 * no-network view that reloads when tapped. Tapping a brand in either grid or list stores it in
 * selectedBrand, opens the drawer and fetches its series through CarRepository, and the drawer
 * header later sends that same brand to the introduction page.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.socks.library.KLog;
import com.syratix.chechengwang.PageCallback;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandWrap;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.Condition;
import com.syratix.chechengwang.bean.FindCarConditionWithChild;
import com.syratix.chechengwang.bean.FindPageData;
import com.syratix.chechengwang.bean.TopMenu;
import com.syratix.chechengwang.bean.request.CarSeriesReq;
import com.syratix.chechengwang.contract.FindContract;
import com.syratix.chechengwang.presenter.FindCarPresenter;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.thirdpartlib.config.AnalyticsUtil;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.activity.AgencyListActivity;
import com.syratix.chechengwang.view.activity.BrandIntroductionActivity;
import com.syratix.chechengwang.view.activity.CarSeriesActivity;
import com.syratix.chechengwang.view.activity.FindCarByConditionActivityV2;
import com.syratix.chechengwang.view.activity.FindCarByGroupActivity;
import com.syratix.chechengwang.view.activity.NewCarActivity;
import com.syratix.chechengwang.view.activity.SaleRankingActivity;
import com.syratix.chechengwang.view.activity.SearchActivity;
import com.syratix.chechengwang.view.adapter.TopMenuAdapter;
import com.syratix.chechengwang.view.adapter.HotBrandAdapter;
import com.syratix.chechengwang.view.adapter.CarSeriesAdapter;
import com.syratix.chechengwang.view.adapter.ConditionAdapter;
import com.syratix.chechengwang.view.adapter.BrandListAdapter;
import com.syratix.chechengwang.view.adapter.decoration.GridSpacingDecoration;
import com.syratix.chechengwang.widget.DividerDecoration;
import com.syratix.chechengwang.widget.IndexBar;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

/**
 * Also serves as the presenter's view, the index bar's listener and a PageCallback whose
 * handleBackPressed closes the drawer.
 */
public class FindCarFragment
        extends BaseFragment
        implements FindContract.FindView, PageCallback, IndexBar.OnIndexChangedListener {

    @Bind(R.id.brand_show)
    RecyclerView mBrandShow;
    @Bind(R.id.index_bar)
    IndexBar mIndexBar;
    @Bind(R.id.indicator) TextView mIndicator;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.car_series_show)
    RecyclerView mCarSeriesShow;

    private BrandListAdapter brandAdapter;
    /**
     * Receives the same brand list as brandAdapter in showFindPage, so its group headers line up
     * with the rows.
     */
    private DividerDecoration brandDecoration;
    private CarSeriesAdapter seriesAdapter;
    /**
     * Receives each fetched series list together with seriesAdapter and draws the group headers
     * named by setFirstNum.
     */
    private DividerDecoration seriesDecoration;
    /**
     * Header views of the drawer list, refreshed with each selected brand's picture and name in
     * loadBrandSeries.
     */
    private ImageView brandImage;
    private TextView brandName;
    private HotBrandAdapter hotBrandAdapter;
    private ConditionAdapter<FindCarConditionWithChild> conditionAdapter;
    /**
     * The last brand tapped in the hot grid or the brand list; it is null until the first tap and
     * is what the drawer header click sends on.
     */
    private Brand selectedBrand;

    /**
     * Built with this fragment as its view when the field is initialised, so it exists before any
     * lifecycle callback.
     */
    private FindContract.FindPresenter presenter = new FindCarPresenter(this);
    /**
     * Series lists are fetched through this repository directly rather than through the presenter.
     */
    private CarRepository helper = new CarRepository();
    /**
     * Lives in the brand list header and is found in initViews; showFindPage writes the model
     * count into it.
     */
    private TextView carTypeNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_car, container, false);
    }

    @Override
    public void onDestroyView() {
        presenter.refresh();
        super.onDestroyView();
    }

    /**
     * Reports page start or end when the fragment is shown or hidden, but only while resumed;
     * while paused, onResume and onPause do the reporting instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (isResumed()) {//判断fragment是否已加载
            if (!hidden) {
                AnalyticsUtil.onPageStart(getActivity(), FindCarFragment.class.getName());
            } else {
                AnalyticsUtil.onPageEnd(getActivity(), FindCarFragment.class.getName());
            }
            KLog.d("tongji", "FindFragment onHiddenChanged" + hidden);
        }
    }

    /**
     * Ends the analytics page only when the user-visible hint is set, pairing with the start call
     * in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            AnalyticsUtil.onPageEnd(getActivity(), FindCarFragment.class.getName());
            KLog.d("tongji", "HomeFragment onPause start in ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            AnalyticsUtil.onPageStart(getActivity(), FindCarFragment.class.getName());
            KLog.d("tongji", "HomeFragment onResume start in ");
        }
    }

    /**
     * The order matters: initBrandList creates the header that the next steps search and also
     * creates brandAdapter, and initDrawer prepares the series list before any tap; only then is
     * the page requested.
     */
    @Override
    protected void initViews() {
        // showLoading does nothing in this class; hideLoading only removes the no-network view.
        showLoading();

        setTitle("选车");
        mIndexBar.setOnIndexChangedListener(this);

        View header = initBrandList();
        // This view sits in the header inflated by initBrandList, so it can only be found after
        // that call.
        carTypeNum = (TextView) header.findViewById(R.id.car_type_num);
        initTopMenu(header);
        initConditionView(header);
        initHotBrands(header);

        // This entry opens the condition page with no preset, unlike the items of the condition
        // grid.
        header.findViewById(R.id.find_car_by_condition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.onEvent(getActivity(), "car_tiaojian");
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "car_tiaojian");
                Intent intent = new Intent(getActivity(), FindCarByConditionActivityV2.class);

                startActivity(intent);
            }
        });

        initDrawer();
        presenter.loadFindPage();
    }

    /**
     * Four-column grid of preset conditions; a tap opens FindCarByConditionActivityV2 with the
     * preset passed as an extra.
     */
    private void initConditionView(View parent) {
        final RecyclerView conditionList = (RecyclerView) parent.findViewById(R.id.condition_show);

        final GridLayoutManager layout = new GridLayoutManager(getContext(), 4);

        GridSpacingDecoration decoration = new GridSpacingDecoration(getContext());

        conditionList.addItemDecoration(decoration);
        conditionList.setLayoutManager(layout);
        conditionList.setAdapter(conditionAdapter = new ConditionAdapter(null));

        conditionList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindCarConditionWithChild condition = conditionAdapter.getData().get(position);
                Intent intent = new Intent();
                int type = condition.getType();
                // Type 1 is a price range: min and max strings are parsed as integers, e.g. "10"
                // and "20" give CarConditionPrice(10, 20) under PARAM_PRICE; a non-numeric string
                // throws NumberFormatException.
                if (type == 1) {
                    CarConditionPrice carConditionPrice = new CarConditionPrice(Integer.valueOf(condition.getMin()), Integer.valueOf(condition.getMax()));
                    intent.putExtra("PARAM_PRICE", carConditionPrice);
                } else if (type == 2) {
                    Map<String, List<CarCondition>> paramMore = new HashMap<>();
                    ArrayList<CarCondition> list = new ArrayList<>();
                    if (condition.getList() != null && condition.getList().size() > 0) {
                        List<Condition> children = condition.getList();
                        for (Condition child:children) {
                            CarCondition fromChild = new CarCondition();
                            fromChild.setIndex(Integer.parseInt(child.getIndex()));
                            fromChild.setKey(child.getKey());
                            fromChild.setValue(child.getValue());
                            // Each condition is sent already checked, so the target page starts
                            // with it selected.
                            fromChild.setChecked(true);
                            list.add(fromChild);
                        }
                    } else {
                        CarCondition fromCondition = new CarCondition();
                        fromCondition.setIndex(Integer.parseInt(condition.getIndex()));
                        fromCondition.setKey(condition.getKey());
                        fromCondition.setValue(condition.getValue());
                        fromCondition.setChecked(true);
                        list.add(fromCondition);
                    }

                    // The map holds one entry, keyed by the condition's parent level; the cast
                    // works because HashMap is Serializable.
                    paramMore.put(condition.getParentLevel(), list);
                    intent.putExtra("PARAM_MORE", (Serializable) paramMore);
                }
                CommonUtil.jump(intent, getContext(), FindCarByConditionActivityV2.class);
            }
        });
    }

    /**
     * The drawer stays locked closed so a swipe cannot open it; only openDrawer in a brand tap
     * opens it. It unlocks while open so it can be swiped shut and relocks on close, and the
     * transparent scrim leaves the content behind it undimmed.
     */
    private void initDrawer() {
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The series list is set up here, so its adapter and header views exist before any brand
        // tap.
        initSeriesList();
    }

    private void initSeriesList() {
        mCarSeriesShow.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pixel sizes follow the screen density: at a density of 2.0, 34dp gives a 68px header and
        // 14sp gives 28px text.
        mCarSeriesShow.addItemDecoration(seriesDecoration = new DividerDecoration(getContext(), null)
                .setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, getResources().getDisplayMetrics()))
                .setHeaderBackgroundColor(0xffefeff4)
                .setHeaderTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setHeaderTextColor(getContext().getResources().getColor(R.color.text_black))
                .setHeaderGravity(1)
                .setHeaderCount(1)
        );
        mCarSeriesShow.addItemDecoration(DividerFactory.createDividerWithResource(getContext(), R.drawable.shape_divider_normal_left_padding, false, false));

        mCarSeriesShow.setAdapter(seriesAdapter = new CarSeriesAdapter(null));

        // Inflated against the RecyclerView without attaching it, so the header gets the list's
        // layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_brand_introduction, mCarSeriesShow, false);
        brandImage = (ImageView) view.findViewById(R.id.brand_img);
        brandName = (TextView) view.findViewById(R.id.brand_name);

        // Sends selectedBrand, the brand whose series the drawer is showing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("PARAM_TYPE_ID", selectedBrand);
                CommonUtil.jump(intent,getContext(), BrandIntroductionActivity.class);

            }
        });
        seriesAdapter.addHeaderView(view);

        mCarSeriesShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The series rows are Brand objects, and the tapped row's id goes out as the "id"
                // extra.
                List<Brand> list = seriesAdapter.getData();
                Intent intent = new Intent(getContext(), CarSeriesActivity.class);
                intent.putExtra("id",
                        list.get(position).getId());
                CommonUtil.jump(intent,getContext(), CarSeriesActivity.class);

            }
        });
    }

    // 选车页面：热门品牌部分
    private void initHotBrands(View parent) {
        // Five-column grid; a tap does the same as a tap in the brand list: store the brand, open
        // the drawer and load its series.
        final RecyclerView hotBrandList = (RecyclerView) parent.findViewById(R.id.hot_brand_show);
        hotBrandList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        hotBrandAdapter = new HotBrandAdapter(null);
        hotBrandList.setAdapter(hotBrandAdapter);

        hotBrandList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedBrand = hotBrandAdapter.getData().get(position);
                // The drawer view is the series list itself, so opening it shows that list.
                mDrawerLayout.openDrawer(mCarSeriesShow);
                loadBrandSeries(selectedBrand);
            }
        });
    }

    // 选车页面：品牌列表
    private View initBrandList() {
        // Returns the header inflated into the brand list, which initViews searches for the other
        // sections.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Same header style as the series list, but 20dp tall; both lists have one header row.
        mBrandShow.addItemDecoration(brandDecoration = new DividerDecoration(getContext(), null)
                .setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()))
                .setHeaderBackgroundColor(0xffefeff4)
                .setHeaderTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setHeaderTextColor(getContext().getResources().getColor(R.color.text_black))
                .setHeaderGravity(1)
                .setHeaderCount(1)
        );

        mBrandShow.setLayoutManager(linearLayoutManager);
        View header = LayoutInflater.
                from(getContext()).inflate(R.layout.head_find_car, mBrandShow, false);

        brandAdapter = new BrandListAdapter(null);
        // The header becomes adapter position 0, which is why onIndexChanged adds one to a data
        // index.
        brandAdapter.addHeaderView(header);
        mBrandShow.setAdapter(brandAdapter);
        mBrandShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedBrand = brandAdapter.getData().get(position);
                mDrawerLayout.openDrawer(mCarSeriesShow);
                loadBrandSeries(selectedBrand);
            }
        });

        // Added after the header decoration, so the dividers are drawn along with the group
        // headers.
        mBrandShow.addItemDecoration(DividerFactory.createDividerWithResource(getContext(), R.drawable.shape_divider_large_left_padding, false, false));
        // Keeps the index bar hidden while the header is mostly on screen: when position 0 is
        // first visible, the bar shows only once its top has moved at least 80dp up. At a density
        // of 3, borderPx is 240, so a top of -100px hides the bar and -250px shows it.
        mBrandShow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    int borderPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                    if (Math.abs(linearLayoutManager.getChildAt(0).getTop()) >= borderPx) {
                        mIndexBar.setVisibility(View.VISIBLE);
                    } else {
                        mIndexBar.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mIndexBar.setVisibility(View.VISIBLE);
                }
            }
        });

        return header;
    }

    // 选车主页面：热销排行、新车上市、人群找车、附近经销商
    private void initTopMenu(View parent) {
        // The intents are built once here, and the click switch below chooses its analytics event
        // by position, so reordering this list means reordering the switch cases as well.
        final List<TopMenu> topMenus = new ArrayList<>();
        topMenus.add(new TopMenu(R.drawable.selector_new_car, "新车上市", new Intent(getContext(), NewCarActivity.class)));
        topMenus.add(new TopMenu(R.drawable.selector_find_car, "人群找车", new Intent(getContext(), FindCarByGroupActivity.class)));
        topMenus.add(new TopMenu(R.drawable.selector_seller, "附近经销商", new Intent(getContext(), AgencyListActivity.class)));
        topMenus.add(new TopMenu(R.drawable.selector_sell_rank, "热销排行", new Intent(getContext(), SaleRankingActivity.class)));

        RecyclerView topMenuList = (RecyclerView) parent.findViewById(R.id.top_menu_show);
        topMenuList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        topMenuList.setAdapter(new TopMenuAdapter(topMenus));
        topMenuList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = topMenus.get(position).getIntent();
                startActivity(intent);

                // Each position sends the same event name to both AnalyticsUtil and MobclickAgent
                // after the activity is started.
                switch (position) {
                    case 0:
                        AnalyticsUtil.onEvent(getActivity(), "car_xinche");
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "car_xinche");
                        break;
                    case 1:
                        AnalyticsUtil.onEvent(getActivity(), "car_renqun");
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "car_renqun");
                        break;
                    case 2:
                        AnalyticsUtil.onEvent(getActivity(), "car_jxs");
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "car_jxs");
                        break;
                    case 3:
                        AnalyticsUtil.onEvent(getActivity(), "find_car_hot_sort_list");
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "find_car_hot_sort_list");
                        break;
                }

            }
        });
    }

    /**
     * Updates the drawer header at once, then fetches the brand's series, which arrive grouped in
     * BrandWrap objects.
     */
    private void loadBrandSeries(Brand brand) {
        ImageLoader.getInstance().loadImage(brandImage, brand.getPicUrl());
        brandName.setText(brand.getName());
        helper.getCarSeriesList(new CarSeriesReq(brand.getId()))
                .map(new Func1<BaseModel<List<BrandWrap>>, BaseModel<List<Brand>>>() {
                    @Override
                    public BaseModel<List<Brand>> call(BaseModel<List<BrandWrap>> wrapBaseModel) {
                        List<BrandWrap> brands = wrapBaseModel.data;
                        List<Brand> list = new ArrayList<>();
                        if (!CheckUtil.isCollectionEmpty(brands)) {
                            for (BrandWrap wrap : brands) {
                                List<Brand> wrapList = wrap.getBrands();
                                if (!CheckUtil.isCollectionEmpty(wrapList)) {
                                    for (Brand brand : wrapList) {
                                        brand.setFirstNum(wrap.getName());
                                    }
                                }
                                list.addAll(wrapList);
                            }
                        }

                        // A fresh BaseModel carries over the response's code and message, so
                        // handleResult can check the result as it would any other response.
                        BaseModel<List<Brand>> model = new BaseModel<>();
                        model.code = wrapBaseModel.code;
                        model.msg = wrapBaseModel.msg;
                        model.data = list;
                        return model;
                    }
                })
                .compose(RxHelper.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe<List<Brand>>() {

                    @Override
                    protected void _onError(String msg) {
                        // showHint removes the status view and shows a toast for a non-empty
                        // message.
                        showHint(msg);
                    }

                    @Override
                    protected void _onNext(List<Brand> list) {
                        // The decoration and the adapter get the same list so headers match rows,
                        // and scrolling to the top makes each newly chosen brand start at its
                        // header.
                        seriesDecoration.setData(list);
                        seriesAdapter.setNewData(list);
                        mCarSeriesShow.scrollToPosition(0);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void showFindPage(FindPageData page) {
        // The full brand list goes to both the decoration and the adapter, which keeps the letter
        // headers and the index jumps in step.
        List<Brand> hotBrands = page.getHotBrands();
        List<Brand> brands = page.getBrands();
        hotBrandAdapter.setNewData(hotBrands);
        brandDecoration.setData(brands);
        brandAdapter.setNewData(brands);

        conditionAdapter.setNewData(page.getConditions());
        // A count of 1200, for example, is shown as "共1200款车型".
        carTypeNum.setText("共" + page.getCarTypeNum() + "款车型");

        hideLoading();
    }

    /**
     * Clears the status view, then shows the message through showError.
     */
    @Override
    public void showHint(String msg) {
        hideLoading();
        showError(msg);
    }

    @Override
    public void showError(String msg) {
        // An empty message produces no toast.
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(getContext(), msg);
        }
    }

    /**
     * Covers mParent with the no-network view; tapping it calls showLoading, which does nothing
     * here, and requests the page again.
     */
    @Override
    public void onLoadComplete() {
        StatusViewHelper.showNoNetView(mParent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadFindPage();
            }
        });
    }

    /**
     * The generated binder attaches this through a debouncing listener on the search view.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        CommonUtil.jump(getContext(), SearchActivity.class);
    }

    /**
     * Returns true only when the end drawer is open, and in that case it is closed first.
     */
    @Override
    public boolean handleBackPressed() {
        boolean drawerClosed = false;
        // A false return leaves the back press to the code that called this method.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
            drawerClosed = true;
        }

        return drawerClosed;
    }

    /**
     * Finds the first brand whose firstNum equals the letter and scrolls it to the top. For
     * example, the first "B" brand at data index 5 goes to adapter position 6, after the header;
     * when nothing matches, only the indicator changes.
     */
    @Override
    public void onIndexChanged(String letter, boolean visible) {
        List<Brand> list = brandAdapter.getData();
        if (!CheckUtil.isCollectionEmpty(list)) {
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                if (letter.equals(list.get(i).getFirstNum())) {
                    LinearLayoutManager llm = (LinearLayoutManager) mBrandShow.getLayoutManager();
                    llm.scrollToPositionWithOffset(i + 1, // 加上一个头
                            0);
                    break;
                }
            }
        }
        mIndicator.setText(letter);
        // The indicator letter shows while the index bar reports visible and disappears when it
        // does not.
        mIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Removing the no-network view is the only loading state this fragment clears.
     */
    @Override
    public void hideLoading() {
        StatusViewHelper.removeNoNetView(mParent);
    }

}
