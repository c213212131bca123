/*
 * Wraps either one content block or the bottom block of an article detail, so a multi-type list
 * adapter can choose a layout per row through getItemType.
 */
package com.syratix.chechengwang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleDetailItem implements MultiItemEntity {
    public static final int VIEW_TYPE_P = 1;
    public static final int VIEW_TYPE_IMG = 2;
    public static final int VIEW_TYPE_STRONG = 3;
    public static final int VIEW_TYPE_BOTTOM = 4;

    DetailContent mItem;
    ArticleDetailBottomInfo mBottomInfo;

    public ArticleDetailItem(DetailContent mItem) {
        this.mItem = mItem;
    }

    public ArticleDetailItem(ArticleDetailBottomInfo mBottomInfo) {
        this.mBottomInfo = mBottomInfo;
    }

    public DetailContent getItem() {
        return mItem;
    }

    public ArticleDetailBottomInfo getBottomInfo() {
        return mBottomInfo;
    }

    /**
     * A present bottom block wins. Otherwise the content type string decides: "img" gives 2, and
     * an unknown type such as "h1" falls back to 1, the paragraph layout. When mBottomInfo is
     * null, mItem and its type must be non-null.
     */
    @Override
    public int getItemType() {
        if (mBottomInfo != null) {
            return VIEW_TYPE_BOTTOM;
        }

        if (mItem.getType().equals("p")) {
            return VIEW_TYPE_P;
        } else if (mItem.getType().equals("img")) {
            return VIEW_TYPE_IMG;
        } else if (mItem.getType().equals("strong")) {
            return VIEW_TYPE_STRONG;
        } else {
            return VIEW_TYPE_P;
        }
    }
}
