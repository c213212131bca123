package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Condition;
import com.syratix.chechengwang.bean.HomeTabInfo;

import java.util.List;

/**
 * Condition cells: the find-car shortcuts (Condition, shown by value) or the article categories
 * of ConditionPopup (HomeTabInfo, shown by name).
 */
public class ConditionAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public ConditionAdapter(List<T> data) {
        super(R.layout.item_condition_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_title, item instanceof Condition ? ((Condition) item).getValue() : ((HomeTabInfo) item).getName());
    }
}
