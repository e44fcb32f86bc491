// Stand-in for the Ping++ payment SDK (com.pingplusplus.android): only the members this app calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * A payment page in a web view; the project's own com.pingplusplus.android.a.e fills in the two
 * abstract steps. Fields: a the web view, b the activity, c the page URL, h the channel, l the
 * pending file-chooser callback.
 */
public abstract class p {

    protected WebView a;
    protected Activity b;
    protected String c;
    protected String h;
    protected ValueCallback<Uri[]> l;
    private final JSONObject mCredentialObject;

    public p(Activity activity, JSONObject credentialObject) {
        b = activity;
        mCredentialObject = credentialObject;
        a = new WebView(activity);
        a.getSettings().setJavaScriptEnabled(true);
        a.getSettings().setDomStorageEnabled(true);
    }

    /** Reads the page to open from the charge and opens it. */
    protected abstract void a(JSONObject credentialObject);

    /** Sets up the web view's clients. */
    protected abstract void a();

    /** Loads url into the web view, with the extra headers when given. */
    protected void a(String url, Map<String, String> headers) {
        if (headers == null) {
            a.loadUrl(url);
        } else {
            a.loadUrl(url, headers);
        }
    }

    /** Sets up the web view, then opens the charge's page. */
    public void start() {
        a();
        a(mCredentialObject);
    }
}
