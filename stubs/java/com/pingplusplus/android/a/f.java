// Stand-in for the Ping++ payment SDK (com.pingplusplus.android): only the members this app calls.
package com.pingplusplus.android.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The payment page's WebViewClient: as set, it keeps the page's links inside the web view.
 */
class f extends WebViewClient {

    f(e payment, WebView webView) {
    }
}
