/*
 * Lists a dealer's car models with price labels and an ask button, grouped under sticky headers.
 * convert fills each row and registers btn_ask so its clicks reach the base adapter's child-click
 * listener. getHeaderId turns each row's belongTitle into a group id. The sticky-headers adapter
 * then uses onCreateHeaderViewHolder and onBindHeaderViewHolder to draw a header for each group.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.AgencyModelResp;
import com.syratix.commonlib.headersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * A dealer's models with price, reduction and an ask-price button (child click btn_ask), under a
 * sticky header per group title (belongTitle).
 */
public class CarListAdapter2 extends BaseQuickAdapter<AgencyModelResp.CarinfoBean.CarlistBean, BaseViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public CarListAdapter2(List<AgencyModelResp.CarinfoBean.CarlistBean> data) {
        super(R.layout.item_agency_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyModelResp.CarinfoBean.CarlistBean item) {
        // Prices get a 万 suffix: showprice 12.5 gives "12.5万", and reduceprice 1 gives "↓1万".
        helper.setText(R.id.car_name, item.getCarname())
                .setText(R.id.price, String.format("%s万", item.getShowprice()))
                .setText(R.id.reduce_price, String.format("↓%s万", item.getReduceprice()))
                .addOnClickListener(R.id.btn_ask);
    }

    @Override
    public long getHeaderId(int position) {
        // Positions at or past the end of mData have no item, so they get -1, the same value used
        // for rows without a title.
        if (position >= mData.size()) {
            return -1;
        }
        String title = mData.get(position).getBelongTitle();
        // Masking with 0x7fffffffL keeps the id non-negative, so a titled row never yields -1.
        // Rows with equal titles share one id and thus one header.
        return title == null ? -1 : title.hashCode() & 0x7fffffffL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header layout's root view is cast to a TextView in onBindHeaderViewHolder, so that
        // root must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_list_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mData.get(position).getBelongTitle());
    }
}
