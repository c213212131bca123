/*
 * Renders each CompareDiffNum as one block: a section title, then one inflated row per child
 * holding the left value, parameter name and right value. The list is fixed at construction, and a
 * null list shows nothing.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CompareV2ViewEntity;

import java.util.ArrayList;

/**
 * The parameters in which the two shown cars differ, a block per section: name, left and right value.
 */
public class CompareConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CompareV2ViewEntity.CompareDiffNum> diffNums;

    public CompareConfigAdapter(ArrayList<CompareV2ViewEntity.CompareDiffNum> diffNums) {
        this.diffNums = diffNums;
    }

    @Override
    public int getItemCount() {
        return diffNums == null ? 0 : diffNums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compare_config, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompareV2ViewEntity.CompareDiffNum diffNum = diffNums.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(diffNum.getTitle());
        LinearLayout children = (LinearLayout) holder.itemView.findViewById(R.id.ll_children);
        // Holders are recycled, so rows from the previously bound section must be removed first;
        // without this, rows from several sections would pile up.
        children.removeAllViews();
        for (CompareV2ViewEntity.CompareDiffNumChild child : diffNum.getChildren()) {
            // Inflated with the container as parent but not attached, so it gets LinearLayout
            // params and addView attaches it.
            View row = LayoutInflater.from(children.getContext()).inflate(R.layout.item_compare_config_child, children, false);
            ((TextView) row.findViewById(R.id.tv_left)).setText(child.getLeft());
            ((TextView) row.findViewById(R.id.tv_name)).setText(child.getName());
            ((TextView) row.findViewById(R.id.tv_right)).setText(child.getRight());
            children.addView(row);
        }
    }
}
