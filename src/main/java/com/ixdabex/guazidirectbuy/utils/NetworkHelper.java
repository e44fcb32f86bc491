package com.ixdabex.guazidirectbuy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of the active connection: 4 Wi-Fi (or Ethernet), 3 fast mobile data (or any other
 * link), 2 slow mobile data, 0 none.
 */
public class NetworkHelper {

    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_MOBILE_SLOW = 2;
    private static final int NETWORK_MOBILE_FAST = 3;
    private static final int NETWORK_WIFI = 4;

    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_MOBILE_SLOW;
            default:
                return NETWORK_MOBILE_FAST;
        }
    }
}
