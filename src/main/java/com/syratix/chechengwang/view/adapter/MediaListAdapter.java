/*
 * Binds each WeMedia article into an item_media row with title, time, view count and a thumbnail
 * from the shared ImageLoader.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.WeMedia;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * An author's articles: picture, title (grey once read), time and views.
 */
public class MediaListAdapter extends BaseQuickAdapter<WeMedia, BaseViewHolder> {

    public MediaListAdapter(List<WeMedia> data) {
        super(R.layout.item_media, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeMedia item) {
        // A click count of 1200 shows as 1200阅读; the title color is set on each bind, light grey
        // once read and black otherwise, so recycled rows show the current item.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getInputtime())
                .setText(R.id.tv_view, String.format("%s阅读", item.getClick()))
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(item.isHaveRead() ? R.color.text_light_888888 : R.color.text_black));
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_thumb), item.getThumb());
    }
}
