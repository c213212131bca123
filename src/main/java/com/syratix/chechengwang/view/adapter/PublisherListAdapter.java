/*
 * Binds each WeMediaPublisher into an item_publisher row showing the author's name and a head
 * picture loaded through the shared ImageLoader.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.WeMediaPublisher;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * The followed we-media authors: picture and name.
 */
public class PublisherListAdapter extends BaseQuickAdapter<WeMediaPublisher, BaseViewHolder> {

    public PublisherListAdapter(List<WeMediaPublisher> data) {
        super(R.layout.item_publisher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeMediaPublisher item) {
        helper.setText(R.id.tv_name, item.getName());
        // The picture is reloaded on each bind, so a recycled row shows the current author.
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_head), item.getPic());
    }
}
