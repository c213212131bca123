/*
 * Shows the screen that follows a lowest-price inquiry: a list of related cars handed over in the
 * intent, plus a button back to the main screen. initView reads the phone, car id, agency ids and
 * related cars from the intent extras and fills the list. When agency ids are present, it also
 * sends an SMS notification request whose outcome is only logged. Tapping a row opens that car's
 * series page, tapping a child view inside a row opens its lowest-price page, and the button
 * returns to MainActivity.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.request.SmsReq;
import com.syratix.chechengwang.bean.response.AskPriceResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.view.adapter.RelateCarAdapter;
import com.syratix.commonlib.utils.CommonUtil;

import java.util.ArrayList;

public class AskLowPriceSucceedActivity extends BaseToolbarActivity {
    @Bind(R.id.other_car_show)
    RecyclerView mOtherCarShow;

    /**
     * Created in setupRecyclerView; initView and both item listeners read it, so it is null before
     * that call.
     */
    private RelateCarAdapter mAdapter;


    private void setupRecyclerView() {
        mOtherCarShow.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. initView fills it, so setupRecyclerView must run before
        // mAdapter.setNewData is called there.
        mAdapter = new RelateCarAdapter(null);
        mOtherCarShow.setAdapter(mAdapter);
        mOtherCarShow.addItemDecoration(
                DividerFactory.createDividerWithResource(this, R.drawable.shape_divider_normal_left_padding, false, false));
        // The listener handles two kinds of tap. A tap on a child view inside a row goes to
        // onItemChildClick, and a tap on the row itself goes to onSimpleItemClick.
        mOtherCarShow.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The position indexes adapter.getData() directly; no header rows are added to
                // this list.
                AskPriceResp.RelateCar relateCar = (AskPriceResp.RelateCar) adapter.getData().get(position);
                Intent intent = new Intent(AskLowPriceSucceedActivity.this, LowestPricesActivity.class);
                intent.putExtra("CARSERIES_ID", relateCar.getTypeid());
                intent.putExtra("PARAM_NAME", relateCar.getName());
                intent.putExtra("PARAM_IMG_URL", relateCar.getPicurl());
                // If a LowestPricesActivity is already in the back stack, CLEAR_TOP closes the
                // activities above it instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row tap sends the car's type id under the "id" extra to CarSeriesActivity.
                AskPriceResp.RelateCar relateCar = mAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", relateCar.getTypeid());
                CommonUtil.jump(intent, AskLowPriceSucceedActivity.this, CarSeriesActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("询底价");
        // This must come before mAdapter.setNewData below, because it creates mAdapter.
        setupRecyclerView();
        Intent intent = getIntent();
        String phone = intent.getStringExtra("PARAM_PHONE");
        String typeId = intent.getStringExtra("PARAM_CAR_ID");
        String[] agencyIds = intent.getStringArrayExtra("PARAM_AGENCY");
        // If the caller put no related cars, this is null and goes straight into setNewData.
        ArrayList<AskPriceResp.RelateCar> relateCars = intent.getParcelableArrayListExtra("PARAM_RELATE_CARS");
        mAdapter.setNewData(relateCars);
        // The SMS request is sent only when at least one agency id was passed. With a null or
        // empty array, the screen just shows the list.
        if (agencyIds != null && agencyIds.length > 0) {
            SmsReq req = new SmsReq(phone, typeId, agencyIds);
            // bindToLifecycle ends the subscription at the matching lifecycle event, so callbacks
            // stop after the activity goes away.
            ApiManager.getCommonService().smsNotify(req).compose(RxHelper.handleNoDataResult())
                    .compose(bindToLifecycle()).subscribe(new RxSubscribe() {
                @Override
                public void onCompleted() {

                }

                @Override
                protected void _onError(String message) {
                    // A failure is only logged; the user sees no message.
                    com.socks.library.KLog.a(message);
                }

                @Override
                protected void _onNext(Object o) {
                    onSmsNotified((BaseModel) o);
                }

                // Success is logged with no message, and the response model is not read.
                protected void onSmsNotified(BaseModel model) {
                    com.socks.library.KLog.a();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_low_price_succeed);
    }

    @OnClick(R.id.btn_choose_again)
    public void onClick() {
        // Returns to MainActivity. CLEAR_TOP closes any activities above an existing MainActivity,
        // and the showFindCar extra is passed for it to read. finish then closes this screen as
        // well.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("showFindCar", true);
        startActivity(intent);
        finish();
    }
}
