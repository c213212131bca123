package com.syratix.commonlib.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Locates through the Baidu location client and reports a LocationResult to onReturnData, or an
 * Error when no fix comes. With once set, each start delivers one result and stops.
 */
public class BdLocationModel implements BDLocationListener {
    private final LocationClient client;
    private final ICallBack callBack;
    private final boolean once;

    public BdLocationModel(Context context, ICallBack callBack, boolean once) {
        this.callBack = callBack;
        this.once = once;
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(this);
    }

    public void startLocation() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stopLocation() {
        client.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (once) {
            stopLocation();
        }
        if (location == null || !location.hasFix()) {
            callBack.onErrorResponse(new Error("定位失败"));
        } else {
            callBack.onReturnData(new LocationResult(location.getLatitude(), location.getLongitude(), location.getCity()));
        }
    }
}
