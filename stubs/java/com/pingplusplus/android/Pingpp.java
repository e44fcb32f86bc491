// Stand-in for the Ping++ payment SDK (com.pingplusplus.android): only the members this app calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a payment: opens {@link PaymentActivity} on the charge for REQUEST_CODE_PAYMENT. The
 * result comes back to the caller's onActivityResult with RESULT_OK and the extra "pay_result".
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    public static void createPayment(Activity activity, String data) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
