/*
 * Shows a grid of car-type filter conditions. Each cell is a TextView showing the condition's
 * value, with an icon above the text chosen from the value's prefix and a selected state that
 * mirrors the condition's checked flag. Cells are recycled, and getView always resets the text,
 * icon and selection so a reused cell carries nothing from its previous position.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CarCondition;

import java.util.List;

public class ConditionCarTypeGridAdapter extends BaseAdapter {
    private Context context;
    private List<? extends CarCondition> conditions;

    public ConditionCarTypeGridAdapter(Context context, List<? extends CarCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    /**
     * Reads the list without a null check. Use it only for positions below getCount().
     */
    public CarCondition getCondition(int position) {
        return conditions.get(position);
    }


    @Override
    public int getCount() {
        return conditions == null ? 0 : conditions.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_condition_tag_car_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CarCondition condition = getCondition(position);

        // The same value string is both the label and the key for the icon, so renaming a car type
        // in the data also changes which icon appears.
        viewHolder.tag.setText(condition.getValue());

        applyCarTypeIcon(condition.getValue(), viewHolder.tag);

        // Both branches are needed because a recycled cell may still be selected from another
        // position. The selected state drives the selector drawables set below.
        if (condition.isChecked()) {
            viewHolder.tag.setSelected(true);
        } else {
            viewHolder.tag.setSelected(false);
        }

        return convertView;
    }

    /**
     * Checks eight prefixes in a fixed order, and the first match wins. For example, a value
     * starting with SUV gets selector_car_type_suv. value must not be null, since startsWith is
     * called on it directly, and the context is used to resolve each drawable.
     */
    private void applyCarTypeIcon(String value, TextView tv) {
        Drawable icon;
        // Picks the top icon by car type prefix; unknown types fall back to the sedan icon
        icon = value.startsWith("轿车") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_car) :
                value.startsWith("SUV") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_suv) :
                        value.startsWith("跑车") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_paoche) :
                                value.startsWith("MPV") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_mpv) :
                                        value.startsWith("微面") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_weimian) :
                                                value.startsWith("微卡") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_weika) :
                                                        value.startsWith("轻客") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_qinke) :
                                                                value.startsWith("皮卡") ? ContextCompat.getDrawable(context, R.drawable.selector_car_type_pika) : ContextCompat.getDrawable(context, R.drawable.selector_car_type_car);

        // The icon goes in the top position with its intrinsic size, replacing any start, end or
        // bottom drawables left on a recycled cell.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
