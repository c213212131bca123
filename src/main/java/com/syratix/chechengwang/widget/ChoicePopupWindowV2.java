/*
 * Shows a dialog listing the given strings, reporting which one is tapped along with its position,
 * and closing with an animation after a tap or cancel. setItems has to be called before the
 * content is bound, because bindContent builds the adapter from the list it holds at that moment.
 * onStart also adds a window flag for system bar backgrounds on newer platform versions.
 */
package com.syratix.chechengwang.widget;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.commonlib.view.alertDialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoicePopupWindowV2 extends AlertDialog {

    /**
     * Starts empty, so a dialog shown without setItems has an empty list.
     */
    ArrayList<String> items = new ArrayList<>();
    OnChoiceSelectListener listener;

    @Bind(R.id.rv)
    RecyclerView rv;

    public void setListener(OnChoiceSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<String> items) {
        // Used only when bindContent creates the adapter. A later call does not change a list that
        // is already shown.
        this.items = items;
    }

    @Override
    public void bindContent(ViewGroup contentView) {
        ButterKnife.bind(this, contentView);
        ChoiceAdapter adapter = new ChoiceAdapter(items);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Passes the tapped position and its string. For example, tapping the second
                    // row of ["A", "B"] gives 1 and "B".
                    listener.onItemSelected(position, items.get(position));
                }
                // Closes even when no listener is set.
                dismissWithAnim();
            }
        });
        rv.addItemDecoration(DividerFactory.createDefaultDivider(getContext()));
    }

    @OnClick(R.id.tvAlertCancel)
    public void click(View view) {
        dismissWithAnim();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_choose_popup_v2;
    }

    public interface OnChoiceSelectListener {
        void onItemSelected(int position, String item);
    }

    private static class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ChoiceAdapter(List<String> items) {
            super(R.layout.item_pop_up_choose, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            helper.setText(R.id.tv, s);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the dialog window draw the system bar backgrounds. This runs after
            // super.onStart, once the dialog exists.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
