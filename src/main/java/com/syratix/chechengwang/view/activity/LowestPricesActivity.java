/*
 * Shows a form that asks dealers for their lowest price on a car. The user picks a car type and a
 * city, ticks up to three dealers in a list, enters a name and phone number, and submits. initView
 * reads the car and optional dealer ids from the starting intent, fills the city from the
 * recent-city cache and the contact fields from the app cache, then calls loadAgencies. Its
 * response goes through loadLowestPrice, which fills the car type, image, dealer list and
 * preselection. Picking another car type (onActivityResult) or city (onNewIntent) reloads the
 * dealers, and submitInfo validates the form, sends the request and opens the success screen.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.Agency;
import com.syratix.chechengwang.bean.AgencyLowPrice;
import com.syratix.chechengwang.bean.CarType;
import com.syratix.chechengwang.bean.Contact;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.request.LowestPriceReq;
import com.syratix.chechengwang.bean.request.SubmitInfoReq;
import com.syratix.chechengwang.bean.response.AskPriceResp;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.util.image.options.DisplayOptions;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.AgencyAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.xw.repo.xedittext.XEditText;

import java.util.ArrayList;
import java.util.List;

public class LowestPricesActivity extends BaseToolbarActivity {

    @Bind(R.id.agency_show)
    RecyclerView mAgencyShow;
    @Bind(R.id.user_name)
    XEditText mUserName;
    @Bind(R.id.phone_num)
    XEditText mPhoneNum;
    @Bind(R.id.car_type)
    TextView mCarType;
    @Bind(R.id.parent)
    View mParent;
    @Bind(R.id.agency_tip)
    View mAgencyTip;
    @Bind(R.id.car_image)
    ImageView mCarImage;
    @Bind(R.id.city)
    TextView mCity;

    /**
     * Id of the current city, sent with both the dealer request and the ask-price request. It
     * stays null when no recent city is cached.
     */
    private String cityId;
    /**
     * Dealer id from the starting intent. When it is set, the dealer section is hidden and
     * submitInfo sends this id alone instead of the ticked dealers.
     */
    private String agencyId;
    private String carSeriesId;
    private String carModelId;
    /**
     * Car types from the last dealer response. They are handed to the car-type chooser, so this is
     * null until a response arrives.
     */
    private ArrayList<CarType> carTypes;
    private AgencyAdapter agencyAdapter;
    /**
     * Dealers the user has ticked. The preselection in loadLowestPrice and the tap handler in
     * initAgencyList both keep it at three or fewer.
     */
    private List<Agency> selectedAgencies = new ArrayList<>();
    /**
     * Image url from the starting intent. When it is empty, loadLowestPrice shows the first car
     * type's picture instead.
     */
    String imageUrl;


    /**
     * Removes the first entry equal to the given dealer. The break right after remove stops the
     * for-each loop from going on over a list it has just changed, which could throw
     * ConcurrentModificationException.
     */
    private void removeAgency(Agency agency) {
        for (Agency selected : selectedAgencies) {
            if (selected.equals(agency)) {
                selectedAgencies.remove(selected);
                break;
            }
        }
    }

    private void loadLowestPrice(AgencyLowPrice agencyLowPrice) {

        List<Agency> agencies = agencyLowPrice.getAgencies();

        // Clearing first means that a response with no dealers leaves nothing selected.
        selectedAgencies.clear();

        carTypes = agencyLowPrice.getCarTypes();
        // The car type label is filled only while it is empty, so a name from the intent or the
        // chooser is kept. When it is filled here, carModelId becomes the first type's id too.
        if (CheckUtil.isTextEmpty(mCarType.getText()) && !CheckUtil.isCollectionEmpty(carTypes)) {
            mCarType.setText(carTypes.get(0).getName());
            carModelId = carTypes.get(0).getId();
        }

        // An image from the intent is kept; only an empty url falls back to the first car type's
        // picture, with the same default placeholder.
        if (TextUtils.isEmpty(imageUrl) && !CheckUtil.isCollectionEmpty(carTypes)) {
            DisplayOptions dis = new DisplayOptions();
            dis.defaultImageResId = R.drawable.ic_default_160_120;
            ImageLoader.getInstance().displayImage(mCarImage, carTypes.get(0).getPicUrl(), dis);
        }

        // INVISIBLE hides the dealer hint for an empty or null list but keeps its space in the
        // layout.
        mAgencyTip.setVisibility(CheckUtil.isCollectionEmpty(agencyLowPrice.getAgencies()) ? View.INVISIBLE : View.VISIBLE);


        List<Agency> preselected;
        if (!CheckUtil.isCollectionEmpty(agencies)) {
            // Worked example: five dealers give subList(0, 3), which holds the first three. Two
            // dealers are all taken.
            if (agencies.size() < 3) {
                preselected = agencies;
            } else {
                // subList is a view over agencies, so it is copied into a new ArrayList before it
                // is kept as the selection.
                preselected = agencies.subList(0, 3);
            }
            for (Agency agency : preselected) {
                agency.setChecked(true);
            }

            selectedAgencies = new ArrayList<>(preselected);
        }

        // The adapter gets the same Agency objects whose checked flag was just set, so the
        // preselected rows show as ticked.
        agencyAdapter.setData(agencies);
    }

    /**
     * Empty messages are skipped, so a blank error text shows no toast.
     */
    private void showToast(String msg) {
        if (!CheckUtil.isTextEmpty(msg)) {
            ToastUtil.showToast(LowestPricesActivity.this, msg);
        }
    }


    /**
     * Builds the request from the model id when it is present, otherwise from the series id,
     * leaving the other id as an empty string. The current cityId goes with both. A result goes on
     * to loadLowestPrice, and an error message is shown as a toast.
     */
    private void loadAgencies(String carId, String carSeriesId) {

        // Stays null when both ids are empty.
        LowestPriceReq lowestPriceReq = null;
        if (!TextUtils.isEmpty(carId)) {
            lowestPriceReq = new LowestPriceReq("", carId, cityId);
        } else if (!TextUtils.isEmpty(carSeriesId)) {
            lowestPriceReq = new LowestPriceReq(carSeriesId, "", cityId);
        }

        // The typed handleResult step declares the item as AgencyLowPrice, which is why _onNext
        // can cast the Object back to that type.
        ApiManager.getCommonService().getAgenciesForLowestPrice(lowestPriceReq)
                .compose(RxHelper.<AgencyLowPrice>handleResult())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String message) {
                        showMessage(message);
                    }

                    @Override
                    protected void _onNext(Object object) {
                        AgencyLowPrice lowestPrice = (AgencyLowPrice) object;
                        handleLowestPrice(lowestPrice);
                    }

                    protected void handleLowestPrice(AgencyLowPrice lowestPrice) {
                        loadLowestPrice(lowestPrice);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void showMessage(String msg) {
        showToast(msg);
    }


    /**
     * Creates the dealer list with an empty adapter. Its tap handler toggles a dealer's check mark
     * and keeps selectedAgencies in step with it, so the flags on the rows and the list stay
     * matched.
     */
    private void initAgencyList() {
        agencyAdapter = new AgencyAdapter(null);

        mAgencyShow.setLayoutManager(new LinearLayoutManager(LowestPricesActivity.this));
        mAgencyShow.setAdapter(agencyAdapter);
        mAgencyShow.addItemDecoration(DividerFactory.createDividerWithResource(BMapManager.getContext(), R.drawable.shape_divider_normal_left_padding, false, false));

        mAgencyShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Agency agency = (Agency) agencyAdapter.getData().get(position);
                // Unticking clears the flag, redraws only that row, and drops the dealer from the
                // selection.
                if (agency.isChecked()) {
                    agency.setChecked(false);
                    agencyAdapter.notifyItemChanged(position);

                    removeAgency(agency);
                } else {

                    // A size above 2 means three dealers are already chosen. A fourth tap then
                    // only shows the limit message ("at most three dealers can be chosen"), and
                    // the row stays unticked.
                    if (selectedAgencies.size() > 2) {
                        showMessage("最多只能选择三个经销商");
                        return;
                    }


                    agency.setChecked(true);
                    agencyAdapter.notifyItemChanged(position);

                    // Matching is by id rather than by object, so a dealer whose id is already in
                    // the selection is not added a second time.
                    boolean repeated = false;
                    for (Agency selected : selectedAgencies) {
                        if (selected.getId().equals(agency.getId())) {
                            repeated = true;
                            break;
                        }
                    }

                    if (!repeated) {
                        selectedAgencies.add(agency);
                    }
                }

            }
        });
    }


    /**
     * Prefers the contact that was cached by the last submit to pass validation. Otherwise, for a
     * logged-in user, it fills only the phone field with the account's mobile number.
     */
    private void fillContactInfo() {
        Contact contact = AppDataCache.getLowPriceContact();
        if (null != contact) {
            mUserName.setText(contact.getName());
            mPhoneNum.setText(contact.getPhoneNum());
        } else if (UserService.isLoggedIn()) {
            mPhoneNum.setText(UserService.getUser().getMobile());
        }
    }


    /**
     * Validation stops at the first failure, in this order: empty name, empty phone, bad phone
     * format. Each failure shows a toast and sends nothing.
     */
    private void submitInfo() {
        final String userName = mUserName.getText().toString();
        final String phoneNum = mPhoneNum.getText().toString();

        if (CheckUtil.isTextEmpty(userName)) {
            showMessage("请填写您的姓名");
        } else if (CheckUtil.isTextEmpty(phoneNum)) {
            showMessage("请填写您的手机号码");
        } else if (!CheckUtil.isPhoneNum(phoneNum)) {
            showMessage("手机号码格式错误");
        } else {

            // The contact is cached before the request is sent, so it is prefilled next time even
            // if the request then fails.
            AppDataCache.setLowPriceContact(new Contact(userName, phoneNum));
            // The intent's single dealer wins. Otherwise the ticked dealers are used in list
            // order, for example ticking A and then C gives {A.id, C.id}. If neither is available,
            // an empty array is sent.
            String[] agencyIds;
            if (!CheckUtil.isTextEmpty(agencyId)) {
                agencyIds = new String[]{agencyId};
            } else if (!CheckUtil.isCollectionEmpty(selectedAgencies)) {
                List<String> temp = new ArrayList<String>();
                for (Agency agency : selectedAgencies) {
                    temp.add(agency.getId());
                }

                agencyIds = temp.toArray(new String[selectedAgencies.size()]);
            } else {
                agencyIds = new String[]{};
            }

            // The id read from the app cache goes into the request unchanged as its last argument.
            int id = AppDataCache.getAskButtonId();


            SubmitInfoReq req = new SubmitInfoReq(userName, phoneNum, carSeriesId, carModelId, cityId, agencyIds,id);
            // Copied into a final local so the anonymous subscriber below can read it.
            final String[] finalAgencyIds = agencyIds;
            ApiManager.getCommonService().askPrice(req)
                    .compose(RxHelper.<AskPriceResp>handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new RxSubscribe() {
                        @Override
                        protected void _onError(String message) {
                            showMessage(message);
                        }

                        @Override
                        protected void _onNext(Object object) {
                            AskPriceResp askPriceResp = (AskPriceResp) object;
                            handleAskPriceResult(askPriceResp);
                        }

                        // Passes the related cars, the dealer ids sent, the phone and the model id
                        // to the success screen. It then finishes, so going back does not return
                        // to this form.
                        protected void handleAskPriceResult(AskPriceResp askPriceResp) {
                            // Cast to ArrayList so the list can be put into the intent with
                            // putExtra.
                            ArrayList<AskPriceResp.RelateCar> relateCars = (ArrayList<AskPriceResp.RelateCar>) askPriceResp.getCars();

                            Intent intent = new Intent();
                            intent.putExtra("PARAM_RELATE_CARS", relateCars);
                            intent.putExtra("PARAM_AGENCY", finalAgencyIds);
                            intent.putExtra("PARAM_PHONE", phoneNum);
                            intent.putExtra("PARAM_CAR_ID", carModelId);
                            CommonUtil.jump(intent, LowestPricesActivity.this, AskLowPriceSucceedActivity.class);

                            finish();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });


        }
    }

    /**
     * Reads the recent city and the starting intent's image, dealer, series, model and name
     * extras, then sets up the list, the contact fields and the first dealer load. initAgencyList
     * must run before loadAgencies, because the response handler writes to agencyAdapter.
     */
    @Override
    public void initView() {
        Location location = RecentCityCache.getRecentCity();
        // The city name stays empty when no recent city is cached, and cityId then stays null.
        String cityName = "";
        if (!CheckUtil.isNull(location)) {
            cityId = location.getId();
            cityName = location.getName();
        }

        mCity.setText(cityName);

        setTitleAndLeftIcon("询底价");

        Intent intent = getIntent();

        imageUrl = intent.getStringExtra("PARAM_IMG_URL");
        DisplayOptions dis = new DisplayOptions();
        dis.defaultImageResId = R.drawable.ic_default_160_120;
        ImageLoader.getInstance().displayImage(mCarImage, imageUrl, dis);

        agencyId = intent.getStringExtra("PARAM_AGENCY_ID");
        carSeriesId = intent.getStringExtra("CARSERIES_ID");
        carModelId = intent.getStringExtra("CARS_MODEL_ID");

        // Setting the name here makes loadLowestPrice keep it rather than use the first car type,
        // unless the extra is absent.
        mCarType.setText(intent.getStringExtra("PARAM_NAME"));


        // With a fixed dealer, the dealer list is hidden, and its selection is not used on submit.
        if (!CheckUtil.isTextEmpty(agencyId)) {
            mParent.setVisibility(View.INVISIBLE);
        }
        initAgencyList();
        fillContactInfo();
        loadAgencies(carModelId, carSeriesId);

    }

    /**
     * Request code for the car-type chooser, matched again in onActivityResult.
     */
    final static int REQ_CODE_CHOOSE_CAR_FOR_LOW_PRICE = 2401;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only for the chooser's OK result. The chosen type replaces carModelId, and
        // dealers are reloaded by model id alone, with the series id left empty.
        if (requestCode == REQ_CODE_CHOOSE_CAR_FOR_LOW_PRICE && resultCode == RESULT_OK) {
            CarType carType = data.getParcelableExtra("PARAM_CAR_TYPE");
            carModelId = carType.getId();
            mCarType.setText(carType.getName());
            loadAgencies(carType.getId(), "");
            // The selection is cleared at once. When the reload's response arrives, it clears the
            // selection again and preselects from the new dealers.
            selectedAgencies.clear();
        }
    }

    /**
     * One handler serves the four views that were given listeners, and it tells them apart by the
     * clicked view's id.
     */
    @OnClick({R.id.submit,
            R.id.user_agreement,
            R.id.car_type_container,
            R.id.city_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_type_container:
                Intent intent = new Intent();
                // Passes the car types from the last dealer response and the current model id to
                // the chooser. Its result comes back to onActivityResult.
                intent.putParcelableArrayListExtra("PARAM_SELLABLE_CAR_TYPES", carTypes);
                intent.putExtra("PARAM_SELECTED_CAR_ID", carModelId);
                intent.setClass(this, ChooseCarTypeForLowPriceActivity.class);
                startActivityForResult(intent, REQ_CODE_CHOOSE_CAR_FOR_LOW_PRICE);
                break;
            case R.id.submit:
                submitInfo();
                break;
            case R.id.user_agreement:
                intent = new Intent();
                intent.putExtra("title", "个人信息保护声明");
                intent.putExtra("url", "http://m.carsite.example/article/personInfo?app=1");
                CommonUtil.jump(intent, this, CommonWebActivity.class);
                break;
            // The city chooser is not started for a result. The chosen city is read back in
            // onNewIntent from its CITY extra.
            case R.id.city_container:
                Intent it = new Intent();
                it.putExtra("FROM", 601);
                CommonUtil.jump(it, this, ChooseCityActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Only sets the layout; the bound view fields stay null until binding has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lowest_prices);
    }


    /**
     * setIntent keeps getIntent in step with the newest intent. A non-null CITY extra updates the
     * cached recent city, the label and cityId, then reloads dealers for the current model or
     * series. An intent without it changes nothing else.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Location location = intent.getParcelableExtra("CITY");
        if (!CheckUtil.isNull(location)) {
            RecentCityCache.setRecentCity(location);
            mCity.setText(location.getName());

            cityId = location.getId();

            loadAgencies(carModelId, carSeriesId);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
