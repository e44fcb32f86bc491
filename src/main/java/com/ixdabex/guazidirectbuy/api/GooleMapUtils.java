package com.ixdabex.guazidirectbuy.api;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix on request, reported with its city to the listener.
 */
public class GooleMapUtils {

    private static GooleMapUtils instance;

    public static synchronized GooleMapUtils getInstence() {
        if (instance == null) {
            instance = new GooleMapUtils();
        }
        return instance;
    }

    /**
     * Takes one fix and stops. success is true when the fix has no error; name is its city.
     */
    public void init(Context context, final GetGooleMapListener listener) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                if (location != null) {
                    listener.onMapListener(location.getCity(), location, location.getErrorCode() == 0);
                }
            }
        });
        client.startLocation();
    }

    public interface GetGooleMapListener {
        void onMapListener(String name, AMapLocation loc, boolean success);
    }
}
