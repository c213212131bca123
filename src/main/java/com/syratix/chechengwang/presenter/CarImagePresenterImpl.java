/*
 * Browses pictures in two stages. loadTypes fetches the categories for the series or model and
 * colour, selectType picks one and starts paging its pictures, and loadMore adds pages until count
 * is reached. The selected index, page, count and images fields are shared between the request
 * callbacks and the index accessors. A page that arrives after another type was chosen is dropped
 * by comparing the captured type with selected. Types must be loaded before selectType, which
 * ignores any index outside the current list.
 */
package com.syratix.chechengwang.presenter;

import android.support.v7.app.AppCompatActivity;

import com.syratix.chechengwang.contract.CarImageContract;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.bean.CarImageType;
import com.syratix.chechengwang.bean.CarImageWrap;
import com.syratix.chechengwang.bean.request.CarImageReq;
import com.syratix.chechengwang.bean.request.CarImageTypeReq;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarImageRepository;
import com.syratix.chechengwang.util.ImageSaver;
import com.syratix.chechengwang.view.activity.CarImageActivity;
import com.syratix.commonlib.utils.PermissionUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * A model's (or, without a model id, a series') pictures: the picture types in the chosen colour,
 * then the selected type's pictures page by page. Index accessors read the selected type's pictures;
 * isImageSelected(i) tells whether type i is the selected one.
 */
public class CarImagePresenterImpl implements CarImageContract.CarImagePresenter {
    /**
     * Page size: with count 45, pages 1 to 3 are needed (20 + 20 + 5).
     */
    private static final int LIMIT = 20;
    private final CarImageContract.CarImageView view;
    private final String seriesId;
    private final String modelId;
    private final CarImageRepository repository = new CarImageRepository();
    private String color;
    private ArrayList<CarImageType> types = new ArrayList<>();
    private ArrayList<CarImage> images = new ArrayList<>();
    /**
     * -1 means no type is chosen yet, and loadMore returns false while it is -1.
     */
    private int selected = -1;
    private int page;
    /**
     * Total pictures of the selected type from the last response; it stays 0 until the first page
     * arrives, so loadMore returns false before then.
     */
    private int count;
    private CarImageActivity.CarImagePagerAdapter pagerAdapter;

    public CarImagePresenterImpl(CarImageContract.CarImageView view, String seriesId, String modelId) {
        this.view = view;
        this.seriesId = seriesId;
        this.modelId = modelId;
    }

    /** Loads the picture types of the colour (null or "" for all colours); view.showTypes follows. */
    public void loadTypes(String colorId) {
        color = colorId;
        view.showLoading();
        repository.getCarImageTypes(new CarImageTypeReq(seriesId, modelId, color))
                .compose(RxHelper.<ArrayList<CarImageType>>handleResult())
                .subscribe(new RxSubscribe<ArrayList<CarImageType>>() {
                    @Override
                    protected void _onNext(ArrayList<CarImageType> list) {
                        types = new ArrayList<>();
                        for (CarImageType t : list) {
                            // Types with no pictures are left out, so indexes given to selectType
                            // and getTypeName refer to this filtered list, not to the server's.
                            if (t.getNum() > 0) {
                                types.add(t);
                            }
                        }
                        view.hideLoading();
                        view.showTypes(types);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void selectType(int index) {
        if (index < 0 || index >= types.size()) {
            return;
        }
        selected = index;
        // Emptied so that the first page to arrive is shown with showImages rather than appended.
        images = new ArrayList<>();
        page = 1;
        count = 0;
        view.showTypeTab(index);
        loadPage();
    }

    /** The next page of the selected type, if it has more; false once every picture is loaded. */
    public boolean loadMore() {
        // With count 45 and 40 loaded, page goes to 3 and true is returned; once 45 are loaded it
        // returns false.
        if (selected >= 0 && images.size() < count) {
            page++;
            loadPage();
            return true;
        }
        return false;
    }

    private void loadPage() {
        final int type = selected;
        final int requested = page;
        CarImageReq req = new CarImageReq(seriesId, modelId, color);
        // Needs selected to be within types; selectType has already checked this.
        req.setCategoryID(types.get(type).getCategoryID());
        req.setPage(page);
        req.setLimit(LIMIT);
        repository.getCarImages(req).compose(RxHelper.<CarImageWrap>handleResult())
                .subscribe(new RxSubscribe<CarImageWrap>() {
                    @Override
                    protected void _onNext(CarImageWrap wrap) {
                        if (type != selected) {
                            return;
                        }
                        ArrayList<CarImage> list = wrap.getCarImages() == null ? new ArrayList<CarImage>() : new ArrayList<>(wrap.getCarImages());
                        count = wrap.getCount();
                        // An empty images list marks the first page, so after a first page with no
                        // pictures the next page is also treated as first.
                        boolean first = images.isEmpty();
                        images.addAll(list);
                        if (first) {
                            view.showImages(list, count);
                        } else {
                            view.appendImages(list);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed later page is stepped back only while its type is still
                        // selected and no newer request has moved page.
                        if (type == selected && page == requested && requested > 1) {
                            page--;
                        }
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public int getTypeCount() {
        return types.size();
    }

    /** Saves the picture to the public Pictures folder, asking for storage permission first if needed. */
    @Override
    public void saveImage(final AppCompatActivity activity, String url) {
        // Without permission it only asks for it and returns; the save has to be started again
        // once permission is granted.
        if (!PermissionUtil.checkStoragePermission(activity)) {
            PermissionUtil.requestStoragePermission(activity);
            return;
        }
        // Only applySchedulers is used, since the saver emits a File, not a server envelope.
        ImageSaver.saveImage(url, activity).compose(RxHelper.<File>applySchedulers())
                .subscribe(new RxSubscribe<File>() {
                    @Override
                    protected void _onNext(File file) {
                        ToastUtil.showToast(activity, "下载成功：请到相册查看");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(activity, message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void setPagerAdapter(CarImageActivity.CarImagePagerAdapter adapter, ArrayList<CarImageType> types) {
        pagerAdapter = adapter;
        // The given types go to the adapter; this presenter's own list is not changed.
        adapter.setTypes(types);
    }

    @Override
    public CarImageActivity.CarImagePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public String getTypeName(int index) {
        // A type with num 12 gives its name followed by "(12)".
        return types.get(index).getCategoryName() + "(" + types.get(index).getNum() + ")";
    }

    @Override
    public String getImageTitle(int index) {
        // Indexes run across all loaded pages of the selected type.
        return images.get(index).getCarName();
    }

    @Override
    public String getImageUrl(int index) {
        return images.get(index).getBigpic();
    }

    @Override
    public boolean isImageSelected(int index) {
        return index == selected;
    }
}
