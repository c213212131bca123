/*
 * Binds a mixed RecyclerView list where each HomeItem is either a banner block or an article row,
 * and picks the layout by item type. Article rows get a title, an author and view-count line, and
 * a thumbnail loaded with the shared DisplayOptions. The banner row gets a fresh inner ViewPager
 * adapter on each bind. Its pages report taps to the listener set through
 * setOnBannerClickListener, and its page changes update a caption.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Banner;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.util.image.options.DisplayOptions;

import java.util.List;

/**
 * The home list: a banner pager on top, then one row per article.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    private OnBannerClickListener bannerClickListener;
    /**
     * One options object serves both article thumbnails and banner images, so both fall back to
     * the same default drawable.
     */
    private DisplayOptions options = new DisplayOptions();

    public HomeAdapter(List<HomeItem> data) {
        super(data);
        // Each item type is registered with its layout before any binding, since convert relies on
        // the holder having the matching views.
        addItemType(HomeItem.TYPE_BANNER, R.layout.item_home_banner);
        addItemType(HomeItem.TYPE_ARTICLE, R.layout.item_home_article);
        options.defaultImageResId = R.drawable.ic_default_210_160;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        if (item.getItemType() == HomeItem.TYPE_BANNER) {
            bindBanners(helper, item.getBanners());
            return;
        }
        NormalItem article = item.getArticle();
        helper.setText(R.id.tv_title, article.getTitle())
                .setText(R.id.tv_info, mContext.getString(R.string.home_article_info, article.getAuthorName(), article.getViewTimes()))
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(article.isHaveRead() ? R.color.gray : R.color.text_black));
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_thumb), article.getThumb(), options);
    }

    private void bindBanners(BaseViewHolder helper, final List<Banner> banners) {
        final TextView title = helper.getView(R.id.tv_banner_title);
        ViewPager pager = helper.getView(R.id.banner_pager);
        // The caption starts at the first banner, so a banner item needs at least one banner.
        title.setText(banners.get(0).getTitle());
        // The holder and its pager are reused across binds, so earlier listeners are dropped
        // first; otherwise old ones would keep writing captions from a previous banner list.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(banners.get(position).getTitle());
            }
        });
        // A new PagerAdapter on each bind ties the pages to this item's banner list.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Banner banner = banners.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(image, banner.getImgUrl(), options);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still
                        // receives clicks; with none set the tap does nothing.
                        if (bannerClickListener != null)
                            bannerClickListener.onBannerClick(banner);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
