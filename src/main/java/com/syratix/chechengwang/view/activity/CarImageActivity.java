/*
 * Shows a car's pictures grouped by type. One ViewPager holds a two-column grid per type, fed by
 * CarImagePresenterImpl through the view callbacks, and a second pager laid over the grid shows
 * the tapped picture full size. The activity tracks the selected tab in current, and showImages,
 * appendImages and the viewer all act on the grid adapter at that index. Picking a colour reloads
 * the types with that colour's id; null means every colour.
 */
package com.syratix.chechengwang.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.jeffrey.commontoolbar.OnMenuClickListener;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.CarImageContract;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.bean.ColorInfo;
import com.syratix.chechengwang.bean.response.ColorResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.presenter.CarImagePresenterImpl;
import com.syratix.chechengwang.repository.ColorRepository;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.ImagePagerAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A model's ("MODEL_ID") or series' ("SERIES_ID") pictures, a tab per picture type, in a colour
 * chosen from the toolbar; a tapped picture opens full screen with a save button.
 */
public class CarImageActivity extends BaseToolbarActivity implements CarImageContract.CarImageView {
    private CarImagePresenterImpl presenter;
    private CommonToolbar toolbar;
    private CommonToolbar.TextMenuItem colorItem;
    private ViewPager vpTypes;
    private ViewPager vpImg;
    private View flViewer;
    private TextView tvImgTitle;
    /**
     * Index of the type tab last reported by showTypeTab. It picks which grid adapter receives
     * loaded pictures, so the tab must be reported before its pictures are delivered.
     */
    private int current;

    @Override
    public void initView() {
        toolbar = (CommonToolbar) findViewById(R.id.toolbar);
        vpTypes = (ViewPager) findViewById(R.id.vp_types);
        vpImg = (ViewPager) findViewById(R.id.vp_img);
        flViewer = findViewById(R.id.fl_viewer);
        tvImgTitle = (TextView) findViewById(R.id.tv_img_title);
        String name = getIntent().getStringExtra("CAR_NAME");
        // With no CAR_NAME extra, the title falls back to a generic word for pictures.
        toolbar.setTitle(CheckUtil.isTextEmpty(name) ? "图片" : name);
        colorItem = new CommonToolbar.TextMenuItem(1, "全部颜色");
        ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
        menus.add(colorItem);
        toolbar.setRightMenu(menus);
        toolbar.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onMenuClick(int id, View view) {
                chooseColor();
            }
        });
        // Both ids come straight from the intent, and getStringExtra gives null for a missing one.
        presenter = new CarImagePresenterImpl(this, getIntent().getStringExtra("SERIES_ID"), getIntent().getStringExtra("MODEL_ID"));
        vpTypes.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every tab change, by swipe or from code, hands the new index to the presenter.
                presenter.selectType(position);
            }
        });
        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvImgTitle.setText(presenter.getImageTitle(position));
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the picture the viewer shows, found by the viewer pager's current index.
                presenter.saveImage(CarImageActivity.this, presenter.getImageUrl(vpImg.getCurrentItem()));
            }
        });
        // null asks for every colour, the same value the colour dialog passes for its first entry.
        presenter.loadTypes(null);
    }

    /** The colours of the model's series; picking one reloads the types in that colour. */
    private void chooseColor() {
        // The request field names differ from the extras: carId carries MODEL_ID and typeId
        // carries SERIES_ID.
        Map<String, String> params = new HashMap<>();
        params.put("carId", getIntent().getStringExtra("MODEL_ID"));
        params.put("typeId", getIntent().getStringExtra("SERIES_ID"));
        new ColorRepository().requestColors(params).compose(RxHelper.<ColorResp>handleResult())
                .subscribe(new RxSubscribe<ColorResp>() {
                    @Override
                    protected void _onNext(ColorResp resp) {
                        // A missing colour list becomes an empty one, so the dialog still offers
                        // the all-colours entry.
                        final List<ColorInfo> colors = resp.getOutColorInfos() == null ? new ArrayList<ColorInfo>() : resp.getOutColorInfos();
                        // Entry 0 is all colours and entry i+1 is colour i, so with three colours
                        // the array holds four names.
                        String[] names = new String[colors.size() + 1];
                        names[0] = "全部颜色";
                        for (int i = 0; i < colors.size(); i++) {
                            names[i + 1] = colors.get(i).getName();
                        }
                        new AlertDialog.Builder(CarImageActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is shifted back by one, so tapping entry 2 picks
                                // colors.get(1). Entry 0 resets the label and loads with a null
                                // colour id.
                                colorItem.setText(which == 0 ? "全部颜色" : colors.get(which - 1).getName());
                                presenter.loadTypes(which == 0 ? null : colors.get(which - 1).getId());
                            }
                        }).show();
                    }

                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void openViewer(int position) {
        // The viewer gets a new adapter over the current type's loaded pictures, so a grid
        // position is also the pager page.
        vpImg.setAdapter(new ImagePagerAdapter(presenter.getPagerAdapter().adapter(current).getData()));
        vpImg.setCurrentItem(position);
        // The title is set here as well, because opening on the first picture fires no page change
        // on a freshly adapted pager.
        tvImgTitle.setText(presenter.getImageTitle(position));
        flViewer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open viewer, and only leaves the screen when no viewer is open.
        if (flViewer.getVisibility() == View.VISIBLE) {
            flViewer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getRationale() {
        // The explanation given when storage access is requested to save a picture.
        return "保存图片需要读写权限";
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Retries the save only while the viewer is still open, since the picture to save is the
        // one it shows.
        if (flViewer.getVisibility() == View.VISIBLE) {
            presenter.saveImage(this, presenter.getImageUrl(vpImg.getCurrentItem()));
        }
    }

    @Override
    public void showTypes(ArrayList<CarImageType> types) {
        // A new adapter for each call drops the grids cached for the previous colour.
        CarImagePagerAdapter adapter = new CarImagePagerAdapter();
        presenter.setPagerAdapter(adapter, types);
        vpTypes.setAdapter(adapter);
        if (types.isEmpty()) {
            ToastUtil.showToast(this, "暂无图片");
        } else {
            // Selected here because a new pager already sits on page 0 and fires no page change
            // for it.
            presenter.selectType(0);
        }
    }

    @Override
    public void showImages(ArrayList<CarImage> images, int count) {
        presenter.getPagerAdapter().adapter(current).setNewData(images);
    }

    @Override
    public void appendImages(ArrayList<CarImage> images) {
        presenter.getPagerAdapter().adapter(current).addData(images);
        // Marks the page request as done, so the grid can ask for the next page.
        presenter.getPagerAdapter().adapter(current).loadMoreComplete();
    }

    @Override
    public void showTypeTab(int index) {
        current = index;
        // Moves the pager only when it shows a different page; moving it fires the page listener,
        // which calls presenter.selectType.
        if (vpTypes.getCurrentItem() != index) {
            vpTypes.setCurrentItem(index);
        }
    }

    @Override
    public void showError(String errorMassage) {
        ToastUtil.showToast(this, errorMassage);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views in this layout, so it can only work after this line.
        setContentView(R.layout.activity_car_image);
    }

    /**
     * A page per picture type, each a grid of that type's pictures.
     */
    public class CarImagePagerAdapter extends PagerAdapter {
        /**
         * Starts empty, so getCount is 0 before any types arrive.
         */
        private ArrayList<CarImageType> types = new ArrayList<>();
        /**
         * One grid adapter per page index, kept after a page's view is destroyed. A type's loaded
         * pictures and paging state survive swiping away and back.
         */
        private final SparseArray<BaseQuickAdapter<CarImage, BaseViewHolder>> adapters = new SparseArray<>();

        public void setTypes(ArrayList<CarImageType> types) {
            // Keeps the caller's list itself, not a copy.
            this.types = types;
            notifyDataSetChanged();
        }

        BaseQuickAdapter<CarImage, BaseViewHolder> adapter(int index) {
            BaseQuickAdapter<CarImage, BaseViewHolder> a = adapters.get(index);
            // Created on first use for an index; later calls return the same adapter.
            if (a == null) {
                a = new BaseQuickAdapter<CarImage, BaseViewHolder>(R.layout.item_car_image, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, CarImage item) {
                        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_pic), item.getSmallpic());
                    }
                };
                a.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // When presenter.loadMore returns false, the grid is told that there are
                        // no more pages.
                        if (!presenter.loadMore()) {
                            adapters.get(index).loadMoreEnd();
                        }
                    }
                });
                adapters.put(index, a);
            }
            return a;
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the presenter by index, not from the types list held here.
            return presenter.getTypeName(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the RecyclerView itself, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new RecyclerView is built each time, but it is bound to the cached adapter, so the
            // pictures come back without reloading.
            RecyclerView rv = new RecyclerView(container.getContext());
            rv.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
            rv.setAdapter(adapter(position));
            rv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the picture's place in this grid. openViewer reads the grid at
                    // current, which is the visible tab.
                    openViewer(position);
                }
            });
            container.addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return rv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; the page's adapter stays in adapters.
            container.removeView((View) object);
        }
    }
}
