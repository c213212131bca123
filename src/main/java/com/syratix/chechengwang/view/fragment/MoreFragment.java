/*
 * Shows the "more" tab: the cache size with a clear-cache action, a save-traffic switch, links to
 * favourites, subscriptions, history, about and feedback, and a manual update check. initViews
 * fills the cache label and wires the switch to AppSettings through a confirm dialog. onClick
 * dispatches the clicks bound by the view binder. Clearing the cache empties both CacheManager and
 * DataCacheCleaner storage and broadcasts MainActivity.CacheClearedEvent over EventBus. The update
 * check in loadDataIfReady runs only when the user taps check_update.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.request.UpdateReq;
import com.syratix.chechengwang.repository.DataCacheCleaner;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppSettings;
import com.syratix.chechengwang.util.CacheManager;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.activity.AboutUsActivity;
import com.syratix.chechengwang.view.activity.FavourActivity;
import com.syratix.chechengwang.view.activity.FeedbackActivity;
import com.syratix.chechengwang.view.activity.HistoryActivity;
import com.syratix.chechengwang.view.activity.LoginActivity;
import com.syratix.chechengwang.view.activity.SubscriptionListActivity;
import com.syratix.commonlib.update.AppUpdateInfo;
import com.syratix.commonlib.update.UpdateRequestImp;
import com.syratix.commonlib.update.UpdateUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.DeviceInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends BaseFragment {

    @Bind(R.id.tv_cache_size)
    TextView mCacheSize;
    @Bind(R.id.sb_save_traffic)
    SwitchButton mSaveTraffic;

    /**
     * UpdateUtil calls back into requestUpdateInfo, which fetches update info for this device's
     * channel and version code and reports it through onUpdateInfo. An error passes null info with
     * an Error carrying the message; success passes the info with a null error, so exactly one of
     * the two is set.
     */
    private void loadDataIfReady() {
        UpdateUtil.checkUpdate(getContext(), true, new UpdateRequestImp(true) {
            @Override
            public void requestUpdateInfo(boolean fromUser) {
                UpdateReq update = new UpdateReq(DeviceInfoUtil.getChannel(), DeviceInfoUtil.getVersionCode());
                ApiManager.getCommonService().update(update)
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscribe<AppUpdateInfo>() {
                            @Override
                            protected void _onError(String errmsg) {
                                onUpdateInfo(getActivity(), null, new Error(errmsg));
                            }

                            @Override
                            protected void _onNext(AppUpdateInfo appUpdateInfo) {
                                onUpdateSuccess(appUpdateInfo);
                            }

                            protected void onUpdateSuccess(AppUpdateInfo appUpdateInfo) {
                                onUpdateInfo(getActivity(), appUpdateInfo, null);
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
            }
        });
    }

    @Override
    protected void initViews() {
        String cacheSize = CacheManager.getInstance().getCacheSize(getContext());
        // A size string of exactly "0.0Byte" is shown as an empty label; any other value is shown
        // verbatim.
        mCacheSize.setText(cacheSize.equals("0.0Byte") ? "" : cacheSize);
        //省流量设置
        mSaveTraffic.setChecked(AppSettings.isSaveTraffic());
        // Turning the switch on asks for confirmation first: confirming saves true, and declining
        // unchecks the switch and saves false. Turning it off saves false at once, with no dialog.
        mSaveTraffic.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // The dialog is made non-cancelable, so it can only close through one of its
                    // buttons. That keeps the switch position and the saved setting in step.
                    DialogUtil2.showCommonDialog(getActivity(), "在省流量模式下，图片将被压缩可能影响阅读体验，是否开启省流量模式？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppSettings.setSaveTraffic(true);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSaveTraffic.setChecked(false);
                            AppSettings.setSaveTraffic(false);
                        }
                    }).setCancelable(false);
                } else {
                    mSaveTraffic.setChecked(false);
                    AppSettings.setSaveTraffic(false);
                }
            }
        });
    }

    @OnClick({
            R.id.my_favourite, R.id.my_subscription, R.id.clear_cache, R.id.check_update, R.id.about_us,
            R.id.history, R.id.feed_back
    })
    public void onClick(View view) {
        // Subscriptions and favourites require a session and fall back to LoginActivity; history,
        // about and feedback open directly.
        switch (view.getId()) {
            case R.id.my_subscription://我的订阅
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(this.getContext(), SubscriptionListActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.history:
                CommonUtil.jump(this.getContext(), HistoryActivity.class);
                break;
            case R.id.my_favourite:
                if (UserService.isLoggedIn()) {
                    CommonUtil.jump(this.getContext(), FavourActivity.class);
                } else {
                    CommonUtil.jump(getContext(), LoginActivity.class);
                }
                break;
            case R.id.clear_cache:
                // Only the confirm button clears anything; the null negative listener leaves the
                // cache untouched. After both stores are cleared, CacheClearedEvent lets EventBus
                // subscribers react, and then the label is blanked to match.
                DialogUtil2.showCommonDialog(getActivity(), "是否要清除缓存？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheManager.getInstance().clearCache(getContext());
                        new DataCacheCleaner().clearAll();
                        EventBus.getDefault().post(new MainActivity.CacheClearedEvent());
                        mCacheSize.setText("");
                        dialog.dismiss();
                    }
                }, null);
                break;
            case R.id.check_update:
                // The update check is triggered only by this tap, so no update request is made
                // just by opening the tab.
                loadDataIfReady();
                break;
            case R.id.about_us:
                CommonUtil.jump(this.getContext(), AboutUsActivity.class);
                break;
            case R.id.feed_back:
                CommonUtil.jump(getContext(), FeedbackActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

}
