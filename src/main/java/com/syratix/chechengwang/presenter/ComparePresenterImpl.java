/*
 * One class serves two screens, chosen by the constructor. The basket list uses modelView and
 * models, and the parameter comparison uses compareView and carIds. The basket side reloads its
 * list from CompareCarRepository after each add, and keeps selection and edit state in memory. The
 * comparison side fetches parameters for carIds and turns each car's confs into a JSON tree read
 * by the keys in PARAMS. It then transposes the per-car values into one row per parameter.
 */
package com.syratix.chechengwang.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syratix.chechengwang.contract.CompareCarModelContract;
import com.syratix.chechengwang.contract.CompareContract;
import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.response.CarParamsResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.view.activity.CompareActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The compare basket (CompareCarModelContract, over CompareCarRepository's table) and the parameter
 * comparison (CompareContract) of the cars whose ids it is given.
 */
public class ComparePresenterImpl implements CompareCarModelContract.CompareCarModelPresenter, CompareContract.ComparePresenter {
    /**
     * The cap applies to both the basket (addCompareModel) and the comparison (canAddCar).
     */
    public static final int MAX_MODELS = 8;

    /**
     * Per section: its JSON key and title, then pairs of parameter key and label.
     */
    static final String[][] PARAMS = {
            {"conf_basic", "基本参数", "PRICE", "厂商指导价", "FACTORY_NAME", "厂商", "ENGINE", "发动机", "GEARBOX", "变速箱", "BODY_STRUCTURE", "车身结构", "LWH", "长*宽*高(mm)"},
            {"conf_engine", "发动机", "ENGINE_CAPACITY_LITRE", "排量(L)", "ENGINE_AI_FORM", "进气形式", "ENGINE_FUEL_TYPE", "燃料形式"},
            {"conf_gearbox", "变速箱", "GEAR_BOX_TYPE", "变速箱类型"},
            {"conf_chassis", "底盘转向", "DRIVING_MODE", "驱动方式"},
            {"conf_body", "车身", "ZWS", "座位数(个)"},
            {"conf_outside", "外部配置", "ELEC_SKY", "电动天窗"},
            {"conf_in", "内部配置", "REV_VIDEO", "倒车视频影像"}};

    private CompareCarModelContract.CompareCarModelView modelView;
    private CompareContract.CompareView compareView;
    private CompareCarRepository repository = new CompareCarRepository();
    private ArrayList<CompareCarModelEntity> models = new ArrayList<>();
    private boolean editing;
    /**
     * Ids as strings in column order; removeCar indexes into this list.
     */
    private ArrayList<String> carIds = new ArrayList<>();

    public ComparePresenterImpl(CompareCarModelContract.CompareCarModelView view) {
        this.modelView = view;
    }

    public ComparePresenterImpl(CompareContract.CompareView view) {
        this.compareView = view;
    }

    /**
     * One car's values in PARAMS order; a missing value is "-".
     */
    static String[][] values(CarParamsResp.DataBean car) {
        // Converting confs through Gson lets sections and keys be looked up by their JSON names; a
        // car without confs gets "-" everywhere.
        JsonObject confs = car.getConfs() == null ? new JsonObject() : new Gson().toJsonTree(car.getConfs()).getAsJsonObject();
        String[][] v = new String[PARAMS.length][];
        for (int i = 0; i < PARAMS.length; i++) {
            JsonObject section = confs.getAsJsonObject(PARAMS[i][0]);
            // Each PARAMS row holds a key, a title, then key–label pairs, so a row of length 14
            // has 6 parameters. Key j sits at 2 + 2j and its label at 3 + 2j.
            v[i] = new String[PARAMS[i].length / 2 - 1];
            for (int j = 0; j < v[i].length; j++) {
                JsonElement e = section == null ? null : section.get(PARAMS[i][2 + 2 * j]);
                // A missing value, a JSON null and an empty string all become "-".
                v[i][j] = e == null || e.isJsonNull() || e.getAsString().isEmpty() ? "-" : e.getAsString();
            }
        }
        return v;
    }

    @Override
    public void refresh() {
        // Only the view given to the constructor is non-null, so that view decides which side
        // reloads.
        if (compareView != null) {
            loadCompareCars();
        } else {
            loadModels();
        }
    }

    @Override
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (CompareCarModelEntity m : getSelectedModels()) {
            ids.add(String.valueOf(m.getId()));
        }
        return ids;
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void updateSelected(CompareCarModelEntity carModel, boolean save) {
        // Toggles rather than sets, so each call flips the box; save also stores the new state.
        carModel.setSelected(!carModel.isSelected());
        if (save) {
            repository.saveCompareCar(carModel);
        }
        modelView.refreshView();
    }

    @Override
    public void loadModels() {
        repository.loadCompareCars().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<CompareCarModelEntity>>() {
            @Override
            public void call(List<CompareCarModelEntity> list) {
                // Replaces the whole list with new entity objects from storage.
                models = new ArrayList<>(list);
                modelView.showModels(models);
                // Edit mode carries over across a reload.
                if (editing) {
                    modelView.showEditMode();
                } else {
                    modelView.hideEditMode();
                }
                modelView.refreshView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                modelView.showError(e.getMessage());
            }
        });
    }

    @Override
    public boolean isAllSelected() {
        // An empty basket never counts as all selected.
        return !models.isEmpty() && getSelectedModels().size() == models.size();
    }

    @Override
    public void toggleSelectAll() {
        // Example: with 2 of 3 selected, select is true and all three become selected; with all 3
        // selected, every box clears.
        boolean select = !isAllSelected();
        for (CompareCarModelEntity m : models) {
            m.setSelected(select);
        }
        modelView.refreshView();
    }

    @Override
    public void cancel() {
        if (editing) {
            editing = false;
            modelView.hideEditMode();
            modelView.refreshView();
        } else {
            // Outside edit mode, cancel only notifies the view.
            modelView.notifyDataChanged();
        }
    }

    @Override
    public void startEdit() {
        editing = true;
        modelView.showEditMode();
        modelView.refreshView();
    }

    @Override
    public void deleteSelected() {
        ArrayList<CompareCarModelEntity> selected = getSelectedModels();
        ArrayList<Long> ids = new ArrayList<>();
        for (CompareCarModelEntity m : selected) {
            ids.add(m.getId());
        }
        // Rows leave storage first, then memory; deleting the last one also leaves edit mode
        // through cancel().
        repository.deleteCompareCars(ids);
        models.removeAll(selected);
        if (models.isEmpty()) {
            cancel();
        } else {
            modelView.refreshView();
        }
    }

    /**
     * Refused once the basket holds MAX_MODELS other models; the same id replaces its row.
     */
    @Override
    public void addCompareModel(Long carId, String carName, String seriesName, boolean isAttent) {
        boolean present = false;
        for (CompareCarModelEntity m : models) {
            // present records whether carId is already in the basket. Example: with 8 models, an
            // id already present passes and a new id is refused; a null carId is always refused.
            present |= carId != null && m.getId() == carId;
        }
        if (carId == null || !present && models.size() >= MAX_MODELS) {
            modelView.showError("最多添加8个车型");
            return;
        }
        repository.addCompareCar(carId, carName, seriesName);
        // Reloads from storage so that models matches the table.
        loadModels();
    }

    @Override
    public ArrayList<CompareCarModelEntity> getSelectedModels() {
        ArrayList<CompareCarModelEntity> selected = new ArrayList<>();
        for (CompareCarModelEntity m : models) {
            if (m.isSelected()) {
                selected.add(m);
            }
        }
        return selected;
    }

    @Override
    public ArrayList<CompareCarModelEntity> getAllModels() {
        return models;
    }

    @Override
    public void loadCompareCars() {
        if (carIds.isEmpty()) {
            compareView.clearView();
            return;
        }
        compareView.showLoading();
        repository.getCarParamsByModels(carIds).compose(RxHelper.<ArrayList<CarParamsResp.DataBean>>handleResult())
                .subscribe(new RxSubscribe<ArrayList<CarParamsResp.DataBean>>() {
                    @Override
                    protected void _onNext(ArrayList<CarParamsResp.DataBean> cars) {
                        // The comparison is built before the loading indicator is hidden.
                        showCompare(cars);
                        compareView.hideLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        compareView.hideLoading();
                        compareView.showError(message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showCompare(ArrayList<CarParamsResp.DataBean> cars) {
        StringBuilder names = new StringBuilder();
        ArrayList<String[][]> values = new ArrayList<>();
        for (CarParamsResp.DataBean car : cars) {
            // Names are joined with " / ", e.g. "A / B"; a car without info adds an empty name.
            names.append(names.length() == 0 ? "" : " / ").append(car.getCar_info() == null ? "" : car.getCar_info().getCar_name());
            values.add(values(car));
        }
        ArrayList<CompareActivity.CompareCategory> categories = new ArrayList<>();
        ArrayList<ArrayList<CompareActivity.CompareItem>> items = new ArrayList<>();
        // Transposes the values: they are indexed by car, section and parameter, and items comes
        // out indexed by section, parameter and car.
        for (int i = 0; i < PARAMS.length; i++) {
            categories.add(new CompareActivity.CompareCategory(PARAMS[i][1]));
            ArrayList<CompareActivity.CompareItem> rows = new ArrayList<>();
            for (int j = 0; j < PARAMS[i].length / 2 - 1; j++) {
                ArrayList<String> row = new ArrayList<>();
                for (String[][] v : values) {
                    row.add(v[i][j]);
                }
                rows.add(new CompareActivity.CompareItem(PARAMS[i][3 + 2 * j], row));
            }
            items.add(rows);
        }
        compareView.showCarName(names.toString());
        compareView.showCompareGroups(categories);
        compareView.showCompareItems(items, true);
    }

    @Override
    public void setCarIds(ArrayList<String> ids) {
        // Copied, so later changes to the caller's list don't alter the columns; null means no
        // cars.
        carIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        loadCompareCars();
    }

    @Override
    public void clearCompareCars() {
        carIds.clear();
        compareView.clearView();
    }

    @Override
    public boolean isEmpty() {
        return carIds.isEmpty();
    }

    @Override
    public ArrayList<String> getCarIds() {
        return carIds;
    }

    @Override
    public boolean canAddCar() {
        // Example: with 8 ids, no more cars can be added.
        return carIds.size() < MAX_MODELS;
    }

    @Override
    public void removeCar(int current) {
        // remove(int) removes by position, not by value, and throws if current is out of range.
        carIds.remove(current);
        loadCompareCars();
    }
}
