// Stand-in for the MobSDK sharing/sign-in service (com.mob): only the members this app calls.
package com.mob;

import android.content.Context;
import android.util.Log;

/**
 * The service start-up; the stand-in has nothing to start, so it only logs the call.
 */
public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init appKey=" + appKey);
    }
}
