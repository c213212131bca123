/*
 * Collects feedback text, an optional phone number and a name, checks them and posts them to the
 * feedback endpoint. A text watcher keeps a character counter and the submit button in step with
 * the content. submitFeedback builds the request map and subscribes with lifecycle binding; it
 * closes the screen on success and toasts the error message on failure.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.CheChengService;
import com.syratix.chechengwang.network.RetrofitUtil;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseToolbarActivity {

    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.count)
    TextView mCount;
    @Bind(R.id.phone_num)
    TextView mPhoneNum;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.submit)
    Button mSubmit;

    private CheChengService apiService;

    /**
     * Content is required. The phone may be empty, but if given it must pass CheckUtil.isPhoneNum;
     * otherwise a format toast is shown and nothing is sent.
     */
    private void submitFeedback() {
        String content = mContent.getText().toString();
        if (CheckUtil.isTextEmpty(content)) {
            ToastUtil.showToast(this, "请填写反馈内容");
        } else {
            String phone = mPhoneNum.getText().toString();
            String name = mName.getText().toString();
            if (CheckUtil.isTextEmpty(phone) || CheckUtil.isPhoneNum(phone)) {
                // The phone is sent under "contact" even when it is empty.
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("contact", phone);
                map.put("name", name);
                // bindToLifecycle ties the request to the activity so its result is not delivered
                // after the screen goes away.
                apiService.addFeedback(map)
                        .compose(RxHelper.handleNoDataResult())
                        .compose(bindToLifecycle())
                        .subscribe(new RxSubscribe<BaseModel>() {
                            @Override
                            protected void _onError(String message) {
                                ToastUtil.showToast(FeedbackActivity.this, message);
                            }

                            @Override
                            protected void _onNext(BaseModel data) {
                                ToastUtil.showToast(FeedbackActivity.this, "反馈成功");
                                FeedbackActivity.this.finish();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            } else {
                ToastUtil.showToast(this, "手机号格式不正确");
            }
        }
    }

    @Override
    public void initView() {
        // The service is created here and submit is wired only below it, so submitFeedback always
        // has a service.
        apiService = RetrofitUtil.getInstance().create(CheChengService.class);
        setToolbarTitle("意见反馈").resetLeftIcon();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 100, so 12 characters give "12/100",
                // and submit is enabled only while the text is non-empty.
                mCount.setText(String.format("%s/100", s.length()));
                mSubmit.setEnabled(s.length() > 0);
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
}
