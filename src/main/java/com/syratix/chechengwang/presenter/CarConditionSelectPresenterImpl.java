/*
 * Holds the price, brands and condition map, rebuilds the removable-item list from them, and
 * reloads results from page 1 after each change. selectItem, selectRange, clearSelection and
 * applyFilter all end in loadSelection, so any edit both redraws the items and restarts paging,
 * while loadMore only adds the next page. setConditions and setBrands store their argument without
 * loading, so loadSelection must follow them. CarConditionPresenterImpl also uses
 * buildConditionMap, so both screens send the same request form.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.CarConditionSelectContract;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.CarConditionSelected;
import com.syratix.chechengwang.bean.FindCarByGroup;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chosen price, brands and conditions of the find-car screen, shown as removable items, and the
 * series that meet them (page by page).
 */
public class CarConditionSelectPresenterImpl implements CarConditionSelectContract.CarConditionSelectPresenter {
    private CarConditionSelectContract.CarConditionSelectView view;
    private CarRepository repository = new CarRepository();
    private CarConditionPrice price;
    private ArrayList<Brand> brands = new ArrayList<>();
    private HashMap<String, ArrayList<CarCondition>> conditions = new HashMap<>();
    /**
     * The last page requested, not the last received; loadPage's error handler steps it back.
     */
    private int page = 1;

    public CarConditionSelectPresenterImpl(CarConditionSelectContract.CarConditionSelectView view) {
        this.view = view;
    }

    /**
     * Request form of a choice: each condition key gives the indexes of its checked conditions,
     * "pinpai" the brand ids and "price" [min, max].
     */
    public static HashMap<String, ArrayList<String>> buildConditionMap(Map<String, ? extends List<CarCondition>> conditions,
                                                                       CarConditionPrice price, List<Brand> brands) {
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        if (conditions != null) {
            for (Map.Entry<String, ? extends List<CarCondition>> e : conditions.entrySet()) {
                ArrayList<String> values = new ArrayList<>();
                // For example "level" with indexes 2 and 5 gives ["2", "5"], and a key whose list
                // is empty is left out.
                for (CarCondition c : e.getValue()) {
                    values.add(String.valueOf(c.getIndex()));
                }
                if (!values.isEmpty()) {
                    map.put(e.getKey(), values);
                }
            }
        }
        if (brands != null && !brands.isEmpty()) {
            ArrayList<String> ids = new ArrayList<>();
            for (Brand b : brands) {
                ids.add(b.getId());
            }
            map.put("pinpai", ids);
        }
        if (price != null) {
            // A min of 5 and a max of 10 give ["5", "10"]; the copy makes the list resizable,
            // unlike Arrays.asList.
            map.put("price", new ArrayList<>(Arrays.asList(String.valueOf(price.getMinPrice()), String.valueOf(price.getMaxPrice()))));
        }
        return map;
    }

    @Override
    public void loadSelection() {
        // Items are ordered price first, then brands, then conditions in HashMap iteration order,
        // which is unspecified.
        ArrayList<CarConditionSelected> items = new ArrayList<>();
        if (price != null) {
            CarConditionSelected<CarConditionPrice> item = new CarConditionSelected<>();
            item.setType(CarConditionSelected.TYPE_PRICE);
            item.setCondition(price);
            item.setShowInfo(price.toString());
            items.add(item);
        }
        for (Brand b : brands) {
            CarConditionSelected<Brand> item = new CarConditionSelected<>();
            item.setType(CarConditionSelected.TYPE_BRAND);
            item.setCondition(b);
            item.setShowInfo(b.getName());
            items.add(item);
        }
        for (ArrayList<CarCondition> list : conditions.values()) {
            for (CarCondition c : list) {
                CarConditionSelected<CarCondition> item = new CarConditionSelected<>();
                item.setType(CarConditionSelected.TYPE_MORE);
                item.setCondition(c);
                item.setShowInfo(c.getValue());
                items.add(item);
            }
        }
        view.showSelectedItems(items);
        page = 1;
        loadPage();
    }

    public void loadMore() {
        page++;
        loadPage();
    }

    private void loadPage() {
        final int requested = page;
        // Copied into an Object-valued map so the integer page can sit beside the string lists.
        HashMap<String, Object> params = new HashMap<String, Object>(buildConditionMap(conditions, price, brands));
        params.put("page", requested);
        view.showLoading();
        repository.getFindCarResult(params).compose(RxHelper.<FindCarByGroup>handleResult())
                .subscribe(new RxSubscribe<FindCarByGroup>() {
                    @Override
                    protected void _onNext(FindCarByGroup result) {
                        view.hideLoading();
                        List<Brand> list = result.getBrands() == null ? new ArrayList<Brand>() : result.getBrands();
                        if (requested == 1) {
                            view.showBrands(list);
                        } else {
                            view.appendBrands(list);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed later page steps page back, so the next loadMore asks for it
                        // again: page 3 fails, page returns to 2, and loadMore requests 3. If a
                        // newer request has already changed page, it is left alone.
                        if (requested > 1 && page == requested) {
                            page = requested - 1;
                        }
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void selectItem(CarConditionSelected item) {
        if (item.getType() == CarConditionSelected.TYPE_PRICE) {
            price = null;
        } else if (item.getType() == CarConditionSelected.TYPE_BRAND) {
            // List.remove uses equals and removes only the first matching brand.
            brands.remove(item.getCondition());
        } else {
            CarCondition c = (CarCondition) item.getCondition();
            ArrayList<CarCondition> list = conditions.get(c.getKey());
            if (list != null) {
                list.remove(c);
                if (list.isEmpty()) {
                    conditions.remove(c.getKey());
                }
            }
        }
        loadSelection();
    }

    @Override
    public void selectRange(int minId, int maxId) {
        // The two ids are stored as min and max with no check of their order.
        price = new CarConditionPrice(minId, maxId);
        loadSelection();
    }

    @Override
    public CarConditionPrice getPrice() {
        return price;
    }

    @Override
    public HashMap<String, ArrayList<CarCondition>> getConditions() {
        return conditions;
    }

    @Override
    public ArrayList<Brand> getBrands() {
        return brands;
    }

    @Override
    public void setConditions(HashMap<String, ArrayList<CarCondition>> conditions) {
        this.conditions = conditions == null ? new HashMap<String, ArrayList<CarCondition>>() : conditions;
    }

    @Override
    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands == null ? new ArrayList<Brand>() : brands;
    }

    @Override
    public void clearSelection() {
        price = null;
        // Fresh collections are made instead of calling clear(), so lists and maps handed out
        // earlier by the getters keep their contents.
        brands = new ArrayList<>();
        conditions = new HashMap<>();
        loadSelection();
    }

    @Override
    public void applyFilter(CarConditionPrice price, HashMap<String, ArrayList<CarCondition>> map) {
        this.price = price;
        setConditions(map);
        loadSelection();
    }
}
