/*
 * Changes the user's phone number in two steps: request a verification code for the typed number,
 * then submit the number and code together. initView prefills the number from the intent and
 * enables confirm only while both fields have text. onViewClicked dispatches the two buttons by
 * view id and validates input before any request. A successful code request locks the request
 * label during a countdown. A successful update stores the returned user, reports RESULT_OK and
 * closes.
 */
package com.syratix.chechengwang.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.CountdownTimer;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.xw.repo.xedittext.XEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

public class ModifyPhoneNumActivity extends BaseToolbarActivity {

    @Bind(R.id.phone_num)
    XEditText mPhoneNum;
    @Bind(R.id.check_code)
    EditText mCheckCode;
    @Bind(R.id.check_code_tip)
    TextView mCheckCodeTip;
    @Bind(R.id.confirm)
    Button mConfirm;

    private UserService userService;

    /**
     * Shows exactly one toast before returning false. Emptiness is checked first, so an empty
     * field gets the fill-in hint rather than the format hint.
     */
    private boolean validatePhone(String phone) {
        if (CheckUtil.isTextEmpty(phone)) {
            showToast("请填写手机号码");
            return false;
        } else if (!CheckUtil.isPhoneNum(phone)) {
            showToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private void showToast(String msg){
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon("修改手机号码");
        // userService is only created here, so button handling relies on initView having run
        // before any click.
        userService = new UserService();


        String phoneNum = getIntent().getStringExtra("PARAM_PHONE_NUM");
        mPhoneNum.setText(phoneNum);
        mPhoneNum.setRightMarkerDrawableRes(R.drawable.ic_circle_close);

        // combineLatest emits only after both sources have emitted, and each textChanges emits its
        // field's current text at once, so confirm's state is set from the start. For example, a
        // prefilled number with an empty code leaves confirm disabled.
        Observable.combineLatest(
                RxTextView.textChanges(mPhoneNum),
                RxTextView.textChanges(mCheckCode),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence phone, CharSequence code) {
                        return !CheckUtil.isTextEmpty(phone) && !CheckUtil.isTextEmpty(code);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isFormValid) {
                        mConfirm.setEnabled(isFormValid);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);
    }

    @OnClick({R.id.check_code_tip, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_code_tip:
                String phoneNum = mPhoneNum.getText().toString();
                if (!validatePhone(phoneNum))
                    return;
                // "mbe_vcode" is passed unchanged as the second argument. Unlike the update below,
                // this chain does not go through handleResult, and _onNext receives a BaseModel.
                userService.sendVerifyCode(phoneNum, "mbe_vcode")
                        .compose(RxHelper.<BaseModel>applySchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(new RxSubscribe() {
                            @Override
                            protected void _onError(String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void _onNext(Object data) {
                                onCodeSent((BaseModel) data);
                            }
                            protected void onCodeSent(BaseModel baseModel) {
                                showToast("验证码发送成功");
                                // The label is made unclickable before the countdown starts, so no
                                // second request can be fired in the gap; each tick keeps it that
                                // way.
                                mCheckCodeTip.setClickable(false);
                                startCountdown();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
            case R.id.confirm:
                phoneNum = mPhoneNum.getText().toString();
                String checkCode = mCheckCode.getText().toString();
                // This break has the same effect as the return in the other case: nothing after
                // the switch runs.
                if (!validatePhone(phoneNum))
                    break;

                // Only emptiness is checked locally; no format rule is applied to the code.
                if (CheckUtil.isTextEmpty(checkCode)) {
                   showToast("请填写验证码");
                    break;
                }

                userService.updatePhoneNum(phoneNum, checkCode)
                        .compose(RxHelper.<User>handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new RxSubscribe() {
                            @Override
                            protected void _onError(String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void _onNext(Object t) {
                                onPhoneUpdated((User) t);
                            }
                            protected void onPhoneUpdated(User t) {
                                // The returned user replaces the stored one before the activity
                                // reports RESULT_OK and finishes.
                                UserService.saveUser((User) t);
                                showToast("修改成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
        }
    }

    /**
     * Drives the request label from CountdownTimer.countdown(60). Each emitted value rewrites the
     * label as a resend countdown, and completion restores clickability and the original text.
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed.
     */
    private void startCountdown() {
        CountdownTimer
                .countdown(60)
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // The null checks cover completion or a tick arriving after unbind has
                        // cleared the field.
                        if (mCheckCodeTip != null) {
                            mCheckCodeTip.setClickable(true);
                            mCheckCodeTip.setText("获取验证码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer countdown) {
                        if (mCheckCodeTip != null) {
                            mCheckCodeTip.setClickable(false);
                            // With countdown = 42 the label reads 再次发送(42s).
                            mCheckCodeTip.setText("再次发送(" + countdown + "s)");
                        }
                    }
                });
    }
}
