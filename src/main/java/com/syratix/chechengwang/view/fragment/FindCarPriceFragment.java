/*
 * Shows a dialog for picking a car price range. It has a four-column grid of nine preset ranges
 * and a last custom cell, plus a seek bar and result button that are shown only in custom mode.
 * initViews reads the starting min and max from the arguments, builds the list and wires the grid,
 * seek bar, button and dismiss callbacks. Tapping a preset reports it to the PriceSelectListener
 * and closes at once. In custom mode each seek bar change rewrites the custom cell and fetches the
 * matching car series count for the button, which then reports the seek bar range.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jeffrey.library.BaseDialogFragment;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.response.FindCarCountResp;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.activity.FindCarByConditionActivityV2;
import com.syratix.chechengwang.view.adapter.listener.RecyclerItemClickListener;
import com.syratix.chechengwang.widget.seekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FindCarPriceFragment extends BaseDialogFragment {

    Button resultButton;
    RecyclerView recyclerView;
    PriceAdapter adapter;
    RangeSeekBar<Integer> rangeSeekBar;
    /**
     * Receives the chosen range and dismiss events. It may stay null, and every call site checks
     * for that.
     */
    PriceSelectListener listener;
    /**
     * Set only by showWithAnchor and handed to FragmentAnchorHelper in onShown, so it is null when
     * the plain show() is used.
     */
    View anchorView;
    /**
     * Default lower and upper bounds shared by all instances. The upper one closes the "100万以上"
     * preset, and both together are the custom cell's starting range and the "nothing custom
     * chosen" marker in buildRanges.
     */
    public static int minPrice = 0;
    public static int maxPrice = 99999;

    public FindCarPriceFragment() {
    }

    /**
     * Packs the current range into the arguments, which initViews reads back. The fragment must be
     * created here, because getArguments() would otherwise be null in initViews.
     */
    public static FindCarPriceFragment newInstance(int min, int max) {
        FindCarPriceFragment fragment = new FindCarPriceFragment();
        Bundle argument = new Bundle();
        argument.putInt("min", min);
        argument.putInt("max", max);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public int getMarginDp() {
        return 48;
    }

    /**
     * Stores the anchor before calling show, so onShown can position the dialog relative to it.
     */
    public void showWithAnchor(FragmentManager manager, String tag, View anchorView) {
        this.anchorView = anchorView;
        super.show(manager, tag);
    }

    @Override
    public void initViews(ViewGroup contentView) {
        resultButton = (Button) contentView.findViewById(R.id.btn_result);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
        rangeSeekBar = (RangeSeekBar) contentView.findViewById(R.id.seek_bar);
        // Reports whatever range the seek bar currently holds and closes, whether or not the user
        // moved it.
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRangeSelected(rangeSeekBar.getSelectedMinValue(), rangeSeekBar.getSelectedMaxValue());
                }
                close();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(contentView.getContext(), 4);

        // the custom range item spans two columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // buildRanges adds nine presets at indices 0 to 8, so index 9 is always the custom
                // cell. Its two columns plus a row of presets fill the four-column rows evenly.
                return position == 9 ? 2 : 1;
            }
        });
        // These locals shadow the static bounds, which is why buildRanges refers to the statics
        // through the class name.
        int minPrice = getArguments().getInt("min");
        int maxPrice = getArguments().getInt("max");
        adapter = new PriceAdapter(buildRanges(minPrice, maxPrice));
        // The custom cell arrives already selected only when the arguments matched no preset. In
        // that case custom mode is restored at once, with the seek bar set to the incoming range
        // and a count fetched for it.
        if (adapter.getItem(adapter.getItemCount() - 1).selected) {
            resultButton.setVisibility(View.VISIBLE);
            rangeSeekBar.setVisibility(View.VISIBLE);
            rangeSeekBar.setSelectedMinValue(minPrice);
            rangeSeekBar.setSelectedMaxValue(maxPrice);
            updateCount(String.valueOf(minPrice), String.valueOf(maxPrice));
        }
        // 10 dp converted to pixels for the current screen density before it is passed to the
        // divider.
        recyclerView.addItemDecoration(DividerFactory.createDivider((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), false, true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PriceRange item = adapter.getItem(position);
                // Clears every cell first, so exactly one cell ends up selected, as a
                // single-choice grid needs.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    adapter.getItem(i).selected = false;
                }
                // The custom cell does not close the dialog. It reveals the seek bar and result
                // button and fetches a count for the cell's current min and max, which start as
                // the static bounds until the seek bar moves.
                if (position == adapter.getItemCount() - 1) {//custom
                    resultButton.setVisibility(View.VISIBLE);
                    rangeSeekBar.setVisibility(View.VISIBLE);
                    item.selected = true;
                    adapter.notifyDataSetChanged();
                    updateCount(String.valueOf(item.min), String.valueOf(item.max));
                } else {
                    if (listener != null) {
                        listener.onRangeSelected(item.min, item.max);
                    }
                    // No notifyDataSetChanged here, since the dialog closes right away and the
                    // grid is not redrawn.
                    item.selected = true;
                    close();
                }
            }
        }));
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                com.socks.library.KLog.a("onRangeSeekBarValuesChanged min =" + minValue + " max = " + maxValue);
                String text = formatRange(minValue.intValue(), maxValue.intValue());
                // The custom cell is the last item and is rewritten in place, so its label follows
                // the thumbs. For example, dragging to 20 and 50 shows "20-50万".
                final PriceRange custom = adapter.getItem(adapter.getItemCount() - 1);
                custom.label = text;
                custom.min = minValue;
                custom.max = maxValue;
                adapter.notifyDataSetChanged();
                updateCount(String.valueOf(minValue), String.valueOf(maxValue));
            }
        });
        // Runs on every dismissal, including the close() calls after a choice. A listener
        // therefore sees onRangeSelected before onPriceDialogDismissed.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onPriceDialogDismissed();
                }
            }
        });
    }

    /**
     * Asks the repository how many car series match the host's current filters with this price.
     * Only the result button text changes, and a failed request leaves the old text in place.
     */
    private void updateCount(String minPrice, String maxPrice) {
        // Precondition: the fragment must be hosted by FindCarByConditionActivityV2, or this cast
        // throws.
        FindCarByConditionActivityV2 host = (FindCarByConditionActivityV2) getActivity();
        final HashMap condition = FindCarByConditionActivityV2.buildConditionMap(host.getConditionHolder().getConditions(), null, host.getConditionHolder().getBrands());
        ArrayList<String> range = new ArrayList<>(Arrays.asList(minPrice, maxPrice));
        // Sent as a two-element string list such as ["20", "50"]. It replaces any price entry that
        // the built condition map already held.
        condition.put("price", range);
        CarRepository carRepository = new CarRepository();
        carRepository.getFindCarCount(condition)
                .compose(RxHelper.<FindCarCountResp>handleResult())
                .subscribe(new RxSubscribe<FindCarCountResp>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(FindCarCountResp findCarCountResp) {
                        showCount(findCarCountResp);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    protected void showCount(FindCarCountResp findCarCountResp) {
                        // For example, a count of 12 shows "共12个车系".
                        resultButton.setText("共" + findCarCountResp.getChexiNum() + "个车系");
                    }
                });
    }

    /**
     * Builds nine presets and then the custom cell as the last item, and marks at most one of them
     * as selected for the given prices.
     */
    private ArrayList<PriceRange> buildRanges(int minPrice, int maxPrice) {
        ArrayList<PriceRange> ranges = new ArrayList<>();

        PriceRange range1 = new PriceRange(0, 5);
        ranges.add(range1);
        PriceRange range2 = new PriceRange(5, 10);
        ranges.add(range2);
        PriceRange range3 = new PriceRange(10, 15);
        ranges.add(range3);
        PriceRange range4 = new PriceRange(15, 20);
        ranges.add(range4);
        PriceRange range5 = new PriceRange(20, 30);
        ranges.add(range5);
        PriceRange range6 = new PriceRange(30, 50);
        ranges.add(range6);
        PriceRange range7 = new PriceRange(50, 70);
        ranges.add(range7);
        PriceRange range8 = new PriceRange(70, 100);
        ranges.add(range8);
        // Marked custom only so that its fixed label is displayed. Its upper bound is the shared
        // maximum, so any max up to that value matches it.
        PriceRange range9 = new PriceRange(100, FindCarPriceFragment.maxPrice, true, "100万以上");
        ranges.add(range9);

        // mark the preset range matching the given prices, otherwise fill the custom item
        boolean selected = false;
        for (PriceRange range : ranges) {
            // A preset matches when its lower bound equals minPrice exactly and maxPrice does not
            // exceed its upper bound. For example, 5 and 8 select the 5-10 preset, and the first
            // match wins.
            if (minPrice == range.min && maxPrice <= range.max) {
                range.selected = true;
                selected = true;
                break;
            }
        }

        PriceRange custom = new PriceRange(FindCarPriceFragment.minPrice, FindCarPriceFragment.maxPrice, true, "自定义");
        // For example, 12 and 18 match no preset lower bound, so the custom cell takes min 12, max
        // 18 and label "12-18万" and starts selected.
        if (!selected && minPrice != FindCarPriceFragment.minPrice && maxPrice != FindCarPriceFragment.maxPrice) {
            custom.min = minPrice;
            custom.max = maxPrice;
            custom.selected = true;
            custom.label = formatRange(minPrice, maxPrice);
        }
        ranges.add(custom);
        return ranges;
    }

    /**
     * Turns a range into a grid label. 20 and 50 give "20-50万", 120 and 99999 give "120万以上", 0 and
     * 30 give "30万以下", and 0 with any max above 100 gives "自定义". A negative min gives an empty
     * string.
     */
    private String formatRange(int minValue, int maxValue) {
        StringBuilder builder = new StringBuilder();
        if (minValue > 0) {
            if (maxValue <= 100) {
                builder.append(minValue);
                builder.append("-");
                builder.append(maxValue).append("万");
            } else {
                builder.append(minValue).append("万以上");
            }
        } else if (minValue == 0) {
            if (maxValue <= 100) {
                builder.append(maxValue).append("万以下");
            } else {
                builder.append("自定义");
            }
        }
        return builder.toString();
    }

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown() {
        // Runs once the dialog is shown, so positioning can use the stored anchor.
        FragmentAnchorHelper.updateAnchor(anchorView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_car_price;
    }

    /**
     * Holds the same list objects the fragment mutates. Every selection or label change is made on
     * the PriceRange items directly and then followed by a notify call.
     */
    private static class PriceAdapter extends RecyclerView.Adapter<PriceViewHolder> {

        private ArrayList<PriceRange> ranges;

        public PriceAdapter(ArrayList<PriceRange> ranges) {
            this.ranges = ranges;
        }

        @Override
        public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_condition_price, parent, false);
            return new PriceViewHolder(view);
        }

        public PriceRange getItem(int position) {
            return ranges.get(position);
        }

        @Override
        public void onBindViewHolder(PriceViewHolder holder, int position) {
            PriceRange range = ranges.get(position);
            // Plain presets show their bounds, such as "5-10万". Cells flagged custom show their
            // label instead, which covers both the "100万以上" preset and the custom cell.
            String name = range.min + "-" + range.max + "万";
            final String text = range.custom ? range.label : name;
            holder.titleView.setText(text);
            // The selected flag is mirrored onto the title view's selected state, which drives its
            // highlighted look.
            if (range.selected) {
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return ranges.size();
        }
    }

    private static class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public PriceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * A mutable grid cell. Its bounds are whole numbers shown with the 万 suffix, and the selection
     * flag and label are changed in place by the fragment.
     */
    private static class PriceRange {
        int min;
        int max;
        /**
         * When true, the adapter displays label rather than the min-max text.
         */
        boolean custom;
        String label;
        boolean selected;

        public PriceRange(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public PriceRange(int min, int max, boolean custom, String label) {
            this.min = min;
            this.max = max;
            this.custom = custom;
            this.label = label;
        }
    }

    /**
     * onPriceDialogDismissed is called once per close, by the dialog's dismiss listener.
     */
    public interface PriceSelectListener {
        /**
         * Called with a preset's bounds, or the seek bar's selected values when the result button
         * is pressed.
         */
        void onRangeSelected(int min, int max);
        void onPriceDialogDismissed();
    }
}
