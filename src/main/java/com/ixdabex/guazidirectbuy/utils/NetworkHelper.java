/*
 * Reads the system connectivity service's active network and reduces it to one int code: a missing
 * service, no active network or an unconnected one all give NETWORK_NONE.
 */
package com.ixdabex.guazidirectbuy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the active connection: 4 Wi-Fi (or Ethernet), 2 mobile data (or any other link),
 * 0 none.
 */
public class NetworkHelper {

    public static final int NETWORK_NONE = 0;
    private static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_WIFI = 4;

    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        // Every other connected type, mobile data included, gives 2; the constant is private, so
        // callers see only the value.
        return NETWORK_MOBILE;
    }
}
