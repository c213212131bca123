/*
 * Renders dealer rows of two kinds from one list, picking the layout per item by its class.
 * AgencyNew items get item_agency_new and its clickable children. Every other item is cast to
 * Agency and gets item_agency with a formatted price. The pickList flag, switched on by setData,
 * swaps an Agency row's buttons for its check mark, whose selected state follows isChecked.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.AgencyNew;
import com.syratix.commonlib.utils.AppUtil;

import java.util.List;

/**
 * Dealer rows for every dealer list: an AgencyNew row (children container, call, ask_low_price),
 * or an Agency row with its quote (children tv_call, tv_ask_price). Lists given through setData are
 * a pick list: Agency rows then show their check mark instead of the two buttons.
 */
public class AgencyAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * View type ids returned by getDefItemViewType and read back in onCreateDefViewHolder.
     */
    private static final int TYPE_AGENCY = 1;
    private static final int TYPE_AGENCY_NEW = 2;
    /**
     * False for data passed to the constructor. setData sets it and nothing clears it, so the
     * adapter stays a pick list from then on.
     */
    private boolean pickList;

    public AgencyAdapter(List<T> data) {
        super(data);
    }

    public void setData(List<T> data) {
        pickList = true;
        setNewData(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Anything that is not AgencyNew is treated as Agency here and cast as one in convert.
        return getData().get(position) instanceof AgencyNew ? TYPE_AGENCY_NEW : TYPE_AGENCY;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(viewType == TYPE_AGENCY_NEW ? R.layout.item_agency_new : R.layout.item_agency, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof AgencyNew) {
            AgencyNew a = (AgencyNew) item;
            helper.setText(R.id.tv_name, a.getName())
                    .setText(R.id.tv_address, a.getAddress())
                    .setText(R.id.tv_scope, a.getScopeName())
                    .addOnClickListener(R.id.container)
                    .addOnClickListener(R.id.call)
                    .addOnClickListener(R.id.ask_low_price);
            // Returning here keeps AgencyNew items away from the Agency cast below.
            return;
        }
        Agency a = (Agency) item;
        helper.setText(R.id.tv_name, a.getName())
                .setText(R.id.tv_address, a.getAddress())
                .setText(R.id.tv_scope, a.getScope())
                .setText(R.id.tv_price, AppUtil.formatMoney(a.getPrice()))
                .setGone(R.id.iv_check, pickList)
                .setGone(R.id.ll_buttons, !pickList)
                .addOnClickListener(R.id.tv_call)
                .addOnClickListener(R.id.tv_ask_price);
        // The check view is still bound when hidden, so its state is correct once the list becomes
        // a pick list.
        helper.getView(R.id.iv_check).setSelected(a.isChecked());
    }
}
