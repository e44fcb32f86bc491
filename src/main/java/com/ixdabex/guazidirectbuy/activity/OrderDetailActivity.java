/*
 * Shows one order's details and starts payment for it through Ping++. onCreate builds two endpoint
 * URLs from AreaUrlUtils.getURL and posts search_id and search_tel from the intent to the
 * order-detail endpoint; a code 200 reply fills the text views and stores search_pay_o in
 * mOrderNumber. Tapping the pay button runs PaymentTask, which posts the channel, amount and
 * mOrderNumber as JSON to CHARGE_URL off the main thread and hands the returned charge to
 * Pingpp.createPayment. onActivityResult reads the payment result. On success it confirms with the
 * pay-success endpoint, saves a paid marker and opens PayResultActivity with flag 0; fail and
 * cancel open it with flag 1.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.coorchice.library.SuperTextView;
import com.pingplusplus.android.Pingpp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends AutoPermissionsActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_1)
    ImageView mIvWechatCheck;
    @BindView(R.id.iv_2)
    ImageView mIvAlipayCheck;
    @BindView(R.id.tv_1)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_2)
    TextView mTvUserName;
    @BindView(R.id.tv_3)
    TextView mTvUserPhone;
    @BindView(R.id.tv_4)
    TextView mTvProductName;
    @BindView(R.id.ll_1)
    LinearLayout mLlWechat;
    @BindView(R.id.ll_2)
    LinearLayout mLlAlipay;
    @BindView(R.id.st_1)
    SuperTextView mStPay;

    private MaterialDialog dialog;
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static String YOUR_URL = "http://pay.example/pingxx/pingpp-php-master/example/payapp.php";
    /**
     * Static final, so it takes YOUR_URL's value once when the class is initialised; PaymentTask
     * posts the charge request here.
     */
    public static final String CHARGE_URL = YOUR_URL;
    /**
     * Query fragment appended to the area base URL in onCreate to form mUrl, the order-detail
     * endpoint.
     */
    private String url = "g=App&m=Findhouse&a=orderDetail";
    private MyApplication myApplication;
    private String mUrl = "";
    /**
     * Query fragment for the pay-success endpoint, joined to the base URL as mUrl1.
     */
    private String url1 = "g=App&m=Findhouse&a=paySuccess";
    private String mUrl1 = "";
    /**
     * Set to 0 by the first channel row and 1 by the second in onViewClicked.
     */
    private int flag = 0;
    private SharedPreferences mSharedPreferences;
    /**
     * Editor for the pay_success file; onActivityResult writes order_phone and has_pay through it
     * after a confirmed payment.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Filled from the detail reply and sent as cart_order_o by PaymentTask, so a pay tap before
     * that reply arrives sends an empty string.
     */
    private String mOrderNumber = "";
    /**
     * Copies of the intent extras, forwarded to PayResultActivity in every result branch that
     * opens it.
     */
    private String mPhoneNumber = "";
    private String mSearchId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        // Base URL for the current area followed by the query fragment, e.g. base +
        // "g=App&m=Findhouse&a=orderDetail".
        mUrl = AreaUrlUtils.getURL(this) + url;
        mUrl1 = AreaUrlUtils.getURL(this) + url1;
        mTvTitle.setText("订单详情");
        // MODE_PRIVATE keeps the pay_success file readable only by this app.
        mSharedPreferences = getSharedPreferences("pay_success", MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mSearchId = getIntent().getStringExtra("search_id");
        mPhoneNumber = getIntent().getStringExtra("search_tel");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The detail request runs asynchronously, so mOrderNumber and the text views stay at their
        // defaults until onResponse runs.
        OkHttpUtils.post().url(mUrl)
                .addParams("search_tel", getIntent().getStringExtra("search_tel"))
                .addParams("search_id", getIntent().getStringExtra("search_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(OrderDetailActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("OrderDetailActivity", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString yields an empty string when code is missing, so the equals check
                    // cannot throw, and a non-200 reply leaves the views unchanged with no
                    // message.
                    String code = jsonObject.optString("code");
                    if (code.equals("200")) {
                        // getJSONObject throws JSONException when info is missing, which lands in
                        // the catch and shows the connection-failed toast.
                        JSONObject info = jsonObject.getJSONObject("info");
                        mOrderNumber = info.optString("search_pay_o");
                        mTvOrderNumber.setText("订单编号：" + info.optString("search_pay_o"));
                        mTvUserName.setText("用户姓名：" + info.optString("search_name"));
                        mTvUserPhone.setText("用户电话：" + info.optString("search_tel"));
                        mTvProductName.setText("产品名称：" + info.optString("svrproduct_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(OrderDetailActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_1, R.id.ll_2, R.id.st_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each channel row shows its own check mark and hides the other's, so only one appears
            // selected.
            case R.id.ll_1:
                mIvWechatCheck.setVisibility(View.VISIBLE);
                mIvAlipayCheck.setVisibility(View.GONE);
                flag = 0;
                break;
            case R.id.ll_2:
                mIvWechatCheck.setVisibility(View.GONE);
                mIvAlipayCheck.setVisibility(View.VISIBLE);
                flag = 1;
                break;
            case R.id.st_1:
                Log.d("OrderDetailActivity", "CHANNEL_WECHAT");
                // A new PaymentTask is created on each tap because an AsyncTask instance can be
                // executed only once.
                new PaymentTask().execute(new PaymentRequest("wx", 100000));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // pay_result is read only for RESULT_OK; other result codes are ignored.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    Log.d("OrderDetailActivity", "success");
                    // A successful payment is confirmed with the server before anything is stored
                    // or any result screen opens.
                    OkHttpUtils.post().url(mUrl1)
                            .addParams("search_id", getIntent().getStringExtra("search_id"))
                            .addParams("search_tel", getIntent().getStringExtra("search_tel"))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(OrderDetailActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("OrderDetailActivity", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.optString("code").equals("200")) {
                                    mEditor.putString("order_phone", getIntent().getStringExtra("search_tel"));
                                    mEditor.putInt("has_pay", 1);
                                    // commit writes synchronously, so the paid marker is saved
                                    // before PayResultActivity starts.
                                    mEditor.commit();
                                    Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                                    // Flag 0 tells PayResultActivity the payment succeeded; the
                                    // fail and cancel branches pass 1.
                                    intent.putExtra("flag", 0);
                                    intent.putExtra("search_tel", mPhoneNumber);
                                    intent.putExtra("search_id", mSearchId);
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (result.equals("fail")) {
                    Log.d("OrderDetailActivity", data.getExtras().getString("error_msg") + data.getExtras().getString("extra_msg"));
                    Toast.makeText(this, "支付失败，请重新支付！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("search_tel", mPhoneNumber);
                    intent.putExtra("search_id", mSearchId);
                    startActivity(intent);
                } else if (result.equals("cancel")) {
                    Log.d("OrderDetailActivity", "cancel");
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("search_tel", mPhoneNumber);
                    intent.putExtra("search_id", mSearchId);
                    startActivity(intent);
                } else if (result.equals("invalid")) {
                    Log.d("OrderDetailActivity", "invalid");
                    Toast.makeText(this, "支付无效", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Inner rather than static, so it can set the activity's dialog field and read mOrderNumber.
     */
    class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {
        @Override
        protected void onPreExecute() {
            // progress(true, 0) gives an indeterminate spinner, shown on the UI thread before the
            // background work starts.
            dialog = new MaterialDialog.Builder(OrderDetailActivity.this)
                    .title("调起微信支付中..")
                    .content("请稍等..")
                    .progress(true, 0).show();
        }

        @Override
        protected String doInBackground(PaymentRequest... pr) {
            PaymentRequest paymentRequest = pr[0];
            String data = null;
            // Any exception here, such as a JSON, URL or I/O error, leaves data null, which
            // onPostExecute reports as a request error.
            try {
                JSONObject object = new JSONObject();
                object.put("channel", paymentRequest.channel);
                object.put("amount", paymentRequest.amount);
                object.put("cart_order_o", mOrderNumber);
                String json = object.toString();
                // postJson also returns null for a non-200 status, so that case takes the same
                // error path.
                data = postJson(CHARGE_URL, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            // Dismissed before the null check so the spinner closes on both the error and success
            // paths.
            dialog.dismiss();
            if (data == null) {
                Toast.makeText(OrderDetailActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d("charge", data);
            // Opens the payment flow with the server's charge; its outcome comes back to
            // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
            Pingpp.createPayment(OrderDetailActivity.this, data);
        }
    }

    /**
     * Blocking network call, so it must run off the main thread, as PaymentTask.doInBackground
     * does.
     */
    private static String postJson(String url, String json) throws IOException {
        URL realUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
        // Connect and read each time out after 8000 ms, throwing an exception that PaymentTask
        // catches.
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        OutputStream os = null;
        os = conn.getOutputStream();
        os.write(json.getBytes());
        // getResponseCode completes the request and returns the HTTP status; only 200 has its body
        // read.
        int responseCode = conn.getResponseCode();
        if (responseCode == 200) {
            String charset = "utf-8";
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    conn.getInputStream(), charset));
            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line body comes back joined into one line.
            while ((line = br.readLine()) != null) {
                response.append(line);
            }
            Log.d("OrderDetailActivity", response.toString());
            return response.toString();
        }
        // Any status other than 200 returns null without reading the body.
        return null;
    }

    /**
     * Carries the channel code and amount into PaymentTask, which copies them into the charge
     * JSON.
     */
    static class PaymentRequest {
        String channel;
        int amount;

        public PaymentRequest(String channel, int amount) {
            this.channel = channel;
            this.amount = amount;
        }
    }
}
