/*
 * Keeps the signed-in user in Hawk storage and wraps the user calls of the common service. Most
 * calls build their form map with params, which puts the stored user's uid first and the given
 * pairs after it; register sends a request object instead. Third-party sign-in first authorizes
 * through ShareSDK inside an Observable, then passes the platform account to the server's sign-in
 * call.
 */
package com.syratix.chechengwang.repository;

import android.app.Activity;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.bean.request.RegisterReq;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.bean.response.UploadAvatarResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * The signed-in user, stored with Hawk under "user", and the user calls of the server. Calls for
 * the signed-in user send its uid.
 */
public class UserService {
    /**
     * The one Hawk key shared by saveUser, getUser and logout.
     */
    private static final String KEY_USER = "user";

    public static void saveUser(User user) {
        Hawk.put(KEY_USER, user);
    }

    public static User getUser() {
        // Hawk returns the given default, null, when nothing is stored, which is what isLoggedIn
        // tests.
        return Hawk.get(KEY_USER, null);
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    public static void logout() {
        Hawk.delete(KEY_USER);
    }

    /**
     * kv is read in pairs, key then value, so an odd count throws ArrayIndexOutOfBoundsException
     * at the last key. Pairs go in after uid, so a pair keyed uid would replace it, and a repeated
     * key keeps its last value. With no user stored, no uid is sent.
     */
    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        User user = getUser();
        if (user != null) {
            map.put("uid", user.getUid());
        }
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** type is "reg_vcode" to register, "mbe_vcode" to change the phone. */
    public Observable<BaseModel> sendVerifyCode(String phone, String type) {
        // Only this call is composed with handleNoDataResult; the others return the raw BaseModel
        // for the caller to check.
        return ApiManager.getCommonService().sendVerifyCode(params("mobile", phone, "type", type))
                .compose(RxHelper.handleNoDataResult());
    }

    public Observable<BaseModel<User>> register(String phone, String pwd, String code) {
        return ApiManager.getCommonService().register(new RegisterReq(phone, pwd, code));
    }

    public Observable<BaseModel<User>> login(String phone, String pwd) {
        return ApiManager.getCommonService().login(params("mobile", phone, "pwd", pwd));
    }

    public Observable<BaseModel<User>> updatePhoneNum(String phone, String code) {
        return ApiManager.getCommonService().updatePhoneNum(params("mobile", phone, "code", code));
    }

    public Observable<BaseModel<User>> updateNickName(String nickname) {
        return ApiManager.getCommonService().updateNickName(params("nickname", nickname));
    }

    public Observable<BaseModel<User>> updateRegion(String provinceId, String cityId, String areaId) {
        return ApiManager.getCommonService().updateRegion(params("province", provinceId, "city", cityId, "area", areaId));
    }

    public Observable<BaseModel<User>> updateSex(int sex) {
        return ApiManager.getCommonService().updateSex(params("sex", String.valueOf(sex)));
    }

    /** base64 is a PNG in Base64; the answer holds its URL. */
    public Observable<BaseModel<UploadAvatarResp>> uploadAvatar(String base64) {
        return ApiManager.getCommonService().uploadAvatar(params("img", base64));
    }

    public Observable<BaseModel<User>> updateHead(String url) {
        return ApiManager.getCommonService().updateHead(params("head", url));
    }

    public Observable<BaseModel<FavourListResp>> getFavourList() {
        return ApiManager.getCommonService().getFavourList(params());
    }

    public Observable<BaseModel<User>> qqLogin(Activity activity) {
        return thirdPartyLogin(activity, 0);
    }

    /** type 0 QQ, 1 WeChat, 2 Weibo: authorizes with the platform, then signs in with its account. */
    public Observable<BaseModel<User>> thirdPartyLogin(final Activity activity, final int type) {
        // Any type other than 0 or 1 selects Weibo.
        final Platform platform = ShareSDK.getPlatform(type == 0 ? QQ.NAME : type == 1 ? Wechat.NAME : SinaWeibo.NAME);
        // Observable.create runs the authorization only on subscription, and again for every new
        // subscription.
        return Observable.create(new Observable.OnSubscribe<Platform>() {
            @Override
            public void call(final Subscriber<? super Platform> subscriber) {
                // For every type except 2, an invalid client ends the stream with an error before
                // any authorization is tried.
                if (type != 2 && !platform.isClientValid()) {
                    subscriber.onError(new RxHelper.ApiException(0, activity.getString(type == 0
                            ? R.string.ssdk_qq_client_inavailable : R.string.ssdk_wechat_client_inavailable)));
                    return;
                }
                // Completion emits the platform once and completes the stream. An error or a
                // cancel ends it with an ApiException of code 0 that says authorization failed or
                // was cancelled.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                        subscriber.onNext(p);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Platform p, int action, Throwable t) {
                        subscriber.onError(new RxHelper.ApiException(0, "授权失败"));
                    }

                    @Override
                    public void onCancel(Platform p, int action) {
                        subscriber.onError(new RxHelper.ApiException(0, "授权已取消"));
                    }
                });
                platform.SSOSetting(false);
                // The result arrives only through the listener above, so the listener has to be
                // set before this call.
                platform.authorize();
            }
        }).flatMap(new Func1<Platform, Observable<BaseModel<User>>>() {
            @Override
            public Observable<BaseModel<User>> call(Platform p) {
                // openid, nickname and head are read from the platform's stored account after
                // authorization, and they go out with the numeric type and the stored uid, if
                // there is one.
                return ApiManager.getCommonService().thirdPartyLogin(params("type", String.valueOf(type),
                        "openid", p.getDb().getUserId(), "nickname", p.getDb().getUserName(), "head", p.getDb().getUserIcon()));
            }
        });
    }
}
