/*
 * Binds NormalItem articles to the same row layout the home list uses: a title, an author and
 * view-count line, and a thumbnail loaded with DisplayOptions that fall back to a default
 * drawable.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.util.image.options.DisplayOptions;

import java.util.List;

/**
 * One row per article, as on the home list; a read article's title is grey.
 */
public class NormalItemAdapter extends BaseQuickAdapter<NormalItem, BaseViewHolder> {
    private DisplayOptions options = new DisplayOptions();

    public NormalItemAdapter(List<NormalItem> data) {
        super(R.layout.item_home_article, data);
        // The default drawable is set once here and reused for every thumbnail of this adapter.
        options.defaultImageResId = R.drawable.ic_default_210_160;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalItem item) {
        // The info line fills home_article_info with the author name and then the view count; the
        // title turns gray once read and is reset on each bind, so recycled rows don't carry the
        // wrong color.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_info, mContext.getString(R.string.home_article_info, item.getAuthorName(), item.getViewTimes()))
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(item.isHaveRead() ? R.color.gray : R.color.text_black));
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_thumb), item.getThumb(), options);
    }
}
