/*
 * Binds each TopMenu into an item_top_menu cell whose single TextView carries both the title and
 * its icon.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.TopMenu;

import java.util.List;

/**
 * The find-car menu cells: an icon above the title.
 */
public class TopMenuAdapter extends BaseQuickAdapter<TopMenu, BaseViewHolder> {
    public TopMenuAdapter(List<TopMenu> data) {
        super(R.layout.item_top_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopMenu item) {
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getDesc());
        // The drawable goes in the top slot, the second of left, top, right and bottom; 0 leaves
        // the other sides empty.
        title.setCompoundDrawablesWithIntrinsicBounds(0, item.getImageID(), 0, 0);
    }
}
