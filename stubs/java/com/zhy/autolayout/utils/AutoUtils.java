// Stand-in for the autolayout library (com.zhy.autolayout): only the members this app calls.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Plain: views keep the sizes their layouts give them. */
    public static void autoSize(View view) {
    }
}
