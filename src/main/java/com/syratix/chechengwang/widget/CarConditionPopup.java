/*
 * A full-screen popup with a transparent background that lets the user pick one car from a list,
 * or an optional initial car shown as a checkbox above it. Tapping a row or checking the box
 * stores the choice in selectedCar and dismisses the popup, while tapping the outer parent view
 * dismisses without changing it. Checked flags are written straight onto the passed WOMCar
 * objects. getSelectedCar returns null when no initial car was given and no row was tapped.
 */
package com.syratix.chechengwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.WOMCar;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CarListAdapter;

import java.util.List;

public class CarConditionPopup extends PopupWindow {

    /**
     * The row this popup last checked, or -1 before any row tap; it is used to uncheck and refresh
     * that row when the choice moves.
     */
    private int selectedIndex = -1;
    private WOMCar selectedCar;

    public CarConditionPopup(Context context, final List<WOMCar> cars, final WOMCar initialCar) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.content_condition, null);
        view.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarConditionPopup.this.dismiss();
            }
        });
        final CheckBox carSeries = (CheckBox) view.findViewById(R.id.car_series);
        // Without an initial car the box has nothing to offer, so it is hidden and its listeners
        // are not attached.
        if (initialCar == null) carSeries.setVisibility(View.GONE);
        final CarListAdapter adapter = new CarListAdapter(cars);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.condition);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(DividerFactory.createDefaultDivider(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter clickedAdapter, View view, int i) {
                WOMCar car = cars.get(i);
                if (selectedIndex != -1) {
                    cars.get(selectedIndex).setChecked(false);
                    adapter.notifyItemChanged(selectedIndex);
                }
                // Unchecking fires the box's change listener, which acts only on a checked state,
                // so it does not override this row choice.
                carSeries.setChecked(false);
                car.setChecked(true);
                selectedIndex = i;
                adapter.notifyItemChanged(selectedIndex);
                selectedCar = car;
                dismiss();
            }
        });
        if (initialCar != null) {
            selectedCar = initialCar;
            // This is set before the listeners below are attached, so restoring the state here
            // does not select and dismiss during construction.
            carSeries.setChecked(initialCar.isChecked());
            carSeries.setText(initialCar.getCar_name());
            carSeries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click first toggles the box, so tapping an already-checked box briefly
                    // unchecks it; forcing it back to checked fires the listener with true, so the
                    // initial car is still chosen.
                    carSeries.setChecked(true);
                }
            });
            carSeries.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (selectedIndex != -1) {
                            cars.get(selectedIndex).setChecked(false);
                            adapter.notifyItemChanged(selectedIndex);
                        }
                        selectedCar = initialCar;
                        dismiss();
                    }
                }
            });
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public WOMCar getSelectedCar() {
        return selectedCar;
    }
}
