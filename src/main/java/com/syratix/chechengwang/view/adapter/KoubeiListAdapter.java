/*
 * Binds each review into an item_koubei row with title, user name, date, model name and a one-line
 * excerpt taken from the review's first content section.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.List;

/**
 * Owner reviews in a list: title, owner, date, model and the first section.
 */
public class KoubeiListAdapter extends BaseQuickAdapter<WordOfMouthHeadResp.KoubeiBean, BaseViewHolder> {

    public KoubeiListAdapter(List<WordOfMouthHeadResp.KoubeiBean> data) {
        super(R.layout.item_koubei, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordOfMouthHeadResp.KoubeiBean item) {
        List<WordOfMouthHeadResp.KoubeiBean.ContentBean> content = item.getContent();
        // The excerpt uses only the first section, so menu 空间 with text 很大 gives 【空间】很大; when
        // CheckUtil reports the section list empty, the line is blank instead of reading index 0.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.user_name, item.getUsername())
                .setText(R.id.date, item.getDatetime())
                .setText(R.id.car_name, item.getCar_brand_son_type_name())
                .setText(R.id.tv_content, CheckUtil.isCollectionEmpty(content) ? ""
                        : String.format("【%s】%s", content.get(0).getCate_menu(), content.get(0).getCate_content()));
    }
}
