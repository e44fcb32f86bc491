/*
 * Takes a credential JSON, picks the URL for its channel and hands it to the inherited a(String,
 * ...) call. It can also open an image chooser whose callback it keeps in l, and its a() override
 * installs the web clients f and g.
 */
package com.pingplusplus.android.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.pingplusplus.android.p;

import java.util.Objects;

import org.json.JSONObject;

public class e extends p {


    public e(Activity activity, JSONObject credentialObject) {
        super(activity, credentialObject);
    }

    /*
     * When we receive a credential object, we know what kind of channel to expect,
     * and we can extract out the correct url to load.
     */
    @Override
    protected void a(JSONObject credentialObject) {

        h = credentialObject.optString("channel");

        final String url;
        // Only qgbc_wap nests an object under the channel key, so {"qgbc_wap":{"url":X}} yields X,
        // while other channels map straight to a URL string.
        if ("qgbc_wap".equals(h)) {
            JSONObject qgbc_wap = credentialObject.optJSONObject("credential").optJSONObject(h);
            url = qgbc_wap.optString("url");
        } else {
            url = credentialObject.optJSONObject("credential").optString(h);
        }

        c = url;

        a(c, null);
    }


    boolean o = true;

    /*
     * Opens a chooser for picking an image file.
     */
    private void a(ValueCallback<Uri[]> cb) {

        // The callback is stored before the chooser starts, and the picked result returns with
        // request code 2.
        this.l = cb;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        b.startActivityForResult(chooser, 2);

    }

    /**
     * A static bridge that lets other classes in this package reach the private chooser method.
     */
    static void access$5200(e payment, ValueCallback callback) {
        payment.a(callback);
    }

    @Override
    protected void a() {

        // requireNonNull makes a null a fail here, not later inside f or g.
        a.setWebViewClient(new f(this, Objects.requireNonNull(a)));
        a.setWebChromeClient(new g(this, Objects.requireNonNull(a)));
    }

}
