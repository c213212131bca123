/*
 * Binds each CompareCarModelEntity to an item_compare_select row, with model and series names and
 * a check view whose selected state follows the entity's selected flag.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CompareCarModelEntity;

import java.util.List;

/**
 * The compare basket's rows: a check mark, the model and its series.
 */
public class CompareSelectAdapter extends BaseQuickAdapter<CompareCarModelEntity, BaseViewHolder> {

    public CompareSelectAdapter(List<CompareCarModelEntity> data) {
        super(R.layout.item_compare_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareCarModelEntity item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_series, item.getSeriesName());
        // The adapter only reads the flag; nothing here changes it on click.
        helper.getView(R.id.iv_check).setSelected(item.isSelected());
    }
}
