/*
 * Backs an ExpandableListView in which each BrandWrap is a group header and its brands are child
 * rows showing name, price and picture. Tapping a child routes by the from string given at
 * construction. Compare and loan modes open ChooseCarTypeActivity for a result. UI_AGENCY_LIST
 * returns to AgencyListActivity with the series. Any other value, null included, opens
 * CarSeriesActivity. setData swaps the whole list and refreshes the view.
 */
package com.syratix.chechengwang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.BrandWrap;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.activity.AgencyListActivity;
import com.syratix.chechengwang.view.activity.BrandActivity;
import com.syratix.chechengwang.view.activity.CarSeriesActivity;
import com.syratix.chechengwang.view.activity.ChooseCarTypeActivity;
import com.syratix.commonlib.utils.CommonUtil;

import java.util.List;

/**
 * A brand's series grouped by manufacturer. A tapped series goes where "from" says: the trims
 * picker for a result (compare, loan), the dealer list, or the series page.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * In compare and loan modes this context is cast to Activity to start for a result, so it must
     * be an Activity there.
     */
    private final Context context;
    private List<BrandWrap> data;
    private final String from;

    public MyExpandableListAdapter(Context context, List<BrandWrap> data, String from) {
        this.context = context;
        this.data = data;
        this.from = from;
    }

    public List<BrandWrap> getData() {
        return data;
    }

    public void setData(List<BrandWrap> data) {
        this.data = data;
        // Without this notify the list would keep drawing the old groups.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null data shows as no groups.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Brand> series = data.get(groupPosition).getBrands();
        // A group whose brand list is null shows no children.
        return series == null ? 0 : series.size();
    }

    @Override
    public BrandWrap getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Brand getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getBrands().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when data changes, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tag)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_series_row, parent, false);
        }
        final Brand series = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(series.getName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(series.getPrice());
        ImageLoader.getInstance().loadImage((ImageView) convertView.findViewById(R.id.iv), series.getPicUrl());
        // The listener is replaced on each bind, so a recycled row opens the series it now shows
        // and not the one it held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeriesClick(series);
            }
        });
        return convertView;
    }

    private void onSeriesClick(Brand series) {
        Intent intent = new Intent();
        // Both result modes share the picker; the request code then tells the caller which mode
        // answered: REQUEST_COMPARE for compare, REQUEST_LOAN_CAL otherwise.
        if (BrandActivity.MODE_COMPARE.equals(from) || BrandActivity.MODE_LOAN_CAL.equals(from)) {
            intent.setClass(context, ChooseCarTypeActivity.class);
            // The picker receives the series id, the mode and the whole Brand object.
            intent.putExtra("PARAM_TYPE_ID", series.getId());
            intent.putExtra("PARAM_FROM", from);
            intent.putExtra("PARAM_BRAND", series);
            ((Activity) context).startActivityForResult(intent, BrandActivity.MODE_COMPARE.equals(from)
                    ? BrandActivity.REQUEST_COMPARE : BrandActivity.REQUEST_LOAN_CAL);
        } else if ("UI_AGENCY_LIST".equals(from)) {
            intent.putExtra("BRAND", series);
            // CLEAR_TOP with SINGLE_TOP brings back an AgencyListActivity already in the task. It
            // closes the activities above it and delivers the intent to that instance instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            CommonUtil.jump(intent, context, AgencyListActivity.class);
        } else {
            // The default route passes only the series id, under the key id.
            intent.putExtra("id", series.getId());
            CommonUtil.jump(intent, context, CarSeriesActivity.class);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
