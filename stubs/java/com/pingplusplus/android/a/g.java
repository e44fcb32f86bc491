// Stand-in for the Ping++ payment SDK (com.pingplusplus.android): only the members this app calls.
package com.pingplusplus.android.a;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The payment page's WebChromeClient: a file input on the page opens the payment's image chooser
 * (while its flag o allows it).
 */
class g extends WebChromeClient {

    private final e mPayment;

    g(e payment, WebView webView) {
        mPayment = payment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (!mPayment.o) {
            return false;
        }
        e.access$5200(mPayment, filePathCallback);
        return true;
    }
}
