/*
 * Shows a side-by-side comparison of two car models chosen from a longer, reorderable list. Two
 * horizontal RecyclerViews, a large rvCar and a compact rvCarLittle shown after the page scrolls
 * far enough, share one list of cars. Each mirrors the other's scroll position, snaps to an item
 * edge when it stops, and supports drag-to-swap. Every scroll, swap, removal or data load ends in
 * settleListener, which refreshes both page indicators and asks the presenter to load the
 * comparison for the indicator's start and end positions. The presenter answers through showCars
 * and showCompareView, and the left and right click handlers use those same two positions.
 */
package com.syratix.chechengwang.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.jeffrey.commontoolbar.OnMenuClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CompareV2Contract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CompareModelV2;
import com.syratix.chechengwang.bean.CompareV2ViewEntity;
import com.syratix.chechengwang.presenter.CompareV2PresenterImpl;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.animator.CompareItemAnimator;
import com.syratix.chechengwang.view.adapter.CompareCarAdapter;
import com.syratix.chechengwang.view.adapter.CompareLittleCarAdapter;
import com.syratix.chechengwang.view.adapter.CompareConfigAdapter;
import com.syratix.chechengwang.widget.FlowLayout;
import com.syratix.chechengwang.widget.pageIndicator.CirclePageIndicator;
import com.syratix.chechengwang.widget.progress.ProgressFrameLayout;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.ScrollViewCanListener;

import java.util.ArrayList;
import java.util.List;

public class CompareV2Activity extends BaseToolbarActivity
        implements CompareV2Contract.CompareV2View, CompareCarAdapter.OnChildClickListener {

    /**
     * Cap on how many diff strings each side shows while the list is collapsed; tvShowAllDiff only
     * appears when a side has more than this many.
     */
    public final int maxDiffItems = 5;

    @Bind(R.id.tv_left_all_price)
    TextView tvLeftAllPrice;
    @Bind(R.id.tv_right_all_price)
    TextView tvRightAllPrice;
    @Bind(R.id.rating_left)
    RatingBar ratingLeft;
    @Bind(R.id.tv_koubei_left)
    TextView tvKoubeiLeft;  //左口碑分数
    @Bind(R.id.rating_right)
    RatingBar ratingRight;
    @Bind(R.id.tv_koubei_right)
    TextView tvKoubeiRight;  //右口碑分数
    @Bind(R.id.rv_car)
    RecyclerView rvCar;
    @Bind(R.id.cpi)
    CirclePageIndicator pageIndicator;
    @Bind(R.id.cpi_little)
    CirclePageIndicator pageIndicatorLittle;
    @Bind(R.id.iv_pk)
    ImageView ivPk;
    @Bind(R.id.rv_config)
    RecyclerView rvConfig;
    @Bind(R.id.tv_koubei_info_left)
    TextView tvKoubeiInfoLeft;
    @Bind(R.id.tv_koubei_info_right)
    TextView tvKoubeiInfoRight;
    @Bind(R.id.toolbar)
    CommonToolbar mToolbar;
    @Bind(R.id.tv_show_all_diff_string)
    TextView tvShowAllDiff;
    @Bind(R.id.sv)
    ScrollViewCanListener sv;
    @Bind(R.id.tv_agency_left)
    TextView tvAgencyLeft;
    @Bind(R.id.tv_agency_right)
    TextView tvAgencyRight;
    @Bind(R.id.rv_car_little)
    RecyclerView rvCarLittle;

    @Bind(R.id.ll_little_car)
    LinearLayout llLittleCar;

    @Bind(R.id.tv_all_price_reference_left)
    TextView tvAllPriceReferenceLeft;
    @Bind(R.id.tv_all_price_reference_right)
    TextView tvAllPriceReferenceRight;
    @Bind(R.id.tv_only_car_price_left)
    TextView tvOnlyCarPriceLeft;
    @Bind(R.id.tv_only_car_price_right)
    TextView tvOnlyCarPriceRight;
    @Bind(R.id.btn_left_ask)
    Button btnLeftAsk;
    @Bind(R.id.btn_right_ask)
    Button btnRightAsk;


    @Bind(R.id.flow_left)
    FlowLayout flowLeft;
    @Bind(R.id.flow_right)
    FlowLayout flowRight;

    @Bind(R.id.guideline2)
    Guideline guideline2;
    @Bind(R.id.guideline_koubei)
    Guideline guidelineKoubei;

    @Bind(R.id.tv_koubei_more_left)
    TextView tvKoubeiMoreLeft;
    @Bind(R.id.tv_koubei_more_right)
    TextView tvKoubeiMoreRight;

    /**
     * Overlay used by showLoading and hideLoading to cover the content while the presenter fetches
     * data.
     */
    @Bind(R.id.pfl)
    ProgressFrameLayout progressFrameLayout;
    /**
     * Created in initView; everything that reads it (clicks, settle callbacks, onActivityResult)
     * assumes initView has already run.
     */
    CompareV2Contract.CompareV2Presenter presenter;

    /**
     * Only inflates the layout; the lists, presenter and listeners are set up in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_v2);
    }

    /**
     * Remembers which state the diff list is in so the toggle in onClick can flip it.
     */
    private boolean showingAllDiff;

    /**
     * Rebuilds both FlowLayouts from scratch on every call, so it works both for first display and
     * for toggling. Example: 7 left items, 3 right, showAll false: the toggle is shown because 7 >
     * 5, the left side gets items 0 to 4 and the right side all 3. With showAll true the left side
     * gets all 7.
     */
    private void showDiffItems(CompareV2ViewEntity.CompareDiffString diffString, boolean showAll) {
        showingAllDiff = showAll;
        // Either side is enough to need the toggle; if both have 5 or fewer there is nothing
        // hidden and the toggle is removed.
        if (diffString.getLeftItems().size() > maxDiffItems || diffString.getRightItems().size() > maxDiffItems) {
            tvShowAllDiff.setVisibility(View.VISIBLE);

        } else {
            tvShowAllDiff.setVisibility(View.GONE);
        }
        // Label and arrow describe the next action: a down arrow when collapsed, an up arrow when
        // expanded.
        if (!showAll) {
            tvShowAllDiff.setText("点击查看全部");
            tvShowAllDiff.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_blue, 0);
        } else {
            tvShowAllDiff.setText("点击收起");
            tvShowAllDiff.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow_blue, 0);
        }
        // Old views are cleared first, otherwise each toggle would append another copy of the
        // items.
        flowLeft.removeAllViews();

        ArrayList<String> leftItems = diffString.getLeftItems();
        int leftCount = diffString.getLeftItems().size();
        if (leftCount > 0) {
            if (!showAll) {
                // Only the collapsed state is capped; the expanded state keeps the full size.
                leftCount = Math.min(leftCount, maxDiffItems);
            }

            for (int i = 0; i < leftCount; i++) {
                // Inflated against the parent for layout params but not attached; the layout root
                // must be a TextView for the cast.
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_compare_diff_text_left, flowLeft, false);
                textView.setText(leftItems.get(i));
                flowLeft.addView(textView);
            }
        }

        flowRight.removeAllViews();
        int rightCount = diffString.getRightItems().size();
        if (rightCount > 0) {
            if (!showAll) {
                rightCount = Math.min(rightCount, maxDiffItems);
            }
            ArrayList<String> rightItems = diffString.getRightItems();
            for (int i = 0; i < rightCount; i++) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_compare_diff_text_right, flowRight, false);
                tv.setText(rightItems.get(i));
                flowRight.addView(tv);
            }
        }
    }

    /**
     * Callback run once a car list has come to rest or its contents have changed, so the visible
     * pair can be recomputed.
     */
    public interface SettleListener {
        void onSettled();
    }

    SettleListener settleListener;

    /**
     * The holder currently being dragged, kept so its scale can be reset when the drag ends. Both
     * lists' drag callbacks write to this one field.
     */
    RecyclerView.ViewHolder draggedHolder;
    /**
     * Reassigned in setupLittleCarList, so after initView it holds the decoration created there.
     * Both lists pass it to snapToNearestItem, and both decorations are built with the same
     * arguments.
     */
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Scrolls so that an item edge lines up with the list's start, based on how far the first
     * visible item has scrolled off. The scroll is animated over 500 ms, and settleListener runs
     * when the animation ends.
     */
    private static void snapToNearestItem(final RecyclerView recyclerView, final SettleListener settleListener,
                                          RecyclerView.ItemDecoration itemDecoration) {
        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Assumes a LinearLayoutManager and at least one visible child, since childView is used
        // without a null check.
        int firstVisibleItem = llManager.findFirstVisibleItemPosition();
        View childView = llManager.findViewByPosition(firstVisibleItem);

        Rect rect = new Rect();
        // Asks the decoration for the spacing around the first child, so the snap can leave that
        // gap at the list's start instead of putting the item flush against the edge.
        itemDecoration.getItemOffsets(rect, childView, recyclerView, new RecyclerView.State());

        int left = childView.getLeft();
        int childWidth = childView.getWidth();

        ValueAnimator animator;
        // More than 60 percent scrolled off means moving forward to the next item. Example: width
        // 300, left -200 gives 200 > 180, so the list scrolls by 300 - 200 = 100 and the next item
        // comes in.
        if (Math.abs(left) > childWidth * 0.6) {
            int scrollY = recyclerView.getScrollY();
            animator = new ValueAnimator().ofInt(0, childWidth - Math.abs(left));
        } else {
            // Otherwise the item is pulled back into view. Example: left -100, with a decoration
            // offset of 10, gives a scroll of -110, which leaves the item's left edge 10 px from
            // the start.
            int totalOffset = rect.left == 0 ? rect.right : rect.left;
            animator = new ValueAnimator().ofInt(0, left - totalOffset);
        }
        animator.setDuration(500);
        // The animator yields absolute values from 0 to the target, and SmoothScrollListener turns
        // them into incremental scrollBy steps.
        animator.addUpdateListener(new SmoothScrollListener(recyclerView));
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only once the snap animation finishes, so the indicators and the compared
                // pair are read from the final position rather than a halfway one.
                settleListener.onSettled();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Both adapters show the same cars in the same order; every change to one is reported to the
     * other as well.
     */
    CompareCarAdapter carAdapter;
    CompareLittleCarAdapter littleCarAdapter;

    /**
     * Sets up the large car list: a horizontal layout, a 10 dp decoration, snapping and scroll
     * mirroring with rvCarLittle, drag-to-swap and a page indicator.
     */
    private void setupCarList() {
        CompareItemAnimator itemAnimator = new CompareItemAnimator();
        rvCar.setItemAnimator(itemAnimator);
        rvCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        carAdapter = new CompareCarAdapter();
        rvCar.setAdapter(carAdapter);
        // Converts 10 dp to pixels for the current screen density before building the divider.
        int spaceSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        itemDecoration = DividerFactory.createDivider(spaceSize, true, true);
        rvCar.addItemDecoration(itemDecoration);
        rvCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // ivPk is shown only while the list is idle and is hidden during any drag or
                // fling, so it does not float over moving cards.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToNearestItem(recyclerView, settleListener, itemDecoration);
                    ivPk.setAlpha(1.0f);
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    ivPk.setAlpha(0.0f);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Mirrors this list onto rvCarLittle. The item after the first visible one is
                // placed at the x where the first one's decorated right edge sits, so both lists
                // show the same offset. Example: first visible is 2 with its right edge at 120 px,
                // so item 3 in the little list starts at 120 px.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.getChildAt(0);
                if (firstView != null) {
                    int right = layoutManager.getDecoratedRight(firstView);
                    LinearLayoutManager littleLayoutManager = (LinearLayoutManager) rvCarLittle.getLayoutManager();
                    // The little list may have no layout manager yet during early setup, so the
                    // mirroring is skipped rather than failing.
                    if (littleLayoutManager != null) {
                        littleLayoutManager.scrollToPositionWithOffset(firstPosition + 1, right);
                    }
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                CompareCarAdapter adapter = (CompareCarAdapter) recyclerView.getAdapter();
                // When the add button is shown it occupies the last position, so no car may be
                // dropped onto it.
                if (target.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && adapter.isAddButtonVisible()) {
                    return false;
                }
                return super.canDropOver(recyclerView, current, target);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                CompareCarAdapter adapter = (CompareCarAdapter) recyclerView.getAdapter();
                ArrayList<CompareModelV2.CarsBean> list = adapter.getCars();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The two cars are swapped rather than moved, and the presenter is given the same
                // two indices so its order stays in step with the adapter's.
                CompareModelV2.CarsBean temp = list.get(fromPosition);
                list.set(fromPosition, list.get(toPosition));
                list.set(toPosition, temp);
                adapter.notifyItemMoved(fromPosition, toPosition);
                // The little list is notified of the same move so the two lists do not fall out of
                // order.
                littleCarAdapter.notifyItemMoved(fromPosition, toPosition);
                presenter.swapCars(fromPosition, toPosition);
                // A swap can change which cars sit at the indicator's start and end, so the
                // comparison is reloaded.
                settleListener.onSettled();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                CompareCarAdapter adapter = (CompareCarAdapter) recyclerView.getAdapter();
                // Returning 0 makes the add-button slot undraggable. Every other item can only be
                // dragged horizontally, and swiping is turned off by isItemViewSwipeEnabled.
                if (position == adapter.getItemCount() - 1 && adapter.isAddButtonVisible()) {
                    return 0;
                }
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, -1);
            }


            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // While dragging, the card shrinks to 90 percent and ivPk is hidden.
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    draggedHolder = viewHolder;
                    draggedHolder.itemView.setScaleX(0.9f);
                    draggedHolder.itemView.setScaleY(0.9f);
                    ivPk.setAlpha(0.0f);
                }
                // The idle state arrives when the drag is released; draggedHolder is checked
                // because the idle state can also be reported without a preceding drag.
                if (draggedHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    draggedHolder.itemView.setScaleX(1.0f);
                    draggedHolder.itemView.setScaleY(1.0f);
                    draggedHolder = null;
                    snapToNearestItem(rvCar, settleListener, itemDecoration); //释放拖动是重新归位
                    // ivPk fades back in over 200 ms instead of reappearing at once.
                    ivPk.animate().alpha(1.0f).setDuration(200).start();
                }
            }
        });

        itemTouchHelper.attachToRecyclerView(rvCar);

        // The indicator reads its start and end positions from rvCar; those positions decide which
        // two cars are compared.
        pageIndicator.setRecyclerView(rvCar);

        carAdapter.setOnChildClickListener(this);
    }

    /**
     * Mirrors setupCarList for the compact list. It differs in that ivPk is left alone, and it
     * scrolls rvCar and notifies carAdapter in place of the reverse.
     */
    private void setupLittleCarList() {
        CompareItemAnimator itemAnimator = new CompareItemAnimator();
        rvCarLittle.setItemAnimator(itemAnimator);
        rvCarLittle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        littleCarAdapter = new CompareLittleCarAdapter();
        rvCarLittle.setAdapter(littleCarAdapter);
        int spaceSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        itemDecoration = DividerFactory.createDivider(spaceSize, true, true);
        rvCarLittle.addItemDecoration(itemDecoration);
        rvCarLittle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToNearestItem(recyclerView, settleListener, itemDecoration);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.getChildAt(0);
                if (firstView != null) {
                    int right = layoutManager.getDecoratedRight(firstView);
                    LinearLayoutManager llm = (LinearLayoutManager) rvCar.getLayoutManager();
                    if (llm != null) {
                        // Inverse of the mirroring in setupCarList: the little list drives rvCar
                        // with the same first-plus-one position and right-edge offset.
                        llm.scrollToPositionWithOffset(firstPosition + 1, right);
                    }
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                CompareLittleCarAdapter adapter = (CompareLittleCarAdapter) recyclerView.getAdapter();
                if (target.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && adapter.isAddButtonVisible()) {
                    return false;
                }
                return super.canDropOver(recyclerView, current, target);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                CompareLittleCarAdapter adapter = (CompareLittleCarAdapter) recyclerView.getAdapter();
                ArrayList<CompareModelV2.CarsBean> list = adapter.getCars();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                CompareModelV2.CarsBean temp = list.get(fromPosition);
                list.set(fromPosition, list.get(toPosition));
                list.set(toPosition, temp);
                adapter.notifyItemMoved(fromPosition, toPosition);
                carAdapter.notifyItemMoved(fromPosition, toPosition);
                presenter.swapCars(fromPosition, toPosition);
                settleListener.onSettled();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                CompareLittleCarAdapter adapter = (CompareLittleCarAdapter) recyclerView.getAdapter();
                if (position == adapter.getItemCount() - 1 && adapter.isAddButtonVisible()) {
                    return 0;
                }
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, -1);
            }


            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    draggedHolder = viewHolder;
                    draggedHolder.itemView.setScaleX(0.9f);
                    draggedHolder.itemView.setScaleY(0.9f);
                }
                if (draggedHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    draggedHolder.itemView.setScaleX(1.0f);
                    draggedHolder.itemView.setScaleY(1.0f);
                    draggedHolder = null;
                    snapToNearestItem(rvCarLittle, settleListener, itemDecoration); //释放拖动是重新归位
                }
            }
        });

        itemTouchHelper.attachToRecyclerView(rvCarLittle);

        pageIndicatorLittle.setRecyclerView(rvCarLittle);

        littleCarAdapter.setOnChildClickListener(this);
    }


    /**
     * Opens the full parameter comparison for every car id the presenter holds, not just the two
     * on screen.
     */
    private void openParamCompare() {
        Intent intent = new Intent(this, CompareActivity.class);
        intent.putExtra("model_ids", presenter.getCarIdList());
        intent.putExtra("title", "参数对比");
        intent.putExtra("can_add_more", true);
        startActivity(intent);
    }

    /**
     * Handles taps inside car items from both adapters, since both register this activity. The
     * adapter position is read from the holder at tap time so it reflects any earlier swaps or
     * removals.
     */
    @Override
    public void onItemChildClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        switch (view.getId()) {
            case R.id.iv:
                // Car data is read from carAdapter even when the tap came from the little list;
                // this relies on both adapters holding the same order.
                int adapterPosition = viewHolder.getAdapterPosition();
                Intent picturesIntent = new Intent(CompareV2Activity.this, CarImageActivity.class);
                picturesIntent.putExtra("MODEL_ID", carAdapter.getCars().get(adapterPosition).getCar_id());
                picturesIntent.putExtra("CAR_NAME", carAdapter.getCars().get(adapterPosition).getCar_name());
                startActivity(picturesIntent);
                break;
            case R.id.ll_info:
                int tappedPosition = viewHolder.getAdapterPosition();
                Intent intent = new Intent(this, CarModelActivity.class);
                intent.putExtra("id", presenter.getCarId(tappedPosition));
                startActivity(intent);
                break;
            case R.id.iv_add: //添加车型
                Intent intentAdd = new Intent(this, CompareSelectActivity.class);
                intentAdd.putExtra("ids", presenter.getCarIdList());
                intentAdd.putExtra("fromCompareV2", true);
                // Uses the same request code that onActivityResult checks, so the selected ids
                // come back to this screen.
                startActivityForResult(intentAdd, 121);
                break;
            case R.id.iv_close:  //删除车型
                int removedPosition = viewHolder.getAdapterPosition();
                int count = presenter.getCarCount();
                // At least two cars must stay, so a removal that would leave fewer is refused with
                // a toast.
                if (count <= 2) {
                    ToastUtil.showToast(this, "至少对比两辆车型");
                } else {
                    presenter.removeCar(removedPosition);
                    carAdapter.getCars().remove(removedPosition);
                    // Removing a car always frees a slot, so the add button is shown again in both
                    // lists.
                    carAdapter.setAddButtonVisible(true);
                    littleCarAdapter.setAddButtonVisible(true);
                    carAdapter.notifyItemRemoved(removedPosition);
                    littleCarAdapter.notifyItemRemoved(removedPosition);
                    // Example: with 3 cars, removing index 1 leaves 2, so every remaining item is
                    // rebound rather than just those from position 1 on.
                    if (presenter.getCarCount() <= 2) {
                        carAdapter.notifyItemRangeChanged(0, carAdapter.getItemCount());
                        littleCarAdapter.notifyItemRangeChanged(0, littleCarAdapter.getItemCount());
                    } else {
                        carAdapter.notifyItemRangeChanged(removedPosition, carAdapter.getItemCount());
                        littleCarAdapter.notifyItemRangeChanged(removedPosition, littleCarAdapter.getItemCount());
                    }
                    // Removal can shift which cars are at the indicator's start and end, so the
                    // compared pair is reloaded.
                    settleListener.onSettled();
                }
                break;
        }
    }

    /**
     * Fills the comparison panels from one entity. The left side is always expected, while the
     * right side's prices and koubei may be null; right-side controls are disabled when the right
     * total price is null.
     */
    @Override
    public void showCompareView(CompareV2ViewEntity entity) {
        tvAllPriceReferenceLeft.setText(entity.getLeftTotalPrice());
        tvOnlyCarPriceLeft.setText(entity.getLeftGuidePrice());

        // A null price on the right shows "--" rather than an empty label.
        tvAllPriceReferenceRight.setText(entity.getRightTotalPrice() == null ? "--" : entity.getRightTotalPrice());
        tvOnlyCarPriceRight.setText(entity.getRightGuidePrice() == null ? "--" : entity.getRightGuidePrice());


        // A new adapter is built on every call, so the config list always reflects the latest
        // entity.
        ArrayList<CompareV2ViewEntity.CompareDiffNum> compareDiffNums = entity.getCompareDiffNums();
        rvConfig.setAdapter(new CompareConfigAdapter(compareDiffNums));

        CompareV2ViewEntity.CompareDiffString compareDiffString = entity.getCompareDiffString();
        // Fresh data always starts with the diff list collapsed.
        showDiffItems(compareDiffString, false);


        // A missing koubei gives a zero rating, placeholder texts and a half-transparent, disabled
        // more-link. Newlines are stripped from the content so it reads as a single run.
        CompareModelV2.KoubeiBean koubeiLeft = entity.getKoubeiEntity().getLeft();
        ratingLeft.setRating(koubeiLeft == null ? 0 : (float) koubeiLeft.getStar());
        tvKoubeiLeft.setText(koubeiLeft == null ? "暂无评分" : String.valueOf(koubeiLeft.getStar()));
        tvKoubeiInfoLeft.setText(koubeiLeft == null ? "暂无口碑" : koubeiLeft.getScontent().replace("\n", ""));

        if (koubeiLeft == null) {
            tvKoubeiMoreLeft.setEnabled(false);
            tvKoubeiMoreLeft.setAlpha(0.5f);
        } else {
            tvKoubeiMoreLeft.setEnabled(true);
            tvKoubeiMoreLeft.setAlpha(1.0f);
        }

        CompareModelV2.KoubeiBean koubeiRight = entity.getKoubeiEntity().getRight();
        ratingRight.setRating(koubeiRight == null ? 0 : (float) koubeiRight.getStar());
        tvKoubeiRight.setText(koubeiRight == null ? "暂无评分" : String.valueOf(koubeiRight.getStar()));
        tvKoubeiInfoRight.setText(koubeiRight == null ? "暂无口碑" : koubeiRight.getScontent().replace("\n", ""));
        if (koubeiRight == null) {
            tvKoubeiMoreRight.setEnabled(false);
            tvKoubeiMoreRight.setAlpha(0.5f);
        } else {
            tvKoubeiMoreRight.setAlpha(1.0f);
            tvKoubeiMoreRight.setEnabled(true);
        }

        if (entity.getRightTotalPrice() == null) {  //右侧车型不全
            tvAgencyRight.setEnabled(false);
            tvAllPriceReferenceRight.setEnabled(false);
            btnRightAsk.setEnabled(false);
            tvKoubeiRight.setEnabled(false);
            tvRightAllPrice.setEnabled(false);
        } else {
            tvAgencyRight.setEnabled(true);
            tvAllPriceReferenceRight.setEnabled(true);
            btnRightAsk.setEnabled(true);
            tvKoubeiRight.setEnabled(true);
            tvRightAllPrice.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Both adapters get the same list and add-button flag. The settle is delayed 300 ms so the
     * lists have laid out before the indicators measure them.
     */
    @Override
    public void showCars(ArrayList<CompareModelV2.CarsBean> carList, boolean showAddButton) {
        carAdapter.setCars(carList);
        carAdapter.setAddButtonVisible(showAddButton);
        littleCarAdapter.setCars(carList);
        littleCarAdapter.setAddButtonVisible(showAddButton);
        rvCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                settleListener.onSettled();
            }
        }, 300);
    }

    @Override
    public void showLoading() {
        progressFrameLayout.showLoading();
    }

    /**
     * ll_little_car is passed as excluded; its visibility is managed by the scroll listener set in
     * initView.
     */
    @Override
    public void hideLoading() {
        List<Integer> excludeList = new ArrayList<>();
        excludeList.add(R.id.ll_little_car);
        progressFrameLayout.hideLoading(excludeList);
    }

    /**
     * After super.onDestroy, presenter.refresh() is called when initView has created a presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Order matters: settleListener is created before the lists whose listeners call it, and both
     * lists with their adapters exist before the presenter gets ids, so any callback into showCars
     * finds them ready.
     */
    @Override
    public void initView() {
        settleListener = new SettleListener() {
            @Override
            public void onSettled() {
                // Posting with a 200 ms delay lets pending scroll or layout work finish before the
                // indicators update and the pair at their start and end positions is loaded.
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndicator.updateIndicator();
                        pageIndicatorLittle.updateIndicator();
                        presenter.loadCompare(pageIndicator.getStartPosition(), pageIndicator.getEndPosition());
                    }
                }, 200);
            }
        };
        setupCarList();
        setupLittleCarList();
        rvConfig.setLayoutManager(new LinearLayoutManager(this));
        presenter = new CompareV2PresenterImpl(this);
        ArrayList<String> ids = getIntent().getStringArrayListExtra("model_ids");
        // The ids come from the launching intent under "model_ids"; this is what starts the first
        // load.
        presenter.setCarIds(ids);
        // The toolbar's single right-hand text item opens the same parameter comparison as
        // tv_to_compare.
        CommonToolbar.TextMenuItem menuItem = new CommonToolbar.TextMenuItem(1, "参数对比");
        ArrayList<CommonToolbar.MenuItem> rightMenu = new ArrayList<>();
        rightMenu.add(menuItem);
        mToolbar.setRightMenu(rightMenu);
        mToolbar.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int i, View v) {
                openParamCompare();
            }
        });
        sv.setScrollViewListener(new ScrollViewCanListener.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewCanListener scrollView, int x, int y, int oldx,
                                        int oldy) {
                // The compact list appears only once the page is scrolled more than 300 px and the
                // scroll view is visible, and it refreshes its indicator each time it appears.
                if (Math.abs(scrollView.getScrollY()) > 300 && scrollView.getVisibility() == View.VISIBLE) {
                    llLittleCar.setVisibility(View.VISIBLE);
                    pageIndicatorLittle.updateIndicator();
                } else {
                    llLittleCar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selection screen with RESULT_OK are used; the new id list replaces
        // the presenter's ids.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            ArrayList<String> ids = data.getStringArrayListExtra("ids");
            presenter.setCarIds(ids);
        }
    }

    /**
     * Every click-bound view shares this handler. Left-side actions use the indicator's start
     * position and right-side actions its end position, so they always act on the two cars shown
     * in the comparison.
     */
    @OnClick({R.id.btn_left_ask, R.id.tv_right_all_price, R.id.btn_right_ask, R.id.tv_left_all_price,
            R.id.tv_show_all_diff_string, R.id.tv_to_compare, R.id.tv_koubei_more_left, R.id.tv_koubei_more_right,
            R.id.tv_agency_left, R.id.tv_agency_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_all_price:
                Intent rightLoanIntent = new Intent(this, LoanCalcActivity.class);
                rightLoanIntent.putExtra("PARAM_CAR_MODEL_ID", presenter.getCarId(pageIndicator.getEndPosition()));
                startActivity(rightLoanIntent);
                break;
            case R.id.btn_right_ask: {
                CompareModelV2.CarsBean carAt = presenter.getCarAt(pageIndicator.getEndPosition());
                Intent intent = new Intent(this, LowestPricesActivity.class);
                intent.putExtra("CARS_MODEL_ID", carAt.getCar_id());
                intent.putExtra("PARAM_NAME", carAt.getCar_name());
                // Both ask buttons push the same clue id before opening the lowest-price screen.
                AppDataCache.pushClueId(154);
                startActivity(intent);
            }
            break;
            case R.id.tv_left_all_price:
                Intent leftLoanIntent = new Intent(this, LoanCalcActivity.class);
                leftLoanIntent.putExtra("PARAM_CAR_MODEL_ID", presenter.getCarId(pageIndicator.getStartPosition()));
                startActivity(leftLoanIntent);
                break;
            case R.id.btn_left_ask: {
                Intent intent = new Intent(this, LowestPricesActivity.class);
                CompareModelV2.CarsBean carAt = presenter.getCarAt(pageIndicator.getStartPosition());
                intent.putExtra("CARS_MODEL_ID", carAt.getCar_id());
                intent.putExtra("PARAM_NAME", carAt.getCar_name());
                AppDataCache.pushClueId(154);
                startActivity(intent);
            }
            break;
            case R.id.tv_show_all_diff_string:
                // Re-renders the current entity's diff strings in the opposite state;
                // showDiffItems then records that new state.
                showDiffItems(presenter.getViewEntity().getCompareDiffString(), !showingAllDiff);
                break;
            case R.id.tv_to_compare:
                openParamCompare();
                break;
            case R.id.tv_koubei_more_left: {
                Intent intent = new Intent(this, WordOfMouthActivity.class);
                intent.putExtra("PARAM_CAR_TYPE_ID", presenter.getCarId(pageIndicator.getStartPosition()));
                startActivity(intent);
            }
            break;
            case R.id.tv_koubei_more_right: {
                Intent intent = new Intent(this, WordOfMouthActivity.class);
                intent.putExtra("PARAM_CAR_TYPE_ID", presenter.getCarId(pageIndicator.getEndPosition()));
                startActivity(intent);
            }
            break;
            case R.id.tv_agency_left: {
                Intent intent = new Intent(this, CarModelActivity.class);
                intent.putExtra("id", presenter.getCarId(pageIndicator.getStartPosition()));
                startActivity(intent);
            }
            break;
            case R.id.tv_agency_right: {
                Intent intent = new Intent(this, CarModelActivity.class);
                intent.putExtra("id", presenter.getCarId(pageIndicator.getEndPosition()));
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Converts a ValueAnimator's running total into per-frame scrollBy deltas. A new instance is
     * needed for each animation because lastValue starts at 0.
     */
    public static class SmoothScrollListener implements ValueAnimator.AnimatorUpdateListener {

        private int lastValue = 0;

        private RecyclerView recyclerView;

        public SmoothScrollListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int currentValue = (int) animation.getAnimatedValue();
            // Example: frames yielding 0, 40 and 90 scroll by 0, 40 and then 50, so the total
            // equals the animator's end value.
            int passValue = currentValue - lastValue;
            recyclerView.scrollBy(passValue, 0);
            lastValue = currentValue;
        }
    }
}
