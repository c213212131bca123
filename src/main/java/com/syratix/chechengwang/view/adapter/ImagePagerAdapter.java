/*
 * Serves a ViewPager one ImageView per CarImage, creating it in code when a page is needed and
 * removing it when the pager destroys the page. getImage lets callers read the picture behind a
 * position.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Full-screen pages of pictures, each showing the picture's big URL.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<CarImage> images;

    public ImagePagerAdapter(List<CarImage> images) {
        this.images = images;
    }

    public CarImage getImage(int position) {
        return images.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view is added at full size before loading, so FIT_CENTER fits the whole picture
        // inside the page.
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().loadImage(iv, images.get(position).getBigpic());
        // The ImageView is the page key: isViewFromObject matches it by identity and destroyItem
        // removes it.
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
