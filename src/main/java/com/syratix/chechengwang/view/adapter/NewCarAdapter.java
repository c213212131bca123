/*
 * Binds each NewCar into an item_new_car row with name, price, date and picture, and shows the
 * group tag only on the row that starts a run of equal tags.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.NewCar;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * New cars grouped as 新车上市 / 即将上市: the first row of a group shows the group title.
 */
public class NewCarAdapter extends BaseQuickAdapter<NewCar, BaseViewHolder> {
    public NewCarAdapter(List<NewCar> data) {
        super(R.layout.item_new_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCar item) {
        // convert gets no index, so the row's position is found by searching the data for the
        // item.
        int position = getData().indexOf(item);
        // A row starts a group when it is first or its tag differs from the row above; tags 新车上市,
        // 新车上市, 即将上市 make rows 0 and 2 show the title.
        boolean first = position == 0 || !item.getSuspensionTag().equals(getData().get(position - 1).getSuspensionTag());
        // first is passed to setGone as the visibility flag, hiding the title on rows inside a
        // group.
        helper.setText(R.id.tag, item.getSuspensionTag()).setGone(R.id.tag, first).setText(R.id.tv_name, item.getName())
                .setText(R.id.price, item.getPrice()).setText(R.id.date, item.getFormat_time());
        ImageLoader.getInstance().loadImage(helper.getView(R.id.car_img), item.getPic_url());
    }
}
