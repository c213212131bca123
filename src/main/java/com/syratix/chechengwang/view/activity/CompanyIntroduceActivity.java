/*
 * Fetches one dealer's introduction in initView through AgencyRepository, unwraps it with
 * RxHelper.handleResult and binds it to the activity lifecycle before filling the name, content
 * and picture views. The ask button is shown only when a car extra is present. Its click passes
 * both extras on to LowestPriceByAgencyActivity under different keys. A failed request shows its
 * message as a toast only when the message has text.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.bean.response.AgencyCompanyIntroduceResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

/**
 * 公司简介: the company introduction of the dealer in "agency_id". With a car in "PARAMS_CAR" the
 * ask-price button asks this dealer about that car.
 */
public class CompanyIntroduceActivity extends BaseToolbarActivity implements View.OnClickListener {

    private String agencyId;
    private ParamCar car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introduce);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("公司简介");
        agencyId = getIntent().getStringExtra("agency_id");
        // Null when the caller passed no car, which hides the ask button below.
        car = getIntent().getParcelableExtra("PARAMS_CAR");
        View ask = findViewById(R.id.ask_low_price);
        ask.setVisibility(car == null ? View.GONE : View.VISIBLE);
        // The listener is set either way, but the button only takes clicks while visible, that is
        // while car is non-null.
        ask.setOnClickListener(this);
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a late reply
        // does not fill views of a finished screen.
        new AgencyRepository().getAgencyCompanyIntroduce(agencyId)
                .compose(RxHelper.<AgencyCompanyIntroduceResp>handleResult())
                .compose(this.<AgencyCompanyIntroduceResp>bindToLifecycle())
                .subscribe(new RxSubscribe<AgencyCompanyIntroduceResp>() {
                    @Override
                    protected void _onNext(AgencyCompanyIntroduceResp resp) {
                        showIntroduce(resp);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Messages that CheckUtil reports as empty are dropped rather than shown
                        // as a blank toast.
                        if (!CheckUtil.isTextEmpty(message)) {
                            ToastUtil.showToast(CompanyIntroduceActivity.this, message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showIntroduce(AgencyCompanyIntroduceResp resp) {
        ((TextView) findViewById(R.id.shop_name)).setText(resp.getName());
        ((TextView) findViewById(R.id.content)).setText(resp.getContent());
        // The default picture stays in brand_img while pic_url loads.
        Glide.with(this).load(resp.getPic_url()).placeholder(R.drawable.ic_default_210_160)
                .into((ImageView) findViewById(R.id.brand_img));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The incoming "agency_id" and "PARAMS_CAR" values are passed on under the keys
        // "PARAM_AGENCY_ID" and "PARAM_CAR".
        intent.putExtra("PARAM_AGENCY_ID", agencyId);
        intent.putExtra("PARAM_CAR", car);
        CommonUtil.jump(intent, this, LowestPriceByAgencyActivity.class);
    }
}
