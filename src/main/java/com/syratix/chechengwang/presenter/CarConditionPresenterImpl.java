/*
 * Keeps the checked find-car conditions in a map from group key to list. Each freshly loaded
 * condition tree is marked against that map, so checks survive a reload. wrap orders the response
 * by GROUPS. selectCondition either opens a sub-list or toggles a leaf, while removeCondition and
 * showConditionMap edit or replace the map, and every change is echoed to the view as one flat
 * list. Matching goes by group key plus index, not object identity, so equal copies from another
 * screen still count as selected.
 */
package com.syratix.chechengwang.presenter;

import com.syratix.chechengwang.contract.CarConditionContract;
import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.CarCondition;
import com.syratix.chechengwang.bean.CarConditionFirstLevel;
import com.syratix.chechengwang.bean.CarConditionPrice;
import com.syratix.chechengwang.bean.CarConditionSecondLevel;
import com.syratix.chechengwang.bean.CarConditionWrap;
import com.syratix.chechengwang.bean.response.CarConditionResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The condition groups of the find-car screen (级别, 国别 ...): loads them, keeps the checked ones per
 * request key and gives them as request options together with the chosen brands and price.
 */
public class CarConditionPresenterImpl implements CarConditionContract.CarConditionPresenter {
    /**
     * Each pair is request key then display title; this order sets both the group order shown and
     * the order of all().
     */
    private static final String[][] GROUPS = {{"level", "级别"}, {"nation", "国别"}, {"csjg", "车身结构"},
            {"fuelType", "燃料类型"}, {"gearbox", "变速箱"}, {"capacity", "排量"}, {"drivingMode", "驱动方式"},
            {"zws", "座位数"}, {"aiForm", "进气形式"}, {"scfs", "生产方式"}, {"otherSearchs", "配置"}};

    private CarConditionContract.CarConditionView view;
    private CarRepository repository = new CarRepository();
    /**
     * A key is dropped when its last entry is removed, so an empty map means nothing is checked.
     */
    private HashMap<String, ArrayList<CarCondition>> selected = new HashMap<>();
    private ArrayList<Brand> brands;
    private CarConditionPrice price;

    public CarConditionPresenterImpl(CarConditionContract.CarConditionView view) {
        this.view = view;
    }

    @Override
    public void loadConditions() {
        view.showLoading();
        repository.getFindCarCondition().compose(RxHelper.<CarConditionResp>handleResult())
                .subscribe(new RxSubscribe<CarConditionResp>() {
                    @Override
                    protected void _onNext(CarConditionResp resp) {
                        view.hideLoading();
                        view.showConditions(wrap(resp));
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

    private ArrayList<CarConditionWrap> wrap(CarConditionResp resp) {
        // Groups are indexed by key so the loop below can follow GROUPS order rather than the
        // response's.
        Map<String, List<CarConditionFirstLevel>> lists = new HashMap<>();
        lists.put("level", resp.getLevel());
        lists.put("nation", resp.getNation());
        lists.put("csjg", resp.getCsjg());
        lists.put("fuelType", resp.getFuelType());
        lists.put("gearbox", resp.getGearbox());
        lists.put("capacity", resp.getCapacity());
        lists.put("drivingMode", resp.getDrivingMode());
        lists.put("zws", resp.getZws());
        lists.put("aiForm", resp.getAiForm());
        lists.put("scfs", resp.getScfs());
        lists.put("otherSearchs", resp.getOtherSearchs());
        ArrayList<CarConditionWrap> wraps = new ArrayList<>();
        for (String[] group : GROUPS) {
            List<CarConditionFirstLevel> list = lists.get(group[0]);
            // Null or empty groups are skipped, so the view may get fewer groups than GROUPS
            // lists.
            if (CheckUtil.isCollectionEmpty(list)) {
                continue;
            }
            for (CarConditionFirstLevel c : list) {
                // The key is stamped on each item here, and find and selectCondition depend on it,
                // so an item must pass through wrap before it can be selected.
                c.setKey(group[0]);
                c.setChecked(isSelected(c));
            }
            wraps.add(new CarConditionWrap(group[0], group[1], new ArrayList<>(list)));
        }
        return wraps;
    }

    /**
     * Returns the stored entry with the same key and index, which may be a different object from
     * the argument; index 3 under "level" matches any condition carrying that key and index.
     */
    private CarCondition find(CarCondition condition) {
        ArrayList<CarCondition> list = selected.get(condition.getKey());
        if (list != null) {
            for (CarCondition c : list) {
                if (c.getIndex() == condition.getIndex()) {
                    return c;
                }
            }
        }
        return null;
    }

    private boolean isSelected(CarCondition condition) {
        return find(condition) != null;
    }

    @Override
    public void selectCondition(CarCondition condition) {
        // A first-level item with children is never toggled itself; tapping it only opens its
        // children, whose checks come from the map.
        if (condition instanceof CarConditionFirstLevel && !CheckUtil.isCollectionEmpty(((CarConditionFirstLevel) condition).getList())) {
            showSecondLevel(((CarConditionFirstLevel) condition).getList());
            return;
        }
        // A second tap on a selected leaf unselects it.
        if (isSelected(condition)) {
            removeCondition(condition);
            return;
        }
        condition.setChecked(true);
        ArrayList<CarCondition> list = selected.get(condition.getKey());
        if (list == null) {
            selected.put(condition.getKey(), list = new ArrayList<>());
        }
        list.add(condition);
        view.showSelected(condition.getKey(), condition.getValue());
        view.showSelectedConditions(all());
    }

    private ArrayList<CarCondition> all() {
        ArrayList<CarCondition> list = new ArrayList<>();
        for (String[] group : GROUPS) {
            if (selected.containsKey(group[0])) {
                list.addAll(selected.get(group[0]));
            }
        }
        return list;
    }

    @Override
    public HashMap<String, ArrayList<CarCondition>> getSelectedConditions() {
        return selected;
    }

    @Override
    public HashMap<String, ArrayList<String>> getConditionOptions() {
        return CarConditionSelectPresenterImpl.buildConditionMap(selected, price, brands);
    }

    @Override
    public void showConditionMap(HashMap<String, ArrayList<CarCondition>> map) {
        // The given map is stored as is, so later edits here also change the caller's map.
        selected = map == null ? new HashMap<String, ArrayList<CarCondition>>() : map;
        view.resetView();
        view.showSelectedConditions(all());
    }

    @Override
    public void showSecondLevel(ArrayList<CarConditionSecondLevel> items) {
        for (CarConditionSecondLevel c : items) {
            c.setChecked(isSelected(c));
        }
        view.showSecondLevelList(items);
    }

    @Override
    public void removeCondition(CarCondition condition) {
        CarCondition c = find(condition);
        // Both the argument and the stored entry are unchecked, since they may be different
        // objects.
        condition.setChecked(false);
        if (c != null) {
            c.setChecked(false);
            selected.get(condition.getKey()).remove(c);
            if (selected.get(condition.getKey()).isEmpty()) {
                selected.remove(condition.getKey());
            }
        }
        view.showSelected(condition.getKey(), null);
        view.showSelectedConditions(all());
    }

    @Override
    public void showBrandsAndPrice(ArrayList<Brand> brands, CarConditionPrice price) {
        this.brands = brands;
        this.price = price;
    }

    @Override
    public boolean hasSelection() {
        // True if anything is chosen: a condition, a price, or at least one brand.
        return !selected.isEmpty() || price != null || !CheckUtil.isCollectionEmpty(brands);
    }
}
