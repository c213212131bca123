/*
 * Shows one dealer's models for a car series. initView reads the series, model and dealer ids from
 * the intent, adds or reuses an AgencyModelFragment as the view, and loads through
 * AgencyRepository. Each response is kept in modelResp and passed to the fragment's three show
 * methods. The fragment reads it back through getAgencyModel and can call loadAgencyModel to open
 * CarListDialog. Picking a car in the dialog posts a CarModelEvent on EventBus, and the activity
 * takes it only while resumed and reloads with the new model id.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.bean.response.AgencyModelResp;
import com.syratix.chechengwang.contract.AgencyModelContract;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.CarListAdapter2;
import com.syratix.chechengwang.view.fragment.AgencyModelFragment;
import com.syratix.commonlib.headersrecyclerview.StickyRecyclerHeadersDecoration;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.alertDialog.AlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgencyModelActivity extends BaseToolbarActivity implements AgencyModelContract.AgencyModelProvider {

    private String seriesId;
    private String modelId;
    private String agencyId;
    /**
     * Created in initView, so loadModels must not run before initView.
     */
    AgencyRepository repository;
    private AgencyModelResp modelResp;
    /**
     * The fragment is cast to this interface, so it must implement AgencyModelView.
     */
    AgencyModelContract.AgencyModelView modelView;

    private void showError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * 获取经销商车型列表
     *
     * @param agencyId   经销商id
     * @param seriesId   车系id
     * @param selectedId 选中车型的id
     */
    public void loadModels(String agencyId, String seriesId, String selectedId) {
        // bindToLifecycle ties the request to this activity's lifecycle. A successful result goes
        // to onModelLoaded, and an error message goes to a toast.
        repository.getAgencyModelDetail(agencyId, seriesId, selectedId).compose(this.bindToLifecycle()).compose(RxHelper.<AgencyModelResp>handleResult())
                .subscribe(new RxSubscribe<AgencyModelResp>() {
                    @Override
                    protected void _onError(String message) {
                        showError(message);
                    }

                    @Override
                    protected void _onNext(AgencyModelResp agencyModelResp) {
                        onModelLoaded(agencyModelResp);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    protected void onModelLoaded(AgencyModelResp resp) {
        // The response is stored before the show calls, so a fragment that calls getAgencyModel
        // during them gets the new data.
        this.modelResp = resp;
        modelView.showAgencyIntro(resp);
        modelView.showAgencyBrief(resp);
        modelView.showAgencyModel(resp);
    }

    @Override
    public AgencyModelResp getAgencyModel() {
        return modelResp;
    }


    @Override
    public void loadAgencyModel() {
        // Does nothing until the first response has arrived.
        if (modelResp != null) {
            ArrayList<AgencyModelResp.CarinfoBean.CarlistBean> carList = new ArrayList<>();
            // Flattens the grouped cars into one list and tags each car with its group title.
            // Groups A (2 cars) and B (1 car) give 3 items titled A, A, B. The cars held in
            // modelResp are changed in place.
            for (AgencyModelResp.CarinfoBean carinfo : modelResp.getCarinfo()) {
                for (AgencyModelResp.CarinfoBean.CarlistBean car : carinfo.getCarlist()) {
                    car.setBelongTitle(carinfo.getTitle());
                    carList.add(car);
                }
            }
            CarListDialog.newInstance(carList, agencyId).show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void initView() {
        repository = new AgencyRepository();
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("car_series_id");
        modelId = intent.getStringExtra("car_model_id");
        agencyId = intent.getStringExtra("car_agency_id");
        // Reusing the fragment by tag keeps a recreated activity from adding a second copy.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = AgencyModelFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_parent, fragment, "fragment").commit();
        }
        modelView = (AgencyModelContract.AgencyModelView) fragment;
        modelView.setProvider(this);
        // The first load uses the model id from the intent.
        loadModels(agencyId, seriesId, modelId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CarModelEvent event) {
        modelId = event.getCarModelId();
        loadModels(agencyId, seriesId, modelId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration lasts only from onResume to onPause, so events posted while paused are not
        // received here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Carries the car id picked in CarListDialog to the activity.
     */
    public static class CarModelEvent {
        private String carModelId;

        public CarModelEvent(String carModelId) {
            this.carModelId = carModelId;
        }

        public String getCarModelId() {
            return carModelId;
        }
    }

    /**
     * Keeps the car list and dealer id in its arguments bundle and builds the list from them in
     * bindContent.
     */
    public static class CarListDialog extends AlertDialog {

        public static CarListDialog newInstance(ArrayList<AgencyModelResp.CarinfoBean.CarlistBean> list, String agencyId) {
            CarListDialog dialog = new CarListDialog();
            Bundle bundle = new Bundle();
            // The list goes into the bundle as Serializable, so every element must be serializable
            // too.
            bundle.putSerializable("data", list);
            bundle.putString("agencyId", agencyId);
            dialog.setArguments(bundle);
            return dialog;
        }

        @Override
        public int getContentLayoutId() {
            return R.layout.layout_agency_model_list;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bindContent(ViewGroup contentView) {
            Bundle bundle = getArguments();
            ArrayList<AgencyModelResp.CarinfoBean.CarlistBean> list = new ArrayList<>();
            // When there are no arguments, the dialog shows an empty list.
            if (bundle != null) {
                list = (ArrayList<AgencyModelResp.CarinfoBean.CarlistBean>) bundle.getSerializable("data");
            }
            final CarListAdapter2 adapter = new CarListAdapter2(list);
            final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(DividerFactory.createDefaultDivider(contentView.getContext()));
            final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            // Posted to run after the first layout, so the decorations and sticky headers are
            // measured again against rows that have been laid out.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.invalidateItemDecorations();
                    decoration.invalidateHeaders();
                }
            });
            recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AgencyModelResp.CarinfoBean.CarlistBean carlistBean = (AgencyModelResp.CarinfoBean.CarlistBean) adapter.getData().get(position);
                    CarModelEvent event = new CarModelEvent(carlistBean.getCarid());
                    EventBus.getDefault().post(event);
                    dismissWithAnim();
                }
            });
            recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                    switch (view.getId()) {
                        // Pushes clue id 55, then opens the low-price page with this car and the
                        // dealer id from the arguments. The car is read from the dialog's own
                        // adapter.
                        case R.id.btn_ask:
                            AppDataCache.pushClueId(55);
                            AgencyModelResp.CarinfoBean.CarlistBean carlistBean = (AgencyModelResp.CarinfoBean.CarlistBean) adapter.getData().get(position);
                            Intent intent = new Intent();
                            intent.putExtra("PARAM_CAR", new ParamCar(carlistBean.getCarid(), carlistBean.getCarname()));
                            intent.putExtra("PARAM_AGENCY_ID", getArguments().getString("agencyId"));
                            CommonUtil.jump(intent, recyclerView.getContext(), LowestPriceByAgencyActivity.class);
                            break;
                    }
                }
            });
        }
    }
}
