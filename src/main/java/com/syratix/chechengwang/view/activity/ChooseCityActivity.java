/*
 * City picker. It shows the recent city and a list that starts from AppDataCache and is replaced
 * by whatever AreaRepository returns. choose stores the pick as the recent city and routes it by
 * the "FROM" extra: 603 and 604 get a result, codes found in CALLERS get the city by restarting
 * the named activity, and any other code simply finishes. CityAdapter shows a letter header above
 * the first city of each initial.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.db.Area;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AreaRepository;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.List;

/**
 * 选择城市. Lists the cached cities (refreshed from the area data) under the recent city. The
 * chosen city becomes the recent city and goes back to the caller: as "city_out" in the result
 * for FROM 603/604, otherwise as "CITY" to the caller's onNewIntent.
 */
public class ChooseCityActivity extends BaseToolbarActivity {

    /**
     * Maps FROM codes to the class names of activities that receive the city as "CITY"; 603 and
     * 604 are handled separately, and unmapped codes deliver nothing.
     */
    private static final SparseArray<String> CALLERS = new SparseArray<>();

    static {
        // Targets are stored as class-name strings, so renaming one of those activities means
        // updating the text here.
        String pkg = "com.syratix.chechengwang.view.activity.";
        CALLERS.put(600, pkg + "LowestPriceByAgencyActivity");
        CALLERS.put(601, pkg + "LowestPricesActivity");
        CALLERS.put(602, pkg + "AgencyListActivity");
        CALLERS.put(605, pkg + "AgencyActivity");
    }

    private CityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("选择城市");
        final Location recent = RecentCityCache.getRecentCity();
        TextView recentView = (TextView) findViewById(R.id.recent_city);
        recentView.setText(recent == null ? "暂无" : recent.getName());
        recentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is no recent city the view reads "暂无" and tapping it does nothing.
                if (recent != null) {
                    choose(recent);
                }
            }
        });
        RecyclerView cityShow = (RecyclerView) findViewById(R.id.city_show);
        cityShow.setLayoutManager(new LinearLayoutManager(this));
        cityShow.addItemDecoration(DividerFactory.createDefaultDivider(this));
        cityShow.setAdapter(adapter = new CityAdapter(AppDataCache.getCityList()));
        cityShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped Area is wrapped in a Location, the type the recent-city cache and
                // callers use.
                choose(new Location(adapter.getData().get(position)));
            }
        });
        loadCities();
    }

    private void loadCities() {
        new AreaRepository().loadAreaList()
                .compose(RxHelper.<List<Area>>handleResult())
                .compose(this.<List<Area>>bindToLifecycle())
                .subscribe(new RxSubscribe<List<Area>>() {
                    @Override
                    protected void _onNext(List<Area> areas) {
                        // An empty response or any error keeps the cached list on screen.
                        if (!CheckUtil.isCollectionEmpty(areas)) {
                            adapter.setNewData(areas);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void choose(Location city) {
        RecentCityCache.setRecentCity(city);
        int from = getIntent().getIntExtra("FROM", 0);
        Intent intent = new Intent();
        // The result-based callers get the city as "city_out" with RESULT_OK.
        if (from == 603 || from == 604) {
            intent.putExtra("city_out", city);
            setResult(RESULT_OK, intent);
        } else if (CALLERS.get(from) != null) {
            intent.putExtra("CITY", city);
            intent.setClassName(this, CALLERS.get(from));
            // CLEAR_TOP with SINGLE_TOP brings back an existing instance in the task and delivers
            // the city through its onNewIntent, removing the screens above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Finishes in every case; with an unknown FROM (default 0) the only effect is the stored
        // recent city.
        finish();
    }

    private static class CityAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        CityAdapter(List<Area> data) {
            super(R.layout.item_city, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Area item) {
            int position = helper.getAdapterPosition();
            String letter = item.getFirstLetter();
            // A header shows when the initial differs from the previous item's. Initials B, B, C
            // give headers at positions 0 and 2, and a position of -1 also counts as first.
            boolean first = position <= 0 || !TextUtils.equals(letter, mData.get(position - 1).getFirstLetter());
            // An empty initial never shows a header.
            helper.setText(R.id.letter, letter).setGone(R.id.letter, first && !TextUtils.isEmpty(letter))
                    .setText(R.id.name, item.getName());
        }
    }
}
