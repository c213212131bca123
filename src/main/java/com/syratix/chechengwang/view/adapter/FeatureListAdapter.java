/*
 * Binds each ContentBean of a WOMDetailResp to an item_wom_feature row, putting the category name
 * in tv_category and the written text in tv_content.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.WOMDetailResp;

import java.util.List;

/**
 * The sections of a review: category and what the owner wrote.
 */
public class FeatureListAdapter extends BaseQuickAdapter<WOMDetailResp.ContentBean, BaseViewHolder> {

    public FeatureListAdapter(List<WOMDetailResp.ContentBean> data) {
        super(R.layout.item_wom_feature, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WOMDetailResp.ContentBean item) {
        helper.setText(R.id.tv_category, item.getCategory_name()).setText(R.id.tv_content, item.getContent());
    }
}
