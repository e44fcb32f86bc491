// Stand-in for the Ping++ payment SDK (com.pingplusplus.android): only the members this app calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.pingplusplus.android.a.e;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment screen. It shows the charge's credential page through the project's own
 * com.pingplusplus.android.a.e and never reports a payment: leaving with Back answers "cancel", a
 * charge it cannot read answers "fail" (with "error_msg" and "extra_msg"). The answer is the extra
 * "pay_result" of a RESULT_OK result.
 */
public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.charge";

    /** The request code com.pingplusplus.android.a.e uses for its image chooser. */
    private static final int REQUEST_CODE_CHOOSER = 2;

    private e mPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        JSONObject chargeObject;
        try {
            chargeObject = new JSONObject(charge == null ? "" : charge);
        } catch (JSONException ex) {
            finishWith("fail", "invalid_charge", "charge is not a JSON object");
            return;
        }
        String channel = chargeObject.optString("channel");
        JSONObject credential = chargeObject.optJSONObject("credential");
        if (channel.isEmpty() || credential == null || !credential.has(channel)) {
            finishWith("fail", "invalid_credential", "charge has no credential for channel '" + channel + "'");
            return;
        }
        mPayment = new e(this, chargeObject);
        setContentView(mPayment.a);
        mPayment.start();
    }

    @Override
    public void onBackPressed() {
        finishWith("cancel", null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSER && mPayment != null && mPayment.l != null) {
            mPayment.l.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mPayment.l = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mPayment != null) {
            mPayment.a.destroy();
        }
        super.onDestroy();
    }

    private void finishWith(String result, String errorMsg, String extraMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
