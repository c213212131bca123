/*
 * Shows a grid of car filter conditions as text tags. Each cell's selected state follows the
 * condition's isChecked flag. getView reuses recycled cells through a ViewHolder stored in the
 * view tag and rewrites both the text and the selection for every position. getCondition and
 * getItem read the list directly.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CarCondition;

import java.util.List;

public class ConditionGridAdapter extends BaseAdapter{
    private Context context;
    private List<? extends CarCondition> conditions;
    private GridView gridView;

    public ConditionGridAdapter(Context context,List<? extends CarCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    /**
     * Has no null check, unlike getCount, so it is valid only for positions below getCount().
     */
    public CarCondition getCondition(int position){
        return conditions.get(position);
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return conditions==null?0:conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return getCondition(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_tag,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The condition is read fresh on each call, so toggling a condition's checked flag takes
        // effect on the next redraw of the grid.
        CarCondition condition = getCondition(position);

        viewHolder.tag.setText(condition.getValue());
        // Both states are set explicitly because a recycled cell may still show the selection of
        // the position it held before.
        if(condition.isChecked()){
            viewHolder.tag.setSelected(true);
        }else{
            viewHolder.tag.setSelected(false);
        }

        return convertView;
    }


    /**
     * Holds the single title TextView of a tag cell, filled by ButterKnife.bind from the inflated
     * view.
     */
    static class ViewHolder{
        @Bind(R.id.tv_title)
        TextView tag;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
