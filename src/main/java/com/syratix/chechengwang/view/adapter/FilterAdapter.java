/*
 * Feeds a list of plain text options to an AdapterView, one TextView per option, and marks as
 * selected whichever option equals the given selected string.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syratix.chechengwang.R;

import java.util.List;

/**
 * Text options of a filter popup; the selected one is marked.
 */
public class FilterAdapter extends BaseAdapter {
    private List<String> options;
    private String selected;

    public FilterAdapter(List<String> options, String selected) {
        this.options = options;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is cast to TextView below, so item_filter must have a TextView as its root.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(options.get(position));
        // Selection is set on every bind, so a recycled view never keeps the mark of an earlier
        // option; a null selected marks nothing, and equal duplicate options are all marked.
        tv.setSelected(options.get(position).equals(selected));
        return convertView;
    }
}
