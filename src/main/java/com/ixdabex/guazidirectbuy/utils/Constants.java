package com.ixdabex.guazidirectbuy.utils;

import android.Manifest;

public class Constants {

    /** Asked for at start, before the location fix. */
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
