/*
 * Sets up process-wide services when the application starts, and exposes the running instance and
 * a greenDAO session. onCreate stores the instance first. Logging, device and network helpers,
 * Hawk storage, the image loader, the area-tree fetch and push setup then run only in the main
 * process, meaning the process whose name equals the package name. Analytics, the database
 * session, the map SDK and ShareSDK are set up in every process. fetchInitialData writes the area
 * data to AppDataCache in its map step, before handleResult unwraps the response.
 */
package com.syratix.chechengwang.base;

import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.syratix.chechengwang.bean.DaoMaster;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.push.PushManager;
import com.syratix.chechengwang.repository.AreaRepository;
import com.syratix.chechengwang.repository.AreaTree;
import com.syratix.chechengwang.thirdpartlib.config.AnalyticsUtil;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.AppSettings;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.commonlib.utils.DeviceInfoUtil;
import com.syratix.commonlib.utils.NetworkUtil;

import org.greenrobot.greendao.database.Database;

import rx.functions.Func1;

public class App extends MultiDexApplication {
    private DaoSession daoSession;

    /**
     * Returns null until onCreate has run and assigned the field.
     */
    public static App getInstance() {
        return instance;
    }

    private static App instance;

    /**
     * Loads the area tree. The map step caches areaTreeBaseModel.data in AppDataCache before
     * RxHelper.handleResult runs, so the cache is written before any result handling.
     */
    private void fetchInitialData() {
        new AreaRepository().loadAreaTree().map(new Func1<BaseModel<AreaTree>, BaseModel<AreaTree>>() {
            @Override
            public BaseModel<AreaTree> call(BaseModel<AreaTree> areaTreeBaseModel) {
                AppDataCache.setAreaInfo(areaTreeBaseModel.data);
                return areaTreeBaseModel;
            }
        }).compose(RxHelper.<AreaTree>handleResult()).subscribe(new RxSubscribe() {
            @Override
            protected void _onError(String message) {
                KLog.a(message);
            }

            @Override
            protected void _onNext(Object o) {
                // The raw RxSubscribe hands over an Object. The cast relies on handleResult
                // emitting the AreaTree payload.
                logTree((AreaTree) o);
            }

            @Override
            public void onCompleted() {

            }

            protected void logTree(AreaTree data) {
                KLog.a(data);
            }
        });
    }

    /**
     * Null until onCreate has opened the database.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code started below can already reach getInstance.
        instance = this;
        String process = CrashHandler.getProcessName(this);
        // If the current pid is not found, getProcessName returns an empty string and this block
        // is skipped.
        if (process.equals(getPackageName())) {
            KLog.init(false, "carclient");
            DeviceInfoUtil.init(this);
            NetworkUtil.init(this);
            Hawk.init(this).build();
            ImageLoader.init(this);
            fetchInitialData();
            PushManager.register(this);
            // Registration happens first, then the saved setting decides whether push is resumed
            // or stopped.
            if (AppSettings.isPushEnabled()) {
                PushManager.resumePush(this);
            } else {
                PushManager.stopPush(this);
            }
        }
        // From here on the code runs in every process, not only the main one.
        AnalyticsUtil.init(this, "http://source.example/");
        AnalyticsUtil.setDebugMode(true);

        // DbOpenHelper migrates the schema through onUpgrade when the stored version differs.
        Database writableDb = new DbOpenHelper(this, "checheng-db").getWritableDb();
        daoSession = new DaoMaster(writableDb).newSession();
        SDKInitializer.initialize(getApplicationContext());
        ShareSDK.initSDK(this);
    }
}
