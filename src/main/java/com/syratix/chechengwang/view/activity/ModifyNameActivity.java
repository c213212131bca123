/*
 * Lets the user edit a nickname and save it to the server. onCreate fills the field from the
 * intent and keeps the save button enabled only while the text is non-empty. initView sets the
 * title and, unless the caller is the personal center, offers a skip action. Tapping save checks
 * the length and sends the update through UserService. On success it stores the returned user,
 * sets RESULT_OK and closes.
 */
package com.syratix.chechengwang.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.xw.repo.xedittext.XEditText;

import rx.functions.Action1;

public class ModifyNameActivity extends BaseToolbarActivity {
    @Bind(R.id.nickname)
    XEditText mNickName;
    @Bind(R.id.save)
    Button mSave;
    private UserService userService = new UserService();

    /**
     * Empty or blank messages are dropped, so a failed response with no text never shows an empty
     * toast.
     */
    private void showToast(String msg){
        if(!CheckUtil.isTextEmpty(msg)){
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void initView() {
        String isFromPreset = getIntent().getStringExtra("PARAM_FROM");
        // Comparing from the literal side means a missing PARAM_FROM extra (null) falls into the
        // else branch, which offers the skip action.
        if ("FROM_PERSON_CENTER".equals(isFromPreset)){
            setTitleAndLeftIcon("修改昵称");
        }else {
            setTitleAndLeftIcon("昵称")
                    .setRightText("跳过", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skipping reports RESULT_OK just like a successful save, so the
                            // result code alone does not tell the caller whether the name changed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    })
            ;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);

        String nickName = getIntent().getStringExtra("PARAM_NICK_NAME");
        mNickName.setText(nickName);
        mNickName.setRightMarkerDrawableRes(R.drawable.ic_circle_close);

        // textChanges emits the current text as soon as it is subscribed, so the button state
        // reflects the preset nickname immediately.
        RxTextView
                .textChanges(mNickName)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence event) {
                        mSave.setEnabled(!CheckUtil.isTextEmpty(event));
                    }
                });
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // The button only guards against empty text; length is checked here and counts UTF-16
        // chars. A 17-character name shows the 1–16 character hint and sends nothing.
        if (TextUtils.isEmpty(mNickName.getText().toString())
                || mNickName.getText().toString().length() > 16) {
            ToastUtil.showToast(this, "请输入1-16个字符");
            return;
        }
        userService.updateNickName(mNickName.getText().toString())
                .compose(RxHelper.<User>handleResult())
                .compose(RxHelper.<User>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscribe() {
                    @Override
                    protected void _onError(String msg) {
                        ToastUtil.showToast(ModifyNameActivity.this, msg);
                    }

                    @Override
                    protected void _onNext(Object user) {
                        onNameUpdated((User)user);
                    }

                    @Override
                    public void onCompleted() {

                    }
                    protected void onNameUpdated(User t) {
                        // The user returned by the server is stored locally before the result is
                        // set and the activity closes.
                        UserService.saveUser((User) t);
                        setResult(Activity.RESULT_OK);
                        finish();
                        showToast("修改成功");
                    }
                });
    }
}
