/*
 * A full-screen PopupWindow listing the menu entries cached under the Hawk key "condition", with
 * an added "全部" entry first. Tapping a row marks it as the only checked entry, records it and
 * closes the popup. Callers read the choice afterwards through getSelectedCar.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.HomeTabInfo;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.ConditionAdapter;

import java.util.List;

public class ConditionPopup extends PopupWindow {

    private HomeTabInfo selectedCar;
    /**
     * Row index of the checked entry, or -1 before any tap; selectedCar also stays null until
     * then.
     */
    private int selectedIndex = -1;

    public ConditionPopup(Context context) {
        super(context);

        // When nothing is stored under this key, the list is never set up and the popup shows the
        // bare layout.
        HomeTabResp resp = Hawk.get("condition");
        View contentView = LayoutInflater.from(context).inflate(R.layout.content_condition_wrap, null);

        if (resp != null) {
            final List<HomeTabInfo> menus = resp.getMenu();
            // Inserting at index 0 shifts every cached entry down by one, so adapter positions
            // index menus directly, with position 0 being the added entry.
            menus.add(0, new HomeTabInfo("115", "全部"));
            RecyclerView condition = (RecyclerView) contentView.findViewById(R.id.condition);
            condition.setLayoutManager(new LinearLayoutManager(context));
            condition.addItemDecoration(DividerFactory.createDefaultDivider(context));

            final ConditionAdapter carAdapter = new ConditionAdapter(menus);
            condition.setAdapter(carAdapter);

            condition.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeTabInfo info = menus.get(position);
                    // Unchecks and redraws the earlier row first, so at most one entry stays
                    // checked; tapping the same row again just rechecks it.
                    if (selectedIndex != -1) {
                        menus.get(selectedIndex).setChecked(false);
                        carAdapter.notifyItemChanged(selectedIndex);
                    }

                    info.setChecked(true);
                    selectedIndex = position;
                    carAdapter.notifyItemChanged(selectedIndex);
                    selectedCar = info;
                    ConditionPopup.this.dismiss();
                }
            });
        }

        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public HomeTabInfo getSelectedCar() {
        return selectedCar;
    }
}
