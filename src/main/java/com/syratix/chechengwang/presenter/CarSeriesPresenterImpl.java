/*
 * Loads one car series through CarRepository and turns it into a single ordered model list, which
 * selectYear() filters for the view. loadModels() cancels any running request first. showDetail()
 * then records the history, reads the favourite state, and flattens the on-sale, coming and
 * discontinued groups into models in that order. onSaleCount is the length of the on-sale prefix,
 * which getCarModel() and canCompare() rely on. toggleFavourite() and share() read detail and
 * cover, so both need a loaded series.
 */
package com.syratix.chechengwang.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.syratix.chechengwang.contract.CarModelContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.CarModelWrap;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserSeriesHistory;
import com.syratix.chechengwang.bean.response.CarSeriesDetailResp;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.view.dialog.ShareAlertView;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * The series page (CarRepository.getCarSeriesDetail): header, tags, related series, and one list of
 * models under "year + engine" headers, newest year first, then the coming ones, the discontinued
 * ones last. selectYear(0) shows them all. refresh() drops the running call. A loaded series is
 * recorded in the series browse history; following it is a series favourite (FavourManager).
 */
public class CarSeriesPresenterImpl implements CarModelContract.CarModelPresenter {
    private final CarModelContract.CarModelView view;
    private final String seriesId;
    private final CarRepository repository = new CarRepository();
    private final FavourManager favours = new FavourManager();
    private String cityId;
    /**
     * The one running detail request; refresh() unsubscribes it and loadModels() replaces it.
     */
    private Subscription subscription;
    private CarSeriesDetailResp detail;
    private String cover;
    /**
     * Rebuilt on every load: on-sale models, then coming ones, then discontinued ones.
     */
    private final ArrayList<CarModel> models = new ArrayList<>();
    private boolean favourite;
    private int onSaleCount;

    public CarSeriesPresenterImpl(CarModelContract.CarModelView view, String seriesId) {
        this.view = view;
        this.seriesId = seriesId;
    }

    @Override
    public void setLocation(Location location) {
        // Only the id is kept, and it takes effect on the next loadModels(); location must not be
        // null.
        cityId = location.getId();
    }

    @Override
    public void loadModels() {
        // Cancels the previous request, so an older response cannot overwrite a newer one.
        refresh();
        view.setLoading(true);
        subscription = repository.getCarSeriesDetail(seriesId, cityId)
                .compose(RxHelper.<CarSeriesDetailResp>handleResult())
                .subscribe(new RxSubscribe<CarSeriesDetailResp>() {
                    @Override
                    protected void _onNext(CarSeriesDetailResp resp) {
                        view.setLoading(false);
                        showDetail(resp);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.setLoading(false);
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showDetail(CarSeriesDetailResp resp) {
        detail = resp;
        cover = resp.getPicture() == null ? null : resp.getPicture().getBigpic();
        // Needs a numeric seriesId; insertOrReplace overwrites an existing row with the same key.
        App.getInstance().getDaoSession().getUserSeriesHistoryDao().insertOrReplace(new UserSeriesHistory(new Date(),
                Long.parseLong(seriesId), resp.getCarSeriesName(), cover, resp.getRecommendPrice()));
        // Blocks until the local favourite lookup returns; a non-null row means the series is
        // followed.
        favourite = favours.getSeriesFavour(Long.parseLong(seriesId)).toBlocking().single() != null;
        models.clear();
        List<CarModel> onSale = flatten(resp.getCarOnSale(), false), soon = flatten(resp.getCarComeSoon(), false),
                offSale = flatten(resp.getCarOffSale(), true);
        for (CarModel m : soon) {
            // Applied after flatten, so a coming model's title reads "即将上市 2020款 …".
            m.setTitle("即将上市 " + m.getTitle());
        }
        models.addAll(onSale);
        models.addAll(soon);
        models.addAll(offSale);
        onSaleCount = onSale.size();
        view.showTitle(resp.getCarSeriesName());
        view.showModelInfo(resp.getPicCount(), resp.getCarModelName(), resp.getCarSeriesName(), resp.getRecommendPrice(),
                resp.getEngine(), cover);
        view.showEvaluateTags(resp.getEvaluateTags());
        view.showBrands(resp.getRecommendSeries());
        view.setTabsEnabled(!onSale.isEmpty(), !soon.isEmpty(), !offSale.isEmpty());
        // The share button shows only when a share link exists, and the dealer button only when
        // hasDealer is 1. The second flag is always true and the last always false here.
        view.setButtonsVisible(!onSale.isEmpty(), true, !CheckUtil.isTextEmpty(resp.getShareLink()), resp.getHasDealer() == 1, false);
        view.setFavourite(favourite);
        // Starts with every year shown.
        selectYear(0);
    }

    /** The models of the groups, newest year first, each titled "year款 group title". */
    private static List<CarModel> flatten(List<CarModelWrap> wraps, boolean offSale) {
        List<CarModel> list = new ArrayList<>();
        if (wraps != null) {
            for (CarModelWrap wrap : wraps) {
                for (CarModel m : wrap.getCarModels()) {
                    m.setTitle(m.getYear() + "款 " + wrap.getTitle());
                    m.setOffSale(offSale);
                    list.add(m);
                }
            }
        }
        // Collections.sort is stable, so models of the same year keep their group order. b − a
        // puts newer years first, e.g. 2020 before 2019.
        Collections.sort(list, new Comparator<CarModel>() {
            @Override
            public int compare(CarModel a, CarModel b) {
                return b.getYear() - a.getYear();
            }
        });
        return list;
    }

    /**
     * Shows the models of one model year (0: all); each header row starts a new "year + engine" title.
     */
    @Override
    public void selectYear(int year) {
        ArrayList<CarModel> shown = new ArrayList<>();
        for (CarModel m : models) {
            if (year == 0 || m.getYear() == year) {
                // Example: tags A, A, B give top values true, false, true. A header row therefore
                // starts at the first model and at each change of tag.
                m.setTop(shown.isEmpty() || !m.getSuspensionTag().equals(shown.get(shown.size() - 1).getSuspensionTag()));
                shown.add(m);
            }
        }
        // The second argument is the size of the full list, not of the year's selection.
        view.showModels(shown, models.size());
    }

    /** Follows the series (adds it to the user's favourites) or, when followed, deletes that favourite. */
    @Override
    public void toggleFavourite() {
        if (favourite) {
            // Reads the stored row synchronously, because the delete needs both its local id and
            // its remote id.
            UserSeriesFavour stored = favours.getSeriesFavour(Long.parseLong(seriesId)).toBlocking().single();
            favours.deleteSeriesFavours(Collections.singletonList(stored.getId()), Collections.singletonList(stored.getRemoteId()));
            // Cleared at once without waiting on the delete; adding, below, flips the flag only in
            // _onNext.
            favourite = false;
            view.setFavourite(favourite);
            return;
        }
        // Sends name, guide price and image as key–value pairs after the type and id; detail must
        // already be loaded.
        favours.addFavour(FavourType.CAR_SERIES, seriesId, "name", detail.getCarSeriesName(), "zhidaoPrice", detail.getRecommendPrice(),
                "imgurl", cover)
                .subscribe(new RxSubscribe<FavourListResp>() {
                    @Override
                    protected void _onNext(FavourListResp resp) {
                        favourite = true;
                        view.setFavourite(favourite);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed add leaves favourite false and only shows a toast.
                        ToastUtil.showToast(App.getInstance(), message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** Shares the series' link through the share sheet, as the article page does. */
    @Override
    public void share(Context context) {
        ShareContent content = new ShareContent();
        content.setTitle(detail.getCarSeriesName());
        content.setText(detail.getCarSeriesName());
        content.setTitleUrl(detail.getShareLink());
        content.setImageUrl(cover);
        ShareAlertView share = new ShareAlertView();
        share.setShareContent(content);
        // The context must be a FragmentActivity, because the sheet is shown through its support
        // fragment manager.
        share.show(((FragmentActivity) context).getSupportFragmentManager(), "share");
    }

    @Override
    public boolean isSameModel(CarModel other) {
        // False whenever nothing is on sale; other must not be null.
        return getCarModel() != null && getCarModel().getId().equals(other.getId());
    }

    /** The model the page's ask-price button uses: the first model on sale, or null. */
    @Override
    public CarModel getCarModel() {
        // When onSaleCount > 0, models.get(0) is on sale, because on-sale models are added first.
        return onSaleCount == 0 ? null : models.get(0);
    }

    /** Whether the page has a model that can go into the compare basket. */
    @Override
    public boolean canCompare() {
        return getCarModel() != null;
    }

    @Override
    public String getSeriesName() {
        return detail == null ? "" : detail.getCarSeriesName();
    }

    @Override
    public void retry() {
        loadModels();
    }

    @Override
    public void refresh() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
