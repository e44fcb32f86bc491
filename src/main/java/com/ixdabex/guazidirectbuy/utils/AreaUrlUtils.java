package com.ixdabex.guazidirectbuy.utils;

import android.content.Context;

/**
 * The base URL of the current city's server, as stored under "area"; it ends where a query can
 * follow ("...index.php?").
 */
public class AreaUrlUtils {

    public static String getURL(Context context) {
        return (String) SPUtils.get(context, "area", "https://first-city.service.example/index.php?");
    }
}
