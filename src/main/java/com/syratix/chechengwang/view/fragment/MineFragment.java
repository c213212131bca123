/*
 * Shows the "mine" tab. When signed in it shows the user's nickname and avatar; when signed out it
 * shows a login button and a row of third-party login buttons. It also offers entry points to
 * messages, favourites, subscriptions, history, settings, feedback, about and the app market.
 * onResume refreshes the user area from UserService, starts the wave animation and sets the
 * unread-message dot from AppDataCache, and onPause cancels the animation. Third-party logins go
 * through subscribeLogin, whose success path stores favourites and calls refreshUserInfo again.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.LoginConfigWrapper;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.repository.FavourManager;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.thirdpartlib.config.AnalyticsUtil;
import com.syratix.chechengwang.view.activity.AboutUsActivity;
import com.syratix.chechengwang.view.activity.FavourActivity;
import com.syratix.chechengwang.view.activity.FeedbackActivity;
import com.syratix.chechengwang.view.activity.HistoryActivity;
import com.syratix.chechengwang.view.activity.LoginActivity;
import com.syratix.chechengwang.view.activity.MessageCenterActivity;
import com.syratix.chechengwang.view.activity.PersonCenterActivity;
import com.syratix.chechengwang.view.activity.SettingActivity;
import com.syratix.chechengwang.view.activity.SubscriptionListActivity;
import com.syratix.chechengwang.widget.DotImageView;
import com.syratix.chechengwang.widget.wave.WaveAnimator;
import com.syratix.chechengwang.widget.wave.WaveView;
import com.syratix.chechengwang.util.image.ImageDisplayManager;
import com.syratix.chechengwang.util.image.options.DisplayOptions;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MineFragment extends BaseFragment {
    /**
     * Assigned in initViews and used by loginByThirdParty to build the login observables, so a
     * third-party tap before initViews would fail.
     */
    private UserService userManager;
    /**
     * Drives mWaveView. It is started in onResume and cancelled in onPause, so it must be assigned
     * in initViews before the first resume.
     */
    private WaveAnimator waveAnimator;
    @Bind(R.id.head_image)
    CircleImageView mHeadImage;
    @Bind(R.id.login)
    TextView mLogin;
    @Bind(R.id.nickname)
    TextView mNickName;
    @Bind(R.id.waveView)
    WaveView mWaveView;
    @Bind(R.id.ll_third_login)
    LinearLayout llThirdLogin;
    @Bind(R.id.iv_msg)
    DotImageView mIvMsg;

    /**
     * Hides the login button. It is called from refreshUserInfo only on the logged-in branch, and
     * showLoginButton is its counterpart for the logged-out branch.
     */
    private void loadDataIfReady() {
        mLogin.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Both color arguments come from the same resource, so the wave is drawn in a single
        // color.
        mWaveView.setWaveColor(
                ContextCompat.getColor(getActivity(), R.color.wave),
                ContextCompat.getColor(getActivity(), R.color.wave));
        waveAnimator = new WaveAnimator(mWaveView);
        userManager = new UserService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While the fragment is not resumed, onResume and onPause own page start and end
        // reporting. Returning here keeps one visit from being counted twice.
        if (!isResumed()) {
            return;
        }
        // Becoming shown maps to a page start and becoming hidden to a page end, both keyed by
        // this class's name.
        if (!hidden) {
            AnalyticsUtil.onPageStart(getActivity(), MineFragment.class.getName());
        } else {
            AnalyticsUtil.onPageEnd(getActivity(), MineFragment.class.getName());
        }
        KLog.d("tongji", "MineFragment onHiddenChanged" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the wave animation while the fragment is off screen; onResume restarts it.
        waveAnimator.cancel();
        // Page end is reported only when the fragment is user-visible, matching the same condition
        // used for page start in onResume.
        if (getUserVisibleHint()) {
            AnalyticsUtil.onPageEnd(getActivity(), MineFragment.class.getName());
            KLog.d("tongji", "HomeFragment onPause start in ");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user area is refreshed on every resume, so a login or logout made in another
        // activity shows up on return.
        refreshUserInfo();
        waveAnimator.start();
        //消息红点提示处理
        if (AppDataCache.isMsgNotReadDot()) {
            mIvMsg.setShowDot(true);
        } else {
            mIvMsg.setShowDot(false);
        }
        //统计上报处理
        if (getUserVisibleHint()) {
            AnalyticsUtil.onPageStart(getActivity(), MineFragment.class.getName());
            KLog.d("tongji", "HomeFragment onResume start in ");
        }
    }

    /**
     * Type 0 takes the QQ-specific path, and any other value is passed unchanged to
     * thirdPartyLogin. onViewClicked passes 0 for QQ, 1 for WeChat and 2 for Weibo.
     */
    private void loginByThirdParty(int type) {
        if (type == 0) {
            subscribeLogin(userManager.qqLogin(getActivity()));
        } else {
            subscribeLogin(userManager.thirdPartyLogin(getActivity(), type));
        }
    }

    @OnClick({R.id.login, R.id.wei_bo, R.id.qq, R.id.we_chat, R.id.to_market,
            R.id.about_us, R.id.feed_back,
            R.id.nickname, R.id.head_image, R.id.iv_msg, R.id.my_favourite,
            R.id.my_subscribe, R.id.history, R.id.tv_setting})
    public void onViewClicked(View view) {
        // Messages, subscriptions, favourites and the profile (tapping the nickname or avatar)
        // require a session, so they route to LoginActivity when isLoggedIn is false. History,
        // settings, about, feedback and the market link open regardless.
        switch (view.getId()) {
            case R.id.iv_msg:
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(getContext(), MessageCenterActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.history:
                CommonUtil.jump(getContext(), HistoryActivity.class);
                break;
            case R.id.my_subscribe:
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(this.getContext(), SubscriptionListActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.my_favourite:
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(getContext(), FavourActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_setting:
                CommonUtil.jump(getContext(), SettingActivity.class);
                break;
            case R.id.to_market:
                //跳转到应用市场
                jumpToMarket();
                break;
            case R.id.about_us:
                CommonUtil.jump(getContext(), AboutUsActivity.class);
                break;
            case R.id.feed_back:
                CommonUtil.jump(getContext(), FeedbackActivity.class);
                break;
            case R.id.nickname:
            case R.id.head_image:
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(getContext(), PersonCenterActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.login:
                //登录
                CommonUtil.jump(getContext(), LoginActivity.class);
                break;
            // Each third-party button logs its own analytics event before starting the login. For
            // example, a WeChat tap records login_wechat and then calls loginByThirdParty(1).
            case R.id.qq:
                //qq登录
                MobclickAgent.onEvent(getActivity(), "login_qq");
                loginByThirdParty(0);
                break;
            case R.id.we_chat:
                //微信登录
                MobclickAgent.onEvent(getActivity(), "login_wechat");
                loginByThirdParty(1);
                break;
            case R.id.wei_bo:
                //微博登录
                MobclickAgent.onEvent(getActivity(), "login_webo");
                loginByThirdParty(2);
                break;
        }
    }

    /**
     * Hands the raw login observable to LoginActivity.bindLoginResult, which needs the host
     * activity cast to RxAppCompatActivity. A host of any other type throws ClassCastException
     * here.
     */
    private void subscribeLogin(Observable<BaseModel<User>> observable) {
        // Results are moved to the main thread because both callbacks show toasts and
        // onLoginSuccess updates views.
        LoginActivity.bindLoginResult(observable, (RxAppCompatActivity) getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<LoginConfigWrapper>() {
                    @Override
                    protected void _onError(String erroeMsg) {
                        // Login failures only show the error message; the user area is left as it
                        // was.
                        ToastUtil.showToast(getActivity(), erroeMsg);
                    }

                    @Override
                    protected void _onNext(LoginConfigWrapper wrapper) {
                        onLoginSuccess(wrapper);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    protected void onLoginSuccess(LoginConfigWrapper wrapper) {
                        // The favourite list is saved only when both the wrapped response and its
                        // data are non-null. Otherwise the stored list stays unchanged, and the
                        // toast and refresh still run.
                        if (wrapper.getFavourLIstResp() != null && wrapper.getFavourLIstResp().data != null) {
                            //刷新收藏数据
                            new FavourManager().saveFavourList(wrapper.getFavourLIstResp().data);
                        }
                        ToastUtil.showToast(getActivity(), "登录成功");
                        refreshUserInfo();
                    }
                });
    }

    private void showLoginButton() {
        mLogin.setVisibility(View.VISIBLE);
    }


    /**
     * Logged in: hides the login button, shows the nickname, loads the avatar with the default
     * drawable as fallback and hides the third-party row. Logged out: reverses each of these,
     * clearing the nickname and resetting the avatar to the default drawable.
     */
    private void refreshUserInfo() {
        if (UserService.isLoggedIn()) {
            loadDataIfReady();
            // getUser is read only after isLoggedIn has returned true.
            User user = UserService.getUser();
            mNickName.setText(user.getNickname());
            DisplayOptions options = new DisplayOptions();
            options.defaultImageResId = R.drawable.ic_default_login_avatar;
            ImageDisplayManager.getInstance().display(mHeadImage, user.getHead(), options);
            llThirdLogin.setVisibility(View.GONE);
        } else {
            llThirdLogin.setVisibility(View.VISIBLE);
            showLoginButton();
            mNickName.setText("");
            mHeadImage.setImageResource(R.drawable.ic_default_login_avatar);
        }
    }

    private void jumpToMarket() {
        try {
            // The market URI names this app by its package name, so a store app opens this app's
            // own details page.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the store in its own task instead of stacking it on this app's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or starting the intent, such as no installed app
            // handling the market scheme, ends in this toast instead of a crash.
            ToastUtil.showToast(getActivity(), "没有发现应用市场");
        }
    }
}
