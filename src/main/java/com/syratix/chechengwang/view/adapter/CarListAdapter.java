/*
 * Binds each WOMCar to an item_wom_car row: its name, its review count formatted into a label, and
 * a name colour that marks the checked car.
 */
package com.syratix.chechengwang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.WOMCar;

import java.util.List;

/**
 * The models of the review popup: name, review count and the checked one.
 */
public class CarListAdapter extends BaseQuickAdapter<WOMCar, BaseViewHolder> {

    public CarListAdapter(List<WOMCar> data) {
        super(R.layout.item_wom_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WOMCar item) {
        // Checked cars get R.color.blue and the rest text_black. A koubei_num of 12 gives "12条口碑";
        // since %s takes any value, a null count prints "null".
        helper.setText(R.id.car_name, item.getCar_name())
                .setText(R.id.tv_count, String.format("%s条口碑", item.getKoubei_num()))
                .setTextColor(R.id.car_name, mContext.getResources().getColor(item.isChecked() ? R.color.blue : R.color.text_black));
    }
}
