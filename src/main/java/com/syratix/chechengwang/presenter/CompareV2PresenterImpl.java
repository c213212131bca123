/*
 * Keeps the ordered list of car ids being compared and turns any two of them into a
 * CompareV2ViewEntity for the view. setCarIds fetches parameters for every id to build the name
 * list. loadCompare then fetches parameters for one pair again, together with each car's review
 * head, and hands the zipped result to compare. The swap and remove calls keep the id list and the
 * car list index-aligned, and getCarAt reads the car list built by the last successful setCarIds.
 * Every network call goes into one CompositeSubscription, so refresh can cancel them all at once.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.CompareV2Contract;
import com.syratix.chechengwang.bean.CompareModelV2;
import com.syratix.chechengwang.bean.CompareV2ViewEntity;
import com.syratix.chechengwang.bean.request.WOMHeadByCarTypeReq;
import com.syratix.chechengwang.bean.response.CarParamsResp;
import com.syratix.chechengwang.bean.response.WordOfMouthHeadResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.repository.WordOfMouthService;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * The side-by-side comparison: the cars come from their parameters, and each visible pair is compared
 * on prices, on the parameters in which the two differ and on each car's review head.
 */
public class CompareV2PresenterImpl implements CompareV2Contract.CompareV2Presenter {
    private CompareV2Contract.CompareV2View view;
    private CompareCarRepository repository = new CompareCarRepository();
    private WordOfMouthService koubeiService = new WordOfMouthService();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The ids in display order; loadCompare's start and end index into it, and getCarIdList hands
     * out this very list rather than a copy.
     */
    private ArrayList<String> carIds = new ArrayList<>();
    /**
     * Id and name of each car, rebuilt in the order the parameter response lists the cars on each
     * successful setCarIds.
     */
    private ArrayList<CompareModelV2.CarsBean> cars = new ArrayList<>();
    /**
     * The last entity shown, kept for getViewEntity; it is null until the first loadCompare
     * succeeds.
     */
    private CompareV2ViewEntity viewEntity;

    public CompareV2PresenterImpl(CompareV2Contract.CompareV2View view) {
        this.view = view;
    }

    /**
     * Null or empty gives "--" and anything else gets "万" appended, so "12.98" becomes "12.98万".
     */
    private static String price(String p) {
        return p == null || p.isEmpty() ? "--" : p + "万";
    }

    /**
     * The model's review head as the review screens load it: the average score and the newest
     * review's first section; null for no model or a model without reviews.
     */
    private Observable<CompareModelV2.KoubeiBean> koubei(String carId) {
        // A missing right-hand car still has to emit one item, because Observable.zip in
        // loadCompare waits for an item from every source.
        if (carId == null) {
            return Observable.just(null);
        }
        return koubeiService.getWomHeadByCarType(new WOMHeadByCarTypeReq(carId)).compose(RxHelper.<WordOfMouthHeadResp>handleResult())
                .map(new Func1<WordOfMouthHeadResp, CompareModelV2.KoubeiBean>() {
                    @Override
                    public CompareModelV2.KoubeiBean call(WordOfMouthHeadResp head) {
                        // No reviews means no head to show, so that side of the entity's koubei is
                        // null rather than an empty bean.
                        if (CheckUtil.isCollectionEmpty(head.getKoubei())) {
                            return null;
                        }
                        CompareModelV2.KoubeiBean koubei = new CompareModelV2.KoubeiBean();
                        // kb_average arrives as text; text that is not a number throws here, and
                        // the error ends the zip in loadCompare.
                        koubei.setStar(Double.parseDouble(head.getKb_average()));
                        List<WordOfMouthHeadResp.KoubeiBean.ContentBean> content = head.getKoubei().get(0).getContent();
                        // Only the first section of the first review is kept; a review with no
                        // sections gives an empty text.
                        koubei.setScontent(CheckUtil.isCollectionEmpty(content) ? "" : content.get(0).getCate_content());
                        return koubei;
                    }
                });
    }

    /**
     * right and rightKoubei are null when only one car is left to show.
     */
    static CompareV2ViewEntity compare(CarParamsResp.DataBean left, CarParamsResp.DataBean right,
                                       CompareModelV2.KoubeiBean leftKoubei, CompareModelV2.KoubeiBean rightKoubei) {
        // The left prices are always filled; with no right car the diff lists stay empty, so the
        // view gets empty lists rather than null.
        CompareV2ViewEntity e = new CompareV2ViewEntity();
        e.setLeftGuidePrice(price(left.getCar_info().getFactory_price()));
        e.setLeftTotalPrice(price(left.getCar_info().getReference_price()));
        ArrayList<CompareV2ViewEntity.CompareDiffNum> nums = new ArrayList<>();
        ArrayList<String> leftItems = new ArrayList<>(), rightItems = new ArrayList<>();
        if (right != null) {
            e.setRightGuidePrice(price(right.getCar_info().getFactory_price()));
            e.setRightTotalPrice(price(right.getCar_info().getReference_price()));
            // values gives, per parameter group, one string per parameter; r is indexed with l's
            // lengths, so both cars must yield arrays of the same shape.
            String[][] l = ComparePresenterImpl.values(left), r = ComparePresenterImpl.values(right);
            for (int i = 0; i < l.length; i++) {
                ArrayList<CompareV2ViewEntity.CompareDiffNumChild> children = new ArrayList<>();
                for (int j = 0; j < l[i].length; j++) {
                    // Row i of PARAMS holds the group title at column 1 and the parameter names at
                    // every second column from 3 on, so j = 0 reads column 3 and j = 2 reads
                    // column 7.
                    String name = ComparePresenterImpl.PARAMS[i][3 + 2 * j];
                    // Identical values are no difference and are dropped.
                    if (l[i][j].equals(r[i][j])) {
                        continue;
                    }
                    // A "●" on one side names an item rather than a value; if the left holds it
                    // the name joins the left list, otherwise the right list, and no value row is
                    // made.
                    if ("●".equals(l[i][j]) || "●".equals(r[i][j])) {
                        ("●".equals(l[i][j]) ? leftItems : rightItems).add(name);
                    } else {
                        children.add(new CompareV2ViewEntity.CompareDiffNumChild(name, l[i][j], r[i][j]));
                    }
                }
                // A group is listed only if at least one of its value parameters differs, so a
                // group where both cars match adds nothing.
                if (!children.isEmpty()) {
                    CompareV2ViewEntity.CompareDiffNum num = new CompareV2ViewEntity.CompareDiffNum();
                    num.setTitle(ComparePresenterImpl.PARAMS[i][1]);
                    num.setChildren(children);
                    nums.add(num);
                }
            }
        }
        e.setCompareDiffNums(nums);
        e.setCompareDiffString(new CompareV2ViewEntity.CompareDiffString(leftItems, rightItems));
        e.setKoubeiEntity(new CompareV2ViewEntity.KoubeiEntity(leftKoubei, rightKoubei));
        return e;
    }

    @Override
    public void setCarIds(ArrayList<String> ids) {
        // The list is copied, so later edits by the caller don't reach it; replaceCar passes
        // carIds itself and simply gets a fresh copy, and null gives an empty comparison.
        carIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        view.showLoading();
        subscriptions.add(repository.getCarParamsByModels(carIds).compose(RxHelper.<ArrayList<CarParamsResp.DataBean>>handleResult())
                .subscribe(new RxSubscribe<ArrayList<CarParamsResp.DataBean>>() {
                    @Override
                    protected void _onNext(ArrayList<CarParamsResp.DataBean> list) {
                        cars = new ArrayList<>();
                        for (CarParamsResp.DataBean d : list) {
                            CompareModelV2.CarsBean car = new CompareModelV2.CarsBean();
                            car.setCar_id(d.getCar_info().getCar_id());
                            car.setCar_name(d.getCar_info().getCar_name());
                            cars.add(car);
                        }
                        // The view gets its own copy, and the flag is true while fewer than
                        // MAX_MODELS cars are present; loading is hidden only by loadCompare's
                        // result or by an error.
                        view.showCars(new ArrayList<>(cars), cars.size() < ComparePresenterImpl.MAX_MODELS);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Compares the cars at start and end; an end past the last car leaves the right side empty.
     */
    @Override
    public void loadCompare(int start, int end) {
        // An out-of-range start does nothing, so an empty id list loads nothing.
        if (start < 0 || start >= carIds.size()) {
            return;
        }
        ArrayList<String> pair = new ArrayList<>(Arrays.asList(carIds.get(start)));
        // An end equal to start or out of range leaves one id, which compare treats as a single
        // car.
        if (end != start && end >= 0 && end < carIds.size()) {
            pair.add(carIds.get(end));
        }
        // The parameter call and both review heads run together; zip combines them once each has
        // emitted, and an error from any one of them goes to _onError.
        subscriptions.add(Observable.zip(repository.getCarParamsByModels(pair).compose(RxHelper.<ArrayList<CarParamsResp.DataBean>>handleResult()),
                koubei(pair.get(0)), koubei(pair.size() > 1 ? pair.get(1) : null),
                new Func3<ArrayList<CarParamsResp.DataBean>, CompareModelV2.KoubeiBean, CompareModelV2.KoubeiBean, CompareV2ViewEntity>() {
                    @Override
                    public CompareV2ViewEntity call(ArrayList<CarParamsResp.DataBean> list, CompareModelV2.KoubeiBean left, CompareModelV2.KoubeiBean right) {
                        // The first entry is taken as the left car, so the response must list the
                        // cars in request order and hold at least one.
                        return compare(list.get(0), list.size() > 1 ? list.get(1) : null, left, right);
                    }
                })
                .subscribe(new RxSubscribe<CompareV2ViewEntity>() {
                    @Override
                    protected void _onNext(CompareV2ViewEntity entity) {
                        viewEntity = entity;
                        view.hideLoading();
                        view.showCompareView(viewEntity);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Called as the screen goes: drops the calls still running.
     */
    @Override
    public void refresh() {
        // clear unsubscribes every call still running but leaves the composite usable, so later
        // loads can still be added.
        subscriptions.clear();
    }

    @Override
    public int getCarCount() {
        return carIds.size();
    }

    @Override
    public CompareV2ViewEntity getViewEntity() {
        return viewEntity;
    }

    @Override
    public void swapCars(int fromPosition, int toPosition) {
        // Both lists move together, so the id at a position and its name stay matched.
        Collections.swap(carIds, fromPosition, toPosition);
        Collections.swap(cars, fromPosition, toPosition);
    }

    @Override
    public CompareModelV2.CarsBean getCarAt(int position) {
        return cars.get(position);
    }

    @Override
    public void replaceCar(int position, int carId) {
        // The new id is stored as text and the whole list is reloaded, so the names come back from
        // the server.
        carIds.set(position, String.valueOf(carId));
        setCarIds(carIds);
    }

    @Override
    public void removeCar(int position) {
        // Removes at the same index in both lists to keep them aligned; nothing is reloaded.
        carIds.remove(position);
        cars.remove(position);
    }

    @Override
    public ArrayList<String> getCarIdList() {
        return carIds;
    }

    @Override
    public String getCarId(int position) {
        return carIds.get(position);
    }
}
