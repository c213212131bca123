/*
 * Binds each RankingCar into an item_ranking row with rank, name, price, sales and picture, and
 * shows the body-type tag only where a new type begins.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.RankingCar;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * Ranking rows grouped by body type: the first row of a group shows the group title.
 */
public class RankingAdapter extends BaseQuickAdapter<RankingCar, BaseViewHolder> {
    public RankingAdapter(List<RankingCar> data) {
        super(R.layout.item_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingCar item) {
        // The row's position comes from searching the data, since convert gets no index.
        int position = getData().indexOf(item);
        // The current name goes through String.valueOf before equals, so a null name doesn't
        // throw; types 轿车, 轿车, SUV show the tag on rows 0 and 2.
        boolean first = position == 0 || !String.valueOf(item.getTypeName()).equals(getData().get(position - 1).getTypeName());
        // num shows orderSort as text, and count prefixes the sort value, so 3250 gives 销量 3250.
        helper.setText(R.id.tag, item.getTypeName()).setGone(R.id.tag, first)
                .setText(R.id.num, String.valueOf(item.getOrderSort())).setText(R.id.tv_name, item.getName())
                .setText(R.id.price, item.getPrice()).setText(R.id.count, "销量 " + item.getSort());
        ImageLoader.getInstance().loadImage(helper.getView(R.id.car_img), item.getPicUrl());
    }
}
