/*
 * Shows one car model's parameter list. initView fills the header from intent extras, then asks
 * CompareCarRepository for the parameters of the ids in "model_ids". showParams turns the first
 * returned entry into one label/value row per entry of R.array.model_param_labels. Tapping a row's
 * label opens CarWikiActivity with that label. initView looks up views that exist only after
 * onCreate has set the layout.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.response.CarParamsResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CompareCarRepository;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.ArrayList;

/**
 * One model's parameters ("model_ids" holds its id), as label/value rows named in
 * R.array.model_param_labels; the header shows "model_pic", "model_series_name" and "model_name".
 * A label opens its explanation in CarWikiActivity.
 */
public class CarModelParamsActivity extends BaseToolbarActivity {
    private LinearLayout llParams;

    @Override
    public void initView() {
        CommonToolbar toolbar = (CommonToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("参数配置");
        llParams = (LinearLayout) findViewById(R.id.ll_params);
        String series = getIntent().getStringExtra("model_series_name");
        String name = getIntent().getStringExtra("model_name");
        ((TextView) findViewById(R.id.tv_title)).setText((series == null ? "" : series + " ") + (name == null ? "" : name));
        ImageLoader.getInstance().loadImage((ImageView) findViewById(R.id.iv_pic), getIntent().getStringExtra("model_pic"));
        ArrayList<String> ids = getIntent().getStringArrayListExtra("model_ids");
        // With no ids no request is sent, so the parameter list stays empty under the header.
        if (CheckUtil.isCollectionEmpty(ids)) {
            return;
        }
        // bindToLifecycle ends the subscription with the activity, and handleResult turns the
        // BaseModel-wrapped stream into the bare list that _onNext receives.
        new CompareCarRepository().getCarParamsByModels(ids)
                .compose(this.<com.syratix.chechengwang.network.BaseModel<ArrayList<CarParamsResp.DataBean>>>bindToLifecycle())
                .compose(RxHelper.<ArrayList<CarParamsResp.DataBean>>handleResult())
                .subscribe(new RxSubscribe<ArrayList<CarParamsResp.DataBean>>() {
                    @Override
                    protected void _onNext(ArrayList<CarParamsResp.DataBean> list) {
                        if (!CheckUtil.isCollectionEmpty(list)) {
                            // Only the first entry is shown, even when several ids were sent; a
                            // null or empty list leaves the rows as they were.
                            showParams(list.get(0));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(CarModelParamsActivity.this, message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showParams(CarParamsResp.DataBean data) {
        // Turning confs into a Gson tree lets each label entry find its value by a text path
        // instead of by getter; null confs gives an empty object, so every row then shows "-".
        JsonObject confs = data.getConfs() == null ? new JsonObject() : new Gson().toJsonTree(data.getConfs()).getAsJsonObject();
        // Clearing first keeps rows from doubling if showParams runs again.
        llParams.removeAllViews();
        for (String entry : getResources().getStringArray(R.array.model_param_labels)) {
            // Each entry must have the form "section.field|label", because both split results are
            // read at index 1; for example "basic.price|Price" gives path ["basic","price"] and
            // label "Price".
            final String[] keyLabel = entry.split("\\|");
            String[] path = keyLabel[0].split("\\.");
            JsonObject section = confs.getAsJsonObject(path[0]);
            // A missing section or a missing field both give null, which the value text later
            // shows as "-".
            JsonElement value = section == null ? null : section.get(path[1]);
            View row = LayoutInflater.from(this).inflate(R.layout.item_model_param, llParams, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(keyLabel[1]);
            row.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The label text, not the section.field path, is what CarWikiActivity receives
                    // as "key".
                    intent.putExtra("key", keyLabel[1]);
                    CommonUtil.jump(intent, CarModelParamsActivity.this, CarWikiActivity.class);
                }
            });
            ((TextView) row.findViewById(R.id.tv_value)).setText(value == null || value.isJsonNull() ? "-" : value.getAsString());
            llParams.addView(row);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_params);
    }
}
