/*
 * Shows a full-screen popup listing agency car models under a "选择车型" title bar whose left arrow
 * closes it. The constructor inflates the layout, binds the view fields, then sets up the title
 * bar and list. setData later swaps in the models. Tapping a row hands that model to the listener
 * without closing the popup, so any closing is left to the caller.
 */
package com.syratix.chechengwang.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.view.decoration.SeriesDividerProvider;
import com.syratix.chechengwang.view.adapter.AgencyCarSeriesAdapter;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.List;

public class AgencyCarPopupWindow extends PopupWindow {

    private Activity activity;

    @Bind(R.id.car_series_show)
    RecyclerView mCarSeriesShow;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.left_image_button)
    View mLeftButton;
    @Bind(R.id.left_image)
    ImageView mLeftImage;
    /**
     * Created empty in setupList and kept, so setData can replace its contents later.
     */
    private AgencyCarSeriesAdapter adapter;
    private OnAgencyCarSelectListener listener;

    public AgencyCarPopupWindow(Activity activity) {
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_agecy_car_series, null);
        // Binding must happen before setupTitleBar and setupList, because both use the bound
        // fields.
        ButterKnife.bind(this, contentView);
        setupTitleBar();
        setupList();
        setContentView(contentView);
    }


    private void setupTitleBar() {
        mTitle.setText("选择车型");
        mTitle.setVisibility(View.VISIBLE);
        mLeftImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_left_arrow));
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupList() {
        mCarSeriesShow.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data. Rows appear only after setData.
        mCarSeriesShow.setAdapter(adapter = new AgencyCarSeriesAdapter(null));
        mCarSeriesShow.addItemDecoration(new SimpleItemDecoration(new SeriesDividerProvider()));
        mCarSeriesShow.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Uses the outer adapter field, because the callback parameter shadows the
                    // name. Each data item is expected to be an AgencyCar.
                    listener.onSelected((AgencyCarSeries.AgencyCar) AgencyCarPopupWindow.this.adapter.getData().get(position));
                }
            }
        });
    }

    public void show() {
        // Anchors at the activity's decor view at offset 0,0, so the full-size popup covers the
        // window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }


    public void setListener(OnAgencyCarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list with the given models.
     */
    public void setData(List<AgencyCarSeries.AgencyCar> data) {
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    public interface OnAgencyCarSelectListener {
        void onSelected(AgencyCarSeries.AgencyCar agencyCar);
    }


}
