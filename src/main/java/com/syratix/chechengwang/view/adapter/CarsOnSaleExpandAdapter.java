/*
 * Drives an ExpandableListView of car series that are on sale. Each group is one series, and its
 * children are individual car models. Group headers show the series name, model count, price,
 * image and an up or down arrow. Child rows show model prices and offer two actions: a button that
 * opens a lowest-price request, and a tap on the row that opens the model's detail screen. Both
 * actions send the static CarsOnSaleActivity.agencyId. The adapter keeps the list view itself so a
 * child row's shrink view can collapse its own group.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CarsOnSaleInfo;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.activity.AgencyModelActivity;
import com.syratix.chechengwang.view.activity.CarsOnSaleActivity;
import com.syratix.chechengwang.view.activity.LowestPriceByAgencyActivity;
import com.syratix.commonlib.utils.AppUtil;
import com.syratix.commonlib.utils.CommonUtil;

import java.util.List;

public class CarsOnSaleExpandAdapter extends BaseExpandableListAdapter {

    /**
     * The series list is read on every call and is never copied, so later changes by the caller
     * show up on the next redraw.
     */
    private List<CarsOnSaleInfo.CarSeriesInfo> carSeries;
    /**
     * This list view is used only to collapse a group when a child row's shrink view is clicked.
     */
    private ExpandableListView listView;
    /**
     * The context is used to start activities from the click handlers. Layout inflation uses the
     * parent's context instead.
     */
    private Context context;

    public CarsOnSaleExpandAdapter(Context context, ExpandableListView lv,
                                   List<CarsOnSaleInfo.CarSeriesInfo> carSeries) {
        this.carSeries = carSeries;
        this.listView = lv;
        this.context = context;
    }

    /**
     * A null list yields zero groups, so the list view draws nothing rather than failing.
     */
    @Override
    public int getGroupCount() {
        return carSeries == null ? 0 : carSeries.size();
    }

    /**
     * The child count comes from the series' getCarnum value, not from the size of
     * getCarOnSales(). getChildView indexes that list by childPosition, so carnum must not exceed
     * the list's size. A null series entry gives 0 children, for example carnum 3 gives rows 0 to
     * 2.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (carSeries != null && carSeries.get(groupPosition) != null) {
            count = carSeries.get(groupPosition).getCarnum();
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Builds or reuses a series header row. A new row is inflated and given a ParentViewHolder
     * that is stored as its tag. A recycled row gets its holder back from the tag, and every field
     * is then rewritten for this group.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_cars_on_sale, null);
            viewHolder = new ParentViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ParentViewHolder) convertView.getTag();
        }

        CarsOnSaleInfo.CarSeriesInfo parentData = carSeries.get(groupPosition);
        // The divider under the header shows only while the group is collapsed.
        viewHolder.divider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        viewHolder.carSeriesName.setText(parentData.getTypename());
        // For example, a carnum of 5 replaces the %s in the model-count pattern with 5, and a
        // price of 12.5 gives ¥12.5万 on the next line.
        viewHolder.num.setText(String.format("共%s款车型", parentData.getCarnum()));
        viewHolder.price.setText(String.format("¥%s万", parentData.getPrice()));

        // Both branches load an arrow image, so a recycled header never keeps the arrow of the
        // group it showed before.
        if (isExpanded) {
            Glide.with(convertView.getContext())
                    .load(R.drawable.ic_up_arrow)
                    .into(viewHolder.indicatorArrow);
        } else {
            Glide.with(convertView.getContext())
                    .load(R.drawable.ic_down_arrow)
                    .into(viewHolder.indicatorArrow);
        }

        // The placeholder is shown while the series picture loads and stays if it cannot be
        // loaded.
        Glide.with(convertView.getContext())
                .load(parentData.getPicurl())
                .placeholder(R.drawable.ic_default_160_120)
                .into(viewHolder.carImg);

        return convertView;
    }

    /**
     * Builds or reuses the row for one car model. The click listeners are set again on every call
     * so that they capture this call's groupPosition, childPosition and car, not those of the
     * group or child the recycled row last showed.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_cars_on_sale, null);
            viewHolder = new ChildViewHolder(convertView);
            // The strike-through paint flag is set only when the row is inflated, because the
            // paint stays with the TextView when the row is recycled. setFlags replaces all the
            // paint's flags with these two.
            viewHolder.facPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        final CarsOnSaleInfo.CarSeriesInfo.CarsOnSaleList.CarOnSale car = carSeries.get(groupPosition).getCarOnSales().get(childPosition);
        viewHolder.basicInfo.setText(car.getCarname());
        viewHolder.price.setText(AppUtil.formatMoney(car.getShowprice()));
        viewHolder.reducePrice.setText(String.format("↓%s万", car.getReduceprice()));
        // The engine title line shows only for models marked isShowTitle. Its text is still set in
        // both cases.
        viewHolder.enginInfo.setVisibility(car.isShowTitle() ? View.VISIBLE : View.GONE);
        viewHolder.enginInfo.setText(car.getTitle());
        // Only the last child of a group shows the shrink view, so each expanded group has exactly
        // one collapse control, at its end.
        viewHolder.shrink.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        viewHolder.facPrice.setText(String.format("指导价:%s万", car.getFacprice()));

        viewHolder.shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.collapseGroup(groupPosition);
            }
        });

        // The lowest-price action records clue id 54 through AppDataCache. It then passes the
        // car's id and name as a ParamCar together with the current agency id.
        viewHolder.askLowPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataCache.pushClueId(54);
                Intent intent = new Intent();
                intent.putExtra("PARAM_CAR",new ParamCar(car.getCarid(),car.getCarname()));
                intent.putExtra("PARAM_AGENCY_ID", CarsOnSaleActivity.agencyId);
                CommonUtil.jump(intent,context,LowestPriceByAgencyActivity.class);
            }
        });

        // The row click reads the model from carSeries again at click time. It passes the agency,
        // model and series ids to the model detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                CarsOnSaleInfo.CarSeriesInfo.CarsOnSaleList.CarOnSale model = carSeries.get(groupPosition).getCarOnSales().get(childPosition);
                intent.putExtra("car_agency_id", CarsOnSaleActivity.agencyId);
                intent.putExtra("car_model_id", model.getCarid());
                intent.putExtra("car_series_id", carSeries.get(groupPosition).getTypeId());
                CommonUtil.jump(intent, context, AgencyModelActivity.class);
            }
        });

        return convertView;
    }

    /**
     * Children report themselves as not selectable, so taps are handled only by the listener set
     * on each row view in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the header row's views. They are filled by ButterKnife.bind from the ids in the
     * annotations.
     */
    static class ParentViewHolder {
        @Bind(R.id.car_series_name)
        TextView carSeriesName;

        @Bind(R.id.num)
        TextView num;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.car_img)
        ImageView carImg;

        @Bind(R.id.divider)
        View divider;

        @Bind(R.id.indicator_arrow)
        ImageView indicatorArrow;

        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's views. Its price id is separate from the header's price because each
     * holder binds against its own inflated layout.
     */
    static class ChildViewHolder {
        @Bind(R.id.basic_info)
        TextView basicInfo;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.reduce_price)
        TextView reducePrice;

        @Bind(R.id.engine_info)
        TextView enginInfo;

        @Bind(R.id.shrink)
        View shrink;

        @Bind(R.id.fac_price)
        TextView facPrice;

        @Bind(R.id.ask_low_price)
        TextView askLowPrice;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
