/*
 * Loads the menu tabs and, for the set category, a first page and later pages of articles.
 * refreshHome starts over at page 1 and puts a picture header first; loadMoreHome asks for the
 * page after the last one loaded and appends it. The page number moves only on success, so a
 * failed load-more asks for the same page again next time. setCategoryId must be called before any
 * article load.
 */
package com.syratix.chechengwang.presenter;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.contract.HomeContract;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.NormalItem;
import com.syratix.chechengwang.bean.response.HomeIndexResp;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.HomeRepository;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;

/**
 * Loads the articles of one home category page by page; the menu is kept under "condition" for
 * ConditionPopup.
 */
public class HomePresenterImpl implements HomeContract.HomePresenter {
    private HomeContract.HomeView view;
    private HomeRepository repository = new HomeRepository();
    private String categoryId;
    /**
     * The last page shown; a successful refresh sets it back to 1 and each successful load-more
     * adds one.
     */
    private int page = 1;

    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void loadHomeTabs() {
        repository.getHomeTabs().compose(RxHelper.<HomeTabResp>handleResult())
                .subscribe(new RxSubscribe<HomeTabResp>() {
                    @Override
                    protected void _onNext(HomeTabResp resp) {
                        // The whole response is stored, not only the menu.
                        Hawk.put("condition", resp);
                        view.showHomeTabs(resp.getMenu());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void loadHome() {
        // Only this path shows the loading view; refresh and refreshHome reload without it, and
        // both result paths of refreshHome hide it.
        view.showLoading();
        refreshHome();
    }

    @Override
    public void refreshHome() {
        repository.getHomeCategoryList(categoryId).compose(RxHelper.<HomeIndexResp>handleResult())
                .subscribe(new RxSubscribe<HomeIndexResp>() {
                    @Override
                    protected void _onNext(HomeIndexResp resp) {
                        // Reset on success only, so a failed refresh keeps the old page count for
                        // load-more.
                        page = 1;
                        ArrayList<HomeItem> items = new ArrayList<>();
                        // A non-empty picShow becomes one header item ahead of the articles.
                        if (!CheckUtil.isCollectionEmpty(resp.getPicShow())) {
                            items.add(new HomeItem(resp.getPicShow()));
                        }
                        items.addAll(toItems(resp));
                        view.hideLoading();
                        view.onRefreshDone();
                        view.showHomeItems(items);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.onRefreshDone();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void loadMoreHome() {
        // Asks for page + 1, so with page 1 shown the call asks for page 2.
        repository.getHomeCategoryMore(categoryId, page + 1).compose(RxHelper.<HomeIndexResp>handleResult())
                .subscribe(new RxSubscribe<HomeIndexResp>() {
                    @Override
                    protected void _onNext(HomeIndexResp resp) {
                        // Advanced only after the page arrived.
                        page++;
                        view.appendHomeItems(toItems(resp));
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void refresh() {
        refreshHome();
    }

    private ArrayList<HomeItem> toItems(HomeIndexResp resp) {
        ArrayList<HomeItem> items = new ArrayList<>();
        // A missing list gives no items, so an appended page may be empty.
        if (resp.getNormalItems() != null) {
            for (NormalItem item : resp.getNormalItems()) {
                items.add(new HomeItem(item));
            }
        }
        return items;
    }
}
