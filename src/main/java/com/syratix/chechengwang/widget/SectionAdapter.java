/*
 * Abstract contract for an adapter whose items are addressed by section and position, creating and
 * binding RecyclerView holders.
 */
package com.syratix.chechengwang.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionAdapter {
    public abstract int getSectionCount();

    public abstract int getItemCount();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Every item gets the single view type 0 unless a subclass overrides this.
     */
    public int getItemViewType(int section, int position) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int position);
}
