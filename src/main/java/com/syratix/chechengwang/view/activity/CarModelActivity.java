/*
 * Shows one car model's detail page: image, name and guide price, loan and cash prices, nearby
 * dealers as a list and as map markers, recommended series, and a counter for models picked for
 * comparison. The activity is the view side of AgencyMapContract. initView builds the list
 * widgets, creates a CarModelPresenter from the intent's "id", calls locate and then initToolbar,
 * which ends in retry; the presenter then pushes data back through the show* callbacks. Other
 * screens are opened with request codes 121 (city), 122 (compare selection) and 123 (price list),
 * and onActivityResult handles each before calling retry. The map's resume, pause and destroy
 * calls follow the activity's own.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.AgencyMapContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.presenter.CarModelPresenter;
import com.syratix.chechengwang.presenter.RefreshablePresenter;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.view.adapter.AgencyAdapter;
import com.syratix.chechengwang.view.adapter.BrandAdapter;
import com.syratix.chechengwang.view.adapter.FilterAdapter;
import com.syratix.chechengwang.widget.BasePopup;
import com.syratix.chechengwang.widget.moveAnim.MoveAnimLayout;
import com.syratix.chechengwang.widget.progress.ProgressFrameLayout;
import com.syratix.commonlib.utils.AppUtil;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.HeightFixedRecyclerView;
import com.syratix.commonlib.view.NumberImageView;
import com.syratix.commonlib.view.StickyScrollView;
import com.syratix.commonlib.view.divider.DividerBuilder;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class CarModelActivity extends BaseToolbarActivity implements
		AgencyMapContract.AgencyMapView {

	@Bind(R.id.btn_bottom_ask)
	Button btnBottomAsk;
	@Bind(R.id.iv_car_model)
	ImageView ivCarModel;
	@Bind(R.id.tv_car_model_name)
	TextView tvCarModelName;
	@Bind(R.id.tv_price_guide)
	TextView tvPriceGuide;
	@Bind(R.id.rl_top_img)
	RelativeLayout rlTopImg;

	@Bind(R.id.tv_picture)
	TextView tvPicture;
	@Bind(R.id.tv_config)
	TextView tvConfig;
	@Bind(R.id.tv_evaluate)
	TextView tvEvaluate;
	@Bind(R.id.tv_information)
	TextView tvInformation;

	@Bind(R.id.rl_sort_left)
	RelativeLayout rlSortLeft;
	@Bind(R.id.rl_sort_right)
	RelativeLayout rlSortRight;
	@Bind(R.id.tv_left)
	TextView tvLeft;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.ll_sort)
	LinearLayout llSort;
	@Bind(R.id.rv_agency)
	HeightFixedRecyclerView rvAgency;
	@Bind(R.id.tv_agency_count)
	TextView tvAgencyCount;
	@Bind(R.id.rl_agency_count)
	RelativeLayout rlAgencyCount;
	@Bind(R.id.rv_recommend_series)
	HeightFixedRecyclerView rvRecommendSeries;
	@Bind(R.id.ll_recommend)
	View llRecommend;
	@Bind(R.id.sticky_layout)
	StickyScrollView stickyScrollView;
    @Bind(R.id.mapView)
    MapView mMapView;

	@Bind(R.id.tv_price_loan)
	TextView tvPriceLoan;
	@Bind(R.id.tv_price_cash)
	TextView tvPriceCash;
	@Bind(R.id.iv_compare)
	ImageView ivCompare;
	@Bind(R.id.divider_top_list)
	View dividerTopList;
	@Bind(R.id.layout_toolbar)
	CommonToolbar mToolbar;
	@Bind(R.id.fl_parent)
	ProgressFrameLayout flParent;
    @Bind(R.id.ll_calc)
    View llCalc;
    @Bind(R.id.ll_bottom)
    View llBottom;

	/**
	 * Set by showModel and passed on as the car picture to the price-list and parameter screens;
	 * it is null until the model has been shown.
	 */
	private String imgUrl;
	//数据管理及界面显示
	AgencyMapContract.AgencyMapPresenter presenter;
	/**
	 * Kept in a field so showAgencies can remove it before adding it again, which keeps exactly
	 * one divider decoration on rvAgency.
	 */
	SimpleItemDecoration dividerDecoration;
	/**
	 * Size of the latest compare list from showCompareModels. onClickConfig refuses to add a model
	 * once it reaches 8.
	 */
	private int compareCount = 0;

	/**
	 * Held so showCity and onActivityResult can set and read this toolbar item after the menu
	 * is built.
	 */
	private CommonToolbar.TextMenuItem cityMenuItem;
	/**
	 * Created only when the toolbar inflates the compare menu view, so it stays null until then;
	 * showCompareModels checks for that.
	 */
	private NumberImageView compareIcon;
	AgencyAdapter agencyAdapter;
	/**
	 * Attached to this activity in initView and used to play the animation of a model flying to
	 * the compare icon.
	 */
	MoveAnimLayout moveAnimHelper;


	/**
	 * Opens a lowest-price screen with request code 123 so onActivityResult can re-check the city
	 * afterwards. A null or empty agencyId opens the all-dealers LowestPricesActivity. A non-empty
	 * one, such as "A17", adds the agency id and a ParamCar and opens LowestPriceByAgencyActivity.
	 * Model id, model name, series id and imgUrl are sent in both cases.
	 */
	private void openPriceList(String agencyId){
		Intent intent = new Intent();
		intent.putExtra("CARS_MODEL_ID", presenter.getModelId());
		intent.putExtra("PARAM_NAME", presenter.getModelName());
		intent.putExtra("CARSERIES_ID", presenter.getSeriesId());
		if(!TextUtils.isEmpty(agencyId)){
			intent.putExtra("PARAM_AGENCY_ID", agencyId);
			intent.putExtra("PARAM_CAR", new ParamCar(presenter.getModelId(), presenter.getModelName()));
		}
		intent.putExtra("PARAM_IMG_URL", imgUrl);
		if(TextUtils.isEmpty(agencyId)) {
			intent.setClass(this, LowestPricesActivity.class);
		}else {
			intent.setClass(this, LowestPriceByAgencyActivity.class);
		}
		startActivityForResult(intent, 123);
	}

	/**
	 * Places the compare icon and the city text item on the toolbar's right side. The compare
	 * icon's own listener opens CompareSelectActivity with code 122. A menu click with index 0
	 * opens ChooseCityActivity with FROM 603 and code 121.
	 */
	private void initToolbar() {
		cityMenuItem = new CommonToolbar.TextMenuItem(0, "城市");
		CommonToolbar.MenuItem compareMenuItem = new CommonToolbar.MenuItem() {
			@Override
			public int getId() {
				return 4;
			}

			@Override
			public View getView(Context c) {
				compareIcon = (NumberImageView) LayoutInflater.from(c).inflate(R.layout.menu_pk, mToolbar, false);
				compareIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivityForResult(new Intent(CarModelActivity.this, CompareSelectActivity.class), 122);
					}
				});
				return compareIcon;
			}
		};
		ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
		menus.add(compareMenuItem);
		menus.add(cityMenuItem);
		mToolbar.setRightMenu(menus);
		mToolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {

			@Override
			public void onMenuClick(int i, View view) {
				if(i == 1){
					presenter.attachActivity(CarModelActivity.this);
				}
				if (i == 0) {
					Intent intent = new Intent(CarModelActivity.this, ChooseCityActivity.class);
					intent.putExtra("FROM", 603);
					startActivityForResult(intent, 121);
				}
			}
		});
		// Runs last, after the menu exists, so a city the presenter reports can be written into
		// cityMenuItem.
		presenter.retry();
	}
    /**
     * Used when the intent's sale_type is 3; it hides both the ask-price bar and the loan/cash
     * calculator row.
     */
    private void hideBottomBars(){
        llBottom.setVisibility(View.GONE);
        llCalc.setVisibility(View.GONE);
    }

    @Override
	public void clearMarkers() {
        // BaiduMap.clear drops every overlay, so markers and any open info window go together.
        mMapView.getMap().clear();
	}

	/**
	 * A null position is ignored. Otherwise the my-location layer is turned on in NORMAL mode with
	 * the default icon, and the point is placed there without moving the camera.
	 */
	@Override
	public void moveToLocation(LatLng latLng) {
		if(latLng != null) {
			BaiduMap mBaiduMap = mMapView.getMap();
			mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
			mBaiduMap.setMyLocationEnabled(true);
			MyLocationData locationData = new MyLocationData.Builder().latitude(latLng.latitude).longitude
					(latLng.longitude).build();
			mBaiduMap.setMyLocationData(locationData);

		}
	}

	/**
	 * Each dealer is stored in the marker's extra Bundle under "agency", so the click handler can
	 * rebuild the popup from the marker alone. When showInfo is true the camera also animates to
	 * this point at zoom level 10.
	 */
	@Override
	public void showAgencyMarker(Agency agency, LatLng latLng, boolean showInfo) {
		BaiduMap map = mMapView.getMap();
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_agency_address);
		Bundle extraInfo = new Bundle();
		extraInfo.putSerializable("agency", agency);
		MarkerOptions options = new MarkerOptions()
				.position(latLng)  //设置marker的位置
				.icon(mCurrentMarker)  //设置marker的图标
				.extraInfo(extraInfo);  //设置marker附带的经销商信息
		map.addOverlay(options);
		map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Reads back the Agency put in the Bundle when the marker was added.
				Agency agency = (Agency) marker.getExtraInfo().getSerializable("agency");
				TextView location = new TextView(getApplicationContext());
				location.setBackgroundResource(R.drawable.bg_popup_map);
				String content = agency.getName() + "\n " + AppUtil.formatMoney(agency.getPrice());
				location.setText(content);
				location.setTextColor(android.support.v4.app.ActivityCompat.getColor(CarModelActivity.this, R.color.text_black));
				location.setTextSize(12);
				location.setGravity(Gravity.CENTER);
				// The -47 y offset raises the info window above the marker icon. Returning true
				// consumes the click.
				InfoWindow infoWindow = new InfoWindow(location, marker.getPosition(), -47);
				mMapView.getMap().showInfoWindow(infoWindow);
				return true;
			}
		});
		if (showInfo) {
			MapStatus status = new MapStatus.Builder()
					.target(latLng)
					.zoom(10)
					.build();
			map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
		}
	}

	@Override
	public void showError(String message) {
		ToastUtil.showToast(this, message);
	}

	/**
	 * Adds fixed unit suffixes to the values the presenter formatted. For example, month "2350"
	 * and cash "12.5" display as "2350元/月" and "12.5万".
	 */
	@Override
	public void showPrices(String month, String cash) {
		tvPriceLoan.setText(month + "元/月");
		tvPriceCash.setText(cash + "万");
	}

	@Override
	public void showModel(String imgUrl, String name, String price) {
		Glide.with(this).load(imgUrl)
				.placeholder(R.drawable.ic_default_160_120)
				.into(ivCarModel);
		tvCarModelName.setText(name);
		tvPriceGuide.setText(AppUtil.formatMoney(price));
		this.imgUrl = imgUrl;
	}

	/**
	 * An empty or null list hides the whole recommendation block. Otherwise the brands appear in a
	 * 3-column grid, and tapping one opens CarSeriesActivity with that Brand's id under "id".
	 */
	@Override
	public void showBrands(ArrayList<Brand> list) {
		if (CheckUtil.isCollectionEmpty(list)) {
			llRecommend.setVisibility(View.GONE);
		} else {
			BrandAdapter csa = new BrandAdapter(list);
			GridLayoutManager layoutManagerHeader = new GridLayoutManager(CarModelActivity.this, 3, GridLayoutManager.VERTICAL, false);
			layoutManagerHeader.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
			rvRecommendSeries.setLayoutManager(layoutManagerHeader);
			rvRecommendSeries.setAdapter(csa);
			rvRecommendSeries.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					Object o = adapter.getItem(position);
					if (o instanceof Brand) {
						Intent intent = new Intent();
						Brand s = (Brand) o;
						intent.putExtra("id", s.getId());
						CommonUtil.jump(intent, CarModelActivity.this, CarSeriesActivity.class);
					}
				}
			});
		}
	}

	/**
	 * An empty or null list hides the sort row, the map, the list and its top divider. A non-empty
	 * one shows them, and removing the divider before adding it keeps a single copy. The adapter
	 * gets the list in both cases so its empty view can appear. When hasMore is true, the count
	 * row shows the total; for example, count "12" becomes "共12家经销商".
	 */
	@Override
	public void showAgencies(ArrayList<Agency> list, boolean hasMore, String count) {
		if(list == null || list.size() == 0){//隐藏地图和筛选框
			llSort.setVisibility(View.GONE);
			mMapView.setVisibility(View.GONE);
			rvAgency.removeItemDecoration(dividerDecoration);
			rvAgency.setVisibility(View.GONE);
			dividerTopList.setVisibility(View.GONE);
		}else {//显示地图和筛选框
			llSort.setVisibility(View.VISIBLE);
			mMapView.setVisibility(View.VISIBLE);
			rvAgency.removeItemDecoration(dividerDecoration);
			rvAgency.addItemDecoration(dividerDecoration);
			rvAgency.setVisibility(View.VISIBLE);
			dividerTopList.setVisibility(View.VISIBLE);
		}
		agencyAdapter.setNewData(list);
		if (hasMore) {
			rlAgencyCount.setVisibility(View.VISIBLE);
			tvAgencyCount.setText("共" + count + "家经销商");
		} else {
			rlAgencyCount.setVisibility(View.GONE);
		}
		// Re-set on every call; tapping the count row asks the presenter to list every dealer.
		rlAgencyCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.showAllAgencies();
			}
		});
	}

	@Override
	public void setTabsEnabled(boolean evaluate, boolean picture, boolean information, boolean config) {
		tvEvaluate.setEnabled(evaluate);
		tvPicture.setEnabled(picture);
		tvInformation.setEnabled(information);
		tvConfig.setEnabled(config);
	}

	/**
	 * In the error state, tapping the error view calls locate, which restarts loading from the
	 * location step rather than only retrying the last request.
	 */
	@Override
	public void setErrorShown(boolean show) {
		if(show){//显示错误信息，点击重试
			flParent.showError(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					presenter.locate();
				}
			});
		}else{//显示内容
			flParent.showContent();
		}
	}

	@Override
	public void setLoading(boolean show) {

	}

	@Override
	public void showCity(String city) {
		cityMenuItem.setText(city);
	}

	@Override
	public void showBrandFilter(String brand) {
		tvRight.setText(brand);
	}

	/**
	 * The popup lists the presenter's sort options with the current sort marked, and a tap passes
	 * the chosen string to setSort. Placement depends on whether a header is stuck at the top of
	 * the scroll view.
	 */
	@OnClick(R.id.rl_sort_left)
	public void clickSortLeft(View v) {
		// With no sort options there is nothing to choose, so no popup opens.
		if (presenter.getSortOptions() == null || presenter.getSortOptions().size() == 0) {
			return;
		}
		BasePopup popup = new BasePopup(this) {
			@Override
			public int getLayoutId() {
				return R.layout.layout_filter_content;
			}

			@Override
			public void initContent(ViewGroup vg) {
				ListView lv = (ListView) vg.findViewById(R.id.lv);
				lv.setAdapter(new FilterAdapter(presenter.getSortOptions(), presenter.getSort()));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dismiss();
						// Checked again at click time before indexing.
						if (presenter.getSortOptions() == null || presenter.getSortOptions().size() == 0) {
							return;
						}
						String s = presenter.getSortOptions().get(position);
						presenter.setSort(s);
					}
				});
			}
		};
		// With a stuck header, the popup's y offset is the scroll view's screen top, plus the
		// stuck header's height, minus the content root's screen top. For example, 300 + 120 - 75
		// gives an offset of 345, just below the header. Without a stuck header the popup is
		// anchored to rlSortRight.
		View stickingView = stickyScrollView.getCurrentlyStickingView();
		if(stickingView != null){
			ViewGroup contentRoot = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
			int[] scrollLocation = new int[2];
			int[] contentLocation = new int[2];
			stickyScrollView.getLocationOnScreen(scrollLocation);
			contentRoot.getLocationOnScreen(contentLocation);
			popup.setOffsetY(scrollLocation[1] + stickingView.getHeight() - contentLocation[1]);
		}else{
			popup.setAnchor(rlSortRight);
		}
		popup.show(true);
	}

	/**
	 * Same popup and placement rules as clickSortLeft, but filled with brand options and the
	 * current brand filter.
	 */
	@OnClick(R.id.rl_sort_right)
	public void clickSortRight(View v) {
		BasePopup popup = new BasePopup(this) {
			@Override
			public int getLayoutId() {
				return R.layout.layout_filter_content;
			}

			@Override
			public void initContent(ViewGroup vg) {
				ListView lv = (ListView) vg.findViewById(R.id.lv);
				FilterAdapter adapter = null;
				// Without brand options, the popup lists the two fixed shop types instead.
				if (presenter.getBrandOptions() == null || presenter.getBrandOptions().size() == 0) {
					adapter = new FilterAdapter(Arrays.asList("4S店", "综合店"), "4S店");
				} else {
					adapter = new FilterAdapter(presenter.getBrandOptions(), presenter.getBrandFilter());
				}
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dismiss();
						// Re-checked before indexing. The chosen String entry becomes the new brand
						// filter through setBrandFilter.
						if (presenter.getBrandOptions() == null || presenter.getBrandOptions().size() == 0) {
							return;
						}
						String s = presenter.getBrandOptions().get(position);
						presenter.setBrandFilter(s);
					}
				});
			}
		};
		View stickingView = stickyScrollView.getCurrentlyStickingView();
		if(stickingView != null){
			ViewGroup contentRoot = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
			int[] scrollLocation = new int[2];
			int[] contentLocation = new int[2];
			stickyScrollView.getLocationOnScreen(scrollLocation);
			contentRoot.getLocationOnScreen(contentLocation);
			popup.setOffsetY(scrollLocation[1] + stickingView.getHeight() - contentLocation[1]);
		}else{
			popup.setAnchor(rlSortRight);
		}
		popup.show(true);
	}

	@Override
	public void showSort(String sort) {
		tvLeft.setText(sort);
	}

	/**
	 * Updates the badge count and records the list size for the 8-model limit. The compare button
	 * is disabled when the list already holds this model. Ids are compared as strings: an entity
	 * id of 105 matches a model id of "105". A null list changes nothing.
	 */
	@Override
	public void showCompareModels(ArrayList<CompareCarModelEntity> list) {
		if(compareIcon != null && list != null){
			compareIcon.setNum(list.size());
		}
		if (list != null) {
			compareCount = list.size();
			boolean hasSelected = false;
			for (CompareCarModelEntity e:list) {
				if (presenter.getModelId().equals(String.valueOf(e.getId()))) {
					hasSelected = true;
				}
			}
			ivCompare.setEnabled(!hasSelected);
		}
	}

	@Override
	public void showLoading() {
		flParent.showLoading();
	}

	@Override
	public void hideLoading() {
		flParent.showContent();
	}

	/**
	 * Sets up the dealer list (layout, divider, item and child clicks, empty view), reads the
	 * intent, creates the presenter and starts locating. The map touch handling comes next, and
	 * the toolbar last because initToolbar depends on the presenter existing.
	 */
	@Override
	public void initView() {
		moveAnimHelper = MoveAnimLayout.attach(this);
		//初始化recycler view
		dividerDecoration = new DividerBuilder().divider(ResourcesCompat.getDrawable(getResources(), R
				.drawable.shape_divider_height_10, null)).showTop(false).showBottom(true).build();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvAgency.setLayoutManager(manager);
		//设置divider
		rvAgency.addItemDecoration(dividerDecoration);
		//设置点击事件
		rvAgency.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
				// Tapping a dealer row opens AgencyModelActivity with the dealer, model and series
				// ids.
				if(adapter.getData().get(position) instanceof Agency){
					Intent intent = new Intent(CarModelActivity.this, AgencyModelActivity.class);
					intent.putExtra("car_agency_id", ((Agency) adapter.getData().get(position)).getId());
					intent.putExtra("car_model_id", presenter.getModelId());
					intent.putExtra("car_series_id", presenter.getSeriesId());
					CarModelActivity.this.startActivity(intent);
				}
			}

			@Override
			public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
				if (view.getId() == R.id.tv_call) {
					// Checked before indexing, because the data can change between layout and the
					// tap.
					if (adapter.getData() == null || position >= adapter.getData().size()) {
						return;
					}
					if (adapter.getData().get(position) instanceof Agency) {
						DialogUtil2.showCommonDialog(CarModelActivity.this, "拨打电话:" + ((Agency) adapter
								.getData().get(position)).getPhone(), new DialogInterface
								.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								CommonUtil.call(CarModelActivity.this, ((Agency) adapter
										.getData().get(position)).getPhone());
								dialog.dismiss();
							}
						}, null);
					}
				}
				// The ask-price child pushes clue id 46, then opens the price list for this dealer
				// only.
				if(view.getId() == R.id.tv_ask_price){
					if(adapter.getData().get(position) instanceof Agency) {
						AppDataCache.pushClueId(46);
						openPriceList(((Agency) adapter.getData().get(position)).getId());
					}
				}
			}

		});
		//adapter
		agencyAdapter = new AgencyAdapter(null);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_agency_short_margin, rvAgency, false);
		agencyAdapter.setEmptyView(emptyView);
		rvAgency.setAdapter(agencyAdapter);
		//初始化数据
		String modelId = getIntent().getStringExtra("id");
		// sale_type defaults to 1 when the extra is missing. Only the value 3 hides the bottom
		// bars.
		int workType = getIntent().getIntExtra("sale_type", 1);
		if(workType == 3){
			hideBottomBars();
		}
		presenter = new CarModelPresenter(this, this, modelId);
		presenter.locate();
		//防止父类自动滚动
		mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// While the user drags inside the map, the parent scroll view is told not to
				// intercept, so the drag pans the map instead of scrolling the page. UP and CANCEL
				// give interception back. Returning false lets the map still receive every event.
				switch (event.getAction())
				{
					case MotionEvent.ACTION_MOVE:
						mMapView.requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_UP:
						mMapView.requestDisallowInterceptTouchEvent(false);
						break;
					case MotionEvent.ACTION_CANCEL:
						mMapView.requestDisallowInterceptTouchEvent(false);
						break;

					default:
						break;
				}
				return false;
			}
		});
		initToolbar();
	}

	/**
	 * Request code 121 uses the chosen city only when the result is OK. Code 122 refreshes the
	 * list whatever the result. Code 123 applies the recently cached city only when the toolbar
	 * shows a non-empty city name that differs from it. retry runs after every result, including
	 * other request codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK && requestCode == 121){
			Location l = data.getParcelableExtra("city_out");
			presenter.setLocation(l);
		}
		if(requestCode == 122){
			presenter.refreshList();
		}
		if(requestCode == 123){
			com.syratix.chechengwang.bean.Location l = RecentCityCache.getRecentCity();
			if(cityMenuItem != null && !TextUtils.isEmpty(cityMenuItem.getText()) && l != null && !cityMenuItem.getText().equals(l.getName())){
				presenter.setLocation(l);
			}
		}
		presenter.retry();
	}

	/**
	 * Each branch tests the view id on its own. Ask buttons log clue 60 (top) or 45 (bottom) and
	 * open the price list only when the presenter has at least one dealer. Loan and cash open the
	 * calculator with FIRST_SHOW_LOAN true or false. Compare stops at 8 models.
	 */
	@OnClick({R.id.tv_picture, R.id.tv_config,
			R.id.tv_evaluate, R.id.tv_information, R.id.iv_car_model, R.id.btn_bottom_ask, R.id.ll_loan,
			R.id.ll_cash, R.id.btn_top_ask, R.id.iv_compare})
	public void onClickConfig(View view) {
		if (view.getId() == R.id.tv_config) {
			//参数配置
			Intent intent = new Intent(this, CarModelParamsActivity.class);
			ArrayList<String> ids = new ArrayList<>();
			ids.add(presenter.getModelId());
			intent.putExtra("model_belong_series_ids", presenter.getSeriesId());
			intent.putExtra("model_ids", ids);
			intent.putExtra("model_name", presenter.getModelName());
			intent.putExtra("model_series_name", presenter.getSeriesName());
			intent.putExtra("model_pic", imgUrl);
			startActivity(intent);
		}
		if (view.getId() == R.id.tv_picture || view.getId() == R.id.iv_car_model) {
			//图片信息
			Intent intent = new Intent(this, CarImageActivity.class);
			intent.putExtra("MODEL_ID", presenter.getModelId());
			intent.putExtra("CAR_NAME", presenter.getModelName());
			startActivity(intent);
		}
		if (view.getId() == R.id.btn_bottom_ask || view.getId() == R.id.btn_top_ask) {
			//最低询底价
			if(view.getId() == R.id.btn_top_ask){
				AppDataCache.pushClueId(60);
			}else{
				AppDataCache.pushClueId(45);
			}
			if (presenter.getAgencies() != null && presenter.getAgencies().size() > 0) {
				openPriceList(null);
			} else {
				ToastUtil.showToast(this, "没有可用经销商");
			}
		}
		if (view.getId() == R.id.ll_loan || view.getId() == R.id.ll_cash) {
			// 贷款与全款计算器
			Intent intent = new Intent();
			intent.putExtra("PARAM_CAR_MODEL_ID", presenter.getCarModel().getId());
			if (view.getId() == R.id.ll_loan) {
				intent.putExtra("FIRST_SHOW_LOAN", true);
			} else {
				intent.putExtra("FIRST_SHOW_LOAN", false);
			}
			CommonUtil.jump(intent, this, LoanCalcActivity.class);
		}
		if(view.getId() == R.id.tv_evaluate){
			//口碑
			Intent intent = new Intent();
			intent.putExtra("PARAM_CAR_TYPE_ID", presenter.getModelId());
			intent.putExtra("PARAM_CARSERIES_NAME", presenter.getSeriesName());
			intent.putExtra("PARAM_MODEL_NAME", presenter.getModelName());
			CommonUtil.jump(intent, this, WordOfMouthActivity.class);
		}
		if(view.getId() == R.id.tv_information){
			//资讯
			Intent intent = new Intent();
			intent.putExtra("PARAM_CAR_TYPE_ID", presenter.getModelId());
			CommonUtil.jump(intent, this, NewsActivity.class);
		}
		if(view.getId() == R.id.iv_compare){
			if(compareCount >= 8){
				ToastUtil.showCustomer(this, R.layout.toast_default, R.id
						.tv_msg, "最多添加8个车型");
			}else{
				// The fly-to-icon animation runs only when presenter.addToCompare() is true. The status
				// bar height is passed negated as the vertical offset.
				if(presenter.addToCompare()){
					// The icon's vertical offset is passed negated, shifting the animated item up
					// by the status bar's height.
					MoveAnimLayout.MoveItemFactory itemFactory = new MoveAnimLayout.MoveItemFactory(view, compareIcon, this, getStatusBarHeight(this) * -1);
					moveAnimHelper.addMovedView(itemFactory.build());
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_model);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		// The map pauses before the activity does, mirroring onResume, where it resumes after
		// super.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed first. Afterwards, a presenter that is also a RefreshablePresenter
		// gets refresh called.
		mMapView.onDestroy();
		super.onDestroy();
		if(presenter != null && presenter instanceof RefreshablePresenter){
			((RefreshablePresenter)presenter).refresh();
		}
	}
}
