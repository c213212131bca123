/*
 * Feeds a grid with CompareActivity.CompareCategory items and shows each one's title in a single
 * TextView. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.view.activity.CompareActivity;

import java.util.List;

public class CompareCategoryGridAdapter extends BaseAdapter{
    private Context context;
    private List<CompareActivity.CompareCategory> categories;

    public CompareCategoryGridAdapter(Context context,List<CompareActivity.CompareCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Reads the list directly with no null check, unlike getCount. It is safe only for positions
     * below getCount().
     */
    public CompareActivity.CompareCategory getCategory(int position){
        return categories.get(position);
    }

    /**
     * This only swaps the reference. The grid redraws with the new list after the caller calls
     * notifyDataSetChanged.
     */
    public void setCategories(List<CompareActivity.CompareCategory> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories==null?0:categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new cell is inflated from the adapter's own context and tagged with its holder. A recycled
     * cell reuses the holder, and in both cases the title is set for this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compare_category,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CompareActivity.CompareCategory category = getCategory(position);

        viewHolder.tag.setText(category.getTitle());

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tv_title)
        TextView tag;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
