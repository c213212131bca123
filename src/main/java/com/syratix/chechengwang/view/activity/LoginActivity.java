/*
 * Runs phone-and-password login and finishes with RESULT_OK once signed in. The phone and password
 * are checked locally first, in a fixed order. Only when both pass does userService.login run
 * through bindLoginResult, which unwraps the user, saves it, binds push to its uid, fetches and
 * stores favourites, then emits on the main thread. bindLoginResult is public and static and takes
 * any login observable plus an activity for lifecycle binding. The register route gets the same
 * outcome: a RESULT_OK from RegisterActivity is passed on, and this screen closes too.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.LoginConfigWrapper;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.push.PushManager;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Log in by phone and password; "注册" opens RegisterActivity, whose success also ends this screen.
 * Finishes with RESULT_OK once signed in.
 */
public class LoginActivity extends BaseToolbarActivity {
    /**
     * Request code used to recognise RegisterActivity's answer in onActivityResult.
     */
    private static final int REQUEST_REGISTER = 2501;
    private EditText mPhoneNum;
    private EditText mPassword;
    /**
     * Used only for the login call; bindLoginResult builds its own UserService for the favourites
     * request.
     */
    private UserService userService = new UserService();

    /**
     * Signs in with the user a login call answers: saves the user, binds this device's push
     * registration id to it, then fetches and saves the user's favourites list, and yields it in a
     * LoginConfigWrapper on the main thread.
     */
    public static Observable<LoginConfigWrapper> bindLoginResult(Observable<BaseModel<User>> observable, RxAppCompatActivity activity) {
        // handleResult turns each BaseModel<User> into its User before the steps below see it.
        return observable.compose(RxHelper.<User>handleResult())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<User, Observable<BaseModel<FavourListResp>>>() {
                    @Override
                    public Observable<BaseModel<FavourListResp>> call(User user) {
                        // The user is saved before the favourites request starts. If that request
                        // then errors, the subscriber gets onError even though the user is already
                        // stored.
                        UserService.saveUser(user);
                        PushManager.pushDevice(activity, user.getUid());
                        return new UserService().getFavourList();
                    }
                })
                .map(new Func1<BaseModel<FavourListResp>, LoginConfigWrapper>() {
                    @Override
                    public LoginConfigWrapper call(BaseModel<FavourListResp> favours) {
                        // Favourites are stored only when the code is CODE_SUCCESS and data is
                        // non-null. A failed favourites code still yields a wrapper, so login
                        // still counts as successful.
                        if (favours.code == RxHelper.CODE_SUCCESS && favours.data != null) {
                            new FavourManager().saveFavourList(favours.data);
                        }
                        return new LoginConfigWrapper(favours, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<LoginConfigWrapper>bindToLifecycle());
    }

    @Override
    public void initView() {
        // The right-hand toolbar text opens registration for a result under REQUEST_REGISTER.
        setTitleAndLeftIcon("登录").setRightText("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), REQUEST_REGISTER);
            }
        });
        mPhoneNum = (EditText) findViewById(R.id.phone_num);
        mPassword = (EditText) findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. An empty phone is
     * caught before its format, and a bad format before an empty password. Only when all three
     * pass is a request sent.
     */
    private void login() {
        String phone = mPhoneNum.getText().toString();
        String password = mPassword.getText().toString();
        if (CheckUtil.isTextEmpty(phone)) {
            ToastUtil.showToast(this, "请填写手机号码");
        } else if (!CheckUtil.isPhoneNum(phone)) {
            ToastUtil.showToast(this, "手机号码格式不正确");
        } else if (CheckUtil.isTextEmpty(password)) {
            ToastUtil.showToast(this, "请填写密码");
        } else {
            // On success the user is told, RESULT_OK is set and the screen closes. On error the
            // message from RxSubscribe is toasted and the screen stays open for another try.
            bindLoginResult(userService.login(phone, password), this).subscribe(new RxSubscribe<LoginConfigWrapper>() {
                @Override
                protected void _onNext(LoginConfigWrapper wrapper) {
                    ToastUtil.showToast(LoginActivity.this, "登录成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showToast(LoginActivity.this, message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled registration, or any other request code, leaves the login screen open.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
