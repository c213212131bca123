/*
 * Binds each CarImage into an item_image_grid cell that holds only a picture.
 */
package com.syratix.chechengwang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * The pictures of a review as small images in a grid.
 */
public class ImageGridAdapter extends BaseQuickAdapter<CarImage, BaseViewHolder> {

    public ImageGridAdapter(List<CarImage> data) {
        super(R.layout.item_image_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarImage item) {
        // Only the small picture URL is used here; ImagePagerAdapter loads the big one for the
        // full-screen view.
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.image), item.getSmallpic());
    }
}
