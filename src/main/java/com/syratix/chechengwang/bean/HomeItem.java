/*
 * Wraps one row of a multi-type list for the BaseRecyclerViewAdapterHelper library, which reads
 * getItemType to pick a layout. Each constructor fixes the type and fills only its own payload, so
 * the other getter returns null.
 */
package com.syratix.chechengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * A row of the home list: either the banners of a category or one article.
 */
public class HomeItem implements MultiItemEntity {
    /**
     * Returned by getItemType for banner rows; the adapter matches these constants to layouts.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_ARTICLE = 2;

    private int itemType;
    private ArrayList<Banner> banners;
    private NormalItem article;

    /**
     * Banner row: getArticle returns null.
     */
    public HomeItem(ArrayList<Banner> banners) {
        this.itemType = TYPE_BANNER;
        this.banners = banners;
    }

    /**
     * Article row: getBanners returns null.
     */
    public HomeItem(NormalItem article) {
        this.itemType = TYPE_ARTICLE;
        this.article = article;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public NormalItem getArticle() {
        return article;
    }
}
