/*
 * Shows the compared cars as cards half the screen width each, followed by one add card while
 * addButtonVisible is set. setCars and setAddButtonVisible each trigger a full rebind.
 * getItemViewType treats the position just past the last car as the add card. Clicks on a fixed
 * set of child views go, with holder and position, to a single OnChildClickListener. Subclasses
 * change only the layouts, through getLayoutId.
 */
package com.syratix.chechengwang.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CompareModelV2;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.ArrayList;

/**
 * The compared cars as cards two to a screen, with an add card last while addButtonVisible.
 */
public class CompareCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Protected so subclasses can choose per-type layouts in getLayoutId.
     */
    protected static final int TYPE_CAR = 0, TYPE_ADD = 1;
    /**
     * Child ids that get a click listener in onCreateViewHolder; an id missing from a layout is
     * skipped.
     */
    private static final int[] CLICKABLE = {R.id.iv, R.id.ll_info, R.id.iv_add, R.id.iv_close};

    /**
     * Starts empty so counts work before setCars. setCars stores the caller's list itself, so
     * later edits to it show only after a notify.
     */
    private ArrayList<CompareModelV2.CarsBean> cars = new ArrayList<>();
    private boolean addButtonVisible;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onItemChildClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    protected int getLayoutId(int viewType) {
        return viewType == TYPE_ADD ? R.layout.item_compare_car_add : R.layout.item_compare_car;
    }

    public ArrayList<CompareModelV2.CarsBean> getCars() {
        return cars;
    }

    public void setCars(ArrayList<CompareModelV2.CarsBean> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    public boolean isAddButtonVisible() {
        return addButtonVisible;
    }

    public void setAddButtonVisible(boolean addButtonVisible) {
        this.addButtonVisible = addButtonVisible;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With two cars, position 2 is the add card. When addButtonVisible is false, getItemCount
        // stops at 2, so that position is never asked for.
        return position == cars.size() ? TYPE_ADD : TYPE_CAR;
    }

    @Override
    public int getItemCount() {
        return cars.size() + (addButtonVisible ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // two cards and three 10dp gaps fill the width
        float density = parent.getResources().getDisplayMetrics().density;
        // A 1080px-wide screen at density 3 gives (1080 − 90) / 2 = 495px per card.
        view.getLayoutParams().width = (int) ((parent.getResources().getDisplayMetrics().widthPixels - 30 * density) / 2);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        for (int id : CLICKABLE) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the views exist
                        // still applies.
                        if (onChildClickListener != null) {
                            // The position is read at click time, so it reflects where the holder
                            // is now, not where it was created.
                            onChildClickListener.onItemChildClick(v, holder, holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add card has no car data to bind.
            return;
        }
        CompareModelV2.CarsBean car = cars.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(car.getCar_name());
        ImageView iv = (ImageView) holder.itemView.findViewById(R.id.iv);
        // Layouts without an iv view skip the picture load.
        if (iv != null) {
            ImageLoader.getInstance().loadImage(iv, car.getPic_url());
        }
    }
}
