/*
 * Lets a user ask a dealer for a car's lowest price. initView fills the car, contact and city
 * views from the launching intent and local caches. onClick sends taps to car selection, city
 * selection, the agreement page or submission, and onActivityResult and onNewIntent apply the
 * user's later choices. The fields agencyId, carId, carTypeId and cityId are state shared by these
 * methods and are read when the request is built. A successful submit opens the success screen
 * with the related cars and finishes this activity.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.bean.Contact;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.bean.request.SubmitInfoReq;
import com.syratix.chechengwang.bean.response.AskPriceResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.RecentCityCache;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.xw.repo.xedittext.XEditText;

import java.util.ArrayList;
import java.util.List;

public class LowestPriceByAgencyActivity extends BaseToolbarActivity {

    @Bind(R.id.user_name) XEditText mUserName;
    @Bind(R.id.phone_num) XEditText mPhoneNum;
    @Bind(R.id.car_type) TextView mCarType;
    @Bind(R.id.tv_city) TextView mCity;
    /**
     * Ids sent in the request: each is written by initView, applyFirstCar, onActivityResult or
     * onNewIntent and may still be null when submit runs.
     */
    private String agencyId;
    private String carId;
    private String carTypeId;
    private String cityId;
    /**
     * Tags the car selection launch so onActivityResult can recognise its reply.
     */
    private final int requestCode = 2401;
    private AgencyRepository seriesRepo = new AgencyRepository();

    @Override
    public void initView() {
        setTitleAndLeftIcon("询底价");
        Intent intent = getIntent();
        agencyId = intent.getStringExtra("PARAM_AGENCY_ID");
        ParamCar paramCar = intent.getParcelableExtra("PARAM_CAR");
        // A car passed by the caller is used directly. Otherwise the car view stays empty until
        // loadAgencyCars delivers the agency's series.
        if(paramCar != null) {
            mCarType.setText(paramCar.getCarName());
            carId = paramCar.getCarId();
        } else {
            loadAgencyCars(agencyId);
        }
        // Prefills the contact saved by an earlier submit that passed validation.
        Contact contact = AppDataCache.getLowPriceContact();
        if(contact != null) {
            mUserName.setText(contact.getName());
            mPhoneNum.setText(contact.getPhoneNum());
        }
        Location recentCity = RecentCityCache.getRecentCity();
        // Starts as empty text so the city view is cleared when no recent city is cached, and
        // cityId then stays null.
        String cityName = "";
        if(!CheckUtil.isNull(recentCity)) {
            cityId = recentCity.getId();
            cityName = recentCity.getName();
        }
        mCity.setText(cityName);
    }

    private void loadAgencyCars(String id) {
        // The result arrives asynchronously and is bound to the activity's lifecycle. Errors only
        // show a toast and leave the car fields as they were.
        seriesRepo.getAgencyCarSeries(id)
                .compose(RxHelper.<List<AgencyCarSeries>>handleResult())
                .compose(this.<List<AgencyCarSeries>>bindToLifecycle())
                .subscribe(new RxSubscribe<List<AgencyCarSeries>>() {
                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }

                    @Override
                    protected void _onNext(List<AgencyCarSeries> carSeries) {
                        applyFirstCar(carSeries);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    protected void applyFirstCar(List<AgencyCarSeries> carSeries) {
        // Takes the first car of the first series. A null or empty list leaves carId, carTypeId
        // and the view unchanged.
        if(!CheckUtil.isCollectionEmpty(carSeries)) {
            AgencyCarSeries.AgencyCar car = carSeries.get(0).getCarlist().get(0);
            mCarType.setText(car.getCarname());
            carId = car.getCarid();
            carTypeId = car.getTypeid();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_price_by_agency);
    }

    @OnClick({R.id.car_type, R.id.tv_city, R.id.submit, R.id.user_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_type:
                Intent intent = new Intent();
                intent.putExtra("PARAM_AGENCY_ID", agencyId);
                intent.setClass(this, AgencyCarSeriesActivity.class);
                // The chosen car comes back in onActivityResult under requestCode.
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_city:
                Intent preIdenIntent = new Intent();
                preIdenIntent.putExtra("FROM", 600);
                // The chosen city does not come back as a result; it arrives in onNewIntent as a
                // CITY extra.
                CommonUtil.jump(preIdenIntent, this, ChooseCityActivity.class);
                break;
            case R.id.submit:
                // Checks run in order: name, then phone presence, then phone format. The first
                // failure shows a toast and sends nothing.
                final String userName = mUserName.getText().toString();
                final String phoneNum = mPhoneNum.getText().toString();
                if(CheckUtil.isTextEmpty(userName)) {
                    showToast("请填写您的姓名");
                } else if(CheckUtil.isTextEmpty(phoneNum)) {
                    showToast("请填写您的手机号码");
                } else if(!CheckUtil.isPhoneNum(phoneNum)) {
                    showToast("手机号码格式错误");
                } else {
                    // The contact is saved before the request is sent, so it is prefilled next
                    // time even if the request fails.
                    AppDataCache.setLowPriceContact(new Contact(userName, phoneNum));
                    // The request takes an array of agencies, and here it holds only this one.
                    final String[] agencyIds = {agencyId};
                    int askButtonId = AppDataCache.getAskButtonId();
                    SubmitInfoReq submitInfoReq = new SubmitInfoReq(userName, phoneNum, carTypeId, carId, cityId, agencyIds, askButtonId);
                    ApiManager.getCommonService().askPrice(submitInfoReq)
                            .compose(RxHelper.<AskPriceResp>handleResult())
                            .compose(this.<AskPriceResp>bindToLifecycle())
                            .subscribe(new RxSubscribe<AskPriceResp>() {
                                @Override
                                protected void _onError(String message) {
                                    showToast(message);
                                }

                                @Override
                                protected void _onNext(AskPriceResp askPriceResp) {
                                    // The list is cast to ArrayList so it can be put into the
                                    // intent for the success screen.
                                    ArrayList<AskPriceResp.RelateCar> cars = (ArrayList<AskPriceResp.RelateCar>) askPriceResp.getCars();
                                    Intent intent = new Intent();
                                    intent.putExtra("PARAM_RELATE_CARS", cars);
                                    intent.putExtra("PARAM_AGENCY", agencyIds);
                                    intent.putExtra("PARAM_PHONE", phoneNum);
                                    intent.putExtra("PARAM_CAR_ID", carId);
                                    CommonUtil.jump(intent, LowestPriceByAgencyActivity.this, AskLowPriceSucceedActivity.class);
                                    // Finishing removes the form, so going back from the success
                                    // screen skips it.
                                    finish();
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
                }
                break;
            case R.id.user_agreement:
                Intent agreementIntent = new Intent();
                agreementIntent.putExtra("title", "个人信息保护声明");
                agreementIntent.putExtra("url", "http://m.carportal.example/article/personInfo?app=1");
                CommonUtil.jump(agreementIntent, this, CommonWebActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        Location location = intent.getParcelableExtra("CITY");
        // Only an intent carrying a CITY extra updates the cache, the view and cityId. Any other
        // intent leaves the city as it was.
        if(!CheckUtil.isNull(location)) {
            RecentCityCache.setRecentCity(location);
            mCity.setText(location.getName());
            cityId = location.getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the car selection reply with RESULT_OK is handled, so a cancelled selection keeps
        // the previous car. The reply is expected to carry PARAM_AGENCY_CAR.
        if(requestCode == this.requestCode && resultCode == RESULT_OK) {
            AgencyCarSeries.AgencyCar car = data.getParcelableExtra("PARAM_AGENCY_CAR");
            mCarType.setText(car.getCarname());
            carId = car.getCarid();
            carTypeId = car.getTypeid();
        }
    }

    private void showToast(String message) {
        ToastUtil.showToast(this, message);
    }
}
