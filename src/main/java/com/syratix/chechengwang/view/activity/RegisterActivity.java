/*
 * Registration form with phone, password and verification code fields and a show-password toggle.
 * The register button stays disabled until all three texts are non-empty; a click then validates
 * phone, password and code locally before calling UserService. Sending a code starts a 60-second
 * countdown on the code button. A successful registration saves the user and opens
 * ModifyNameActivity, and when that returns, this screen finishes with RESULT_OK.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tendcloud.appcpa.TalkingDataAppCpa;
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

import java.util.regex.Pattern;

import rx.functions.Func3;
import rx.Observable;
import rx.Subscriber;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseToolbarActivity {

    @Bind(R.id.phone_num)
    XEditText mPhoneNum;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.check_code)
    EditText mCheckCode;
    @Bind(R.id.check_code_tip)
    TextView mCheckCodeTip;
    @Bind(R.id.register)
    Button mRegister;
    @Bind(R.id.switch_code_show)
    CheckBox mSwitchCodeShow;

    /**
     * Request code that onActivityResult matches to recognise the name screen's return.
     */
    private final int modifyNameRequestCode = 2401;
    /**
     * Created in the constructor, so the service is ready before any click.
     */
    private UserService userApi;
    public RegisterActivity() {
        userApi = new UserService();
    }

    /**
     * Checks run in order and stop at the first failure with one toast: empty, then under six
     * characters, then any character other than a letter, digit or underscore. For example,
     * "abc12" fails on length and "abc-123" fails on characters.
     */
    private boolean isPasswordValid(String password){
        //1.不能为空
        if(CheckUtil.isTextEmpty(password)){
            showToast("请填写密码");
            return false;
        }
        //2.要大于等于6位
        if(password.length() < 6){
            showToast("密码长度不可小于6位");
            return false;
        }

        //3.只能包含数字、字母和下划线
        if(!isAlphanumeric(password)){
            showToast("密码只能为数字和字母");
            return false;
        }

        return true;
    }

    /**
     * The empty check comes before the format check, so a blank field gets its own message; the
     * format rule is CheckUtil's.
     */
    private boolean isPhoneValid(String phoneNum){
        //判断是否为空
        if(CheckUtil.isTextEmpty(phoneNum)){
            showToast("请填写手机号码");
            return false;
        }
        //判断格式是否正确
        if(!CheckUtil.isPhoneNum(phoneNum)){
            showToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private void showMessage(String msg){
        showToast(msg);
    }

    /**
     * Empty messages are ignored, so a failed call with no text shows nothing.
     */
    private void showToast(String msg){
        if(!CheckUtil.isTextEmpty(msg)){
            ToastUtil.showToast(this,msg);
        }
    }


    /**
     * \w matches ASCII letters, digits and underscore. The * also accepts "", but callers reject
     * empty input first.
     */
    private boolean isAlphanumeric(String str){
        String  regex="\\w*";
        return Pattern.matches(regex,str);
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon((CharSequence) "注册");
        mPhoneNum.setRightMarkerDrawableRes(R.drawable.ic_circle_close);

        // After the input type switches, the selection is placed after the last character, or at 0
        // when there is no text.
        mSwitchCodeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPassword.setSelection(mPassword.getText() != null ? mPassword.getText().length() : 0);
                }else{
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPassword.setSelection(mPassword.getText() != null ? mPassword.getText().length() : 0);
                }
            }
        });

        // combineLatest emits only once each field has emitted. RxTextView.textChanges emits the
        // current text on subscribe, so the button state is set at once and again on every edit.
        // For example, with phone and password filled but the code empty, the result is false.
        Observable.combineLatest(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPhoneNum),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mCheckCode),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPassword),
                new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence phone, CharSequence code, CharSequence pwd) {
                        return !CheckUtil.isTextEmpty(phone)
                                && !CheckUtil.isTextEmpty(code)
                                && !CheckUtil.isTextEmpty(pwd);
                    }
        }).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mRegister.setEnabled(aBoolean);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @OnClick({R.id.check_code_tip, R.id.register, R.id.user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_code_tip:
                String phoneNum = mPhoneNum.getText().toString();
                if(!isPhoneValid(phoneNum)){
                    return ;
                }
                // Sends the phone with the "reg_vcode" purpose. The call is bound to the activity
                // lifecycle, so its callbacks stop with the screen.
                userApi.sendVerifyCode(phoneNum, "reg_vcode")
                        .compose(RxHelper.applySchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(new RxSubscribe() {
                            @Override
                            protected void _onError(String msg) {
                                showMessage(msg);
                            }

                            @Override
                            protected void _onNext(Object o) {
                                // The send-code response is treated as a BaseModel, and its
                                // contents are not read.
                                onSendCodeSuccess((BaseModel) o);
                            }

                            protected void onSendCodeSuccess(BaseModel model){
                                showToast("验证码发送成功");
                                //设置可点击为false， 并开启60s的计时
                                mCheckCodeTip.setClickable(false);
                                startCountdown();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
            case R.id.register:
                String registerPhone = mPhoneNum.getText().toString();
                String password = mPassword.getText().toString();
                String checkCode = mCheckCode.getText().toString();

                // The phone is checked first, and isPasswordValid runs only if the phone passes,
                // so at most one toast shows.
                if(!isPhoneValid(registerPhone) || !isPasswordValid(password)){
                    return ;
                }
                if(CheckUtil.isTextEmpty(checkCode)){
                    showToast("请填写验证码");
                    return ;
                }
                // After handleResult the stream must emit a User, since _onNext casts to it.
                userApi.register(registerPhone, password, checkCode)
                        .compose(RxHelper.applySchedulers())
                        .compose(RxHelper.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new RxSubscribe() {
                            @Override
                            protected void _onError(String msg) {
                                showMessage(msg);
                            }

                            @Override
                            protected void _onNext(Object o) {
                                onRegisterSuccess((User) o);
                            }

                            protected void onRegisterSuccess(User user){
                                // The user is saved before the name screen opens; that screen's
                                // return is then matched by modifyNameRequestCode.
                                UserService.saveUser(user);
                                showToast("注册成功");
                                Intent intent = new Intent(RegisterActivity.this,ModifyNameActivity.class);
                                startActivityForResult(intent,modifyNameRequestCode);
                                // Reports the registration to the analytics SDK with the user's
                                // nickname.
                                TalkingDataAppCpa.onRegister(user.getNickname());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });

                break;
            case R.id.user_agreement:
                // Opens the shared web screen with title and url extras for the agreement page.
                Intent intent = new Intent(this,CommonWebActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","http://m.autosite.example/agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the name screen, accepted or cancelled, ends registration with RESULT_OK
        // for the caller.
        if(requestCode == modifyNameRequestCode){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Counts down from 60, showing each emitted value in the button label and keeping the button
     * unclickable. bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed.
     */
    private void startCountdown(){
        int timeCount = 60;
        CountdownTimer.countdown(timeCount)
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Integer>() {
                    // unbind nulls the field, so later callbacks skip the view. On completion the
                    // button becomes clickable again with its starting label.
                    @Override
                    public void onCompleted() {
                        //恢复状态
                        if(mCheckCodeTip != null){
                            mCheckCodeTip.setClickable(true);
                            mCheckCodeTip.setText("获取验证码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        showCountdown(integer);
                    }

                    private void showCountdown(int second){
                        if(mCheckCodeTip != null){
                            mCheckCodeTip.setClickable(false);
                            mCheckCodeTip.setText("再次发送(" + second + "s)");
                        }
                    }
                });
    }
}
