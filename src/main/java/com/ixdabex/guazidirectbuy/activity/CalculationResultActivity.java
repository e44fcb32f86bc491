/*
 * Shows the mortgage result that the server calculates from inputs passed in by the launching
 * screen. onCreate takes the loan parameters from intent extras and sets the title from
 * "category". It then posts every parameter to the countResult endpoint, using the area base URL,
 * and writes the returned totals into the text views. The "types" extra decides whether one
 * monthly payment is shown, or a first-month and last-month pair taken from the server's payment
 * list. The intent must carry a non-null "category" extra, because each title check calls equals
 * on it.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalculationResultActivity extends AutoPermissionsActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.tv_22)
    TextView mTv22;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    /**
     * This is the query part of the endpoint. At runtime it is appended to the base URL that
     * AreaUrlUtils returns for this context.
     */
    private String url = "g=App&m=Details&a=countResult";
    private String mUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caculation_result);
        ButterKnife.bind(this);
        mUrl = AreaUrlUtils.getURL(this) + url;
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Category codes are "2" for provident fund, "0" for combination and "1" for commercial
        // loans. Any other value leaves the title text unchanged.
        if (getIntent().getStringExtra("category").equals("2")) {
            mTvTitle.setText("公积金贷款结算结果");
        } else if (getIntent().getStringExtra("category").equals("0")) {
            mTvTitle.setText("组合贷款结算结果");
        } else if (getIntent().getStringExtra("category").equals("1")) {
            mTvTitle.setText("商业贷款结算结果");
        }
        // Each extra is forwarded as it is. "types" is an int extra, so it is turned into a
        // string, with 0 as the default when it is absent.
        OkHttpUtils.post()
                .url(mUrl)
                .addParams("category", getIntent().getStringExtra("category"))
                .addParams("totle", getIntent().getStringExtra("totle"))
                .addParams("years", getIntent().getStringExtra("years"))
                .addParams("rate", getIntent().getStringExtra("rate"))
                .addParams("rates", getIntent().getStringExtra("rates"))
                .addParams("types", getIntent().getIntExtra("types", 0) + "")
                .addParams("totleqs", getIntent().getStringExtra("totleqs"))
                .addParams("totleqg", getIntent().getStringExtra("totleqg"))
                .build()
                .execute(new StringCallback() {
                    // On a network error the screen keeps its layout text and only a toast is
                    // shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(CalculationResultActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("CalculationResultActivi", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // optString turns a numeric or string code into text, so both 200 and
                            // "200" match. Any other code leaves the views unchanged and shows
                            // nothing.
                            if (json.optString("code").equals("200")) {
                                JSONObject info = json.getJSONObject("info");
                                // The totals are shown in units of 万 (ten thousand yuan), the term
                                // in months, and the monthly amounts in yuan.
                                mTv1.setText(info.optString("totle") + "万");
                                mTv2.setText(info.optString("totle_lixi") + "万");
                                mTv3.setText(info.optString("totle_huankuan") + "万");
                                mTv4.setText(info.optString("mon_num") + "月");
                                // With types 1 the server returns a single monthly amount,
                                // mon_monkey. The row for a second amount is hidden.
                                if (getIntent().getIntExtra("types", 0) == 1) {
                                    mTv5.setText(info.optString("mon_monkey") + "元");
                                    mRl1.setVisibility(View.GONE);
                                    mIv1.setVisibility(View.GONE);
                                } else {
                                    mRl1.setVisibility(View.VISIBLE);
                                    mIv1.setVisibility(View.VISIBLE);
                                    mTv11.setText("首月还款");
                                    mTv22.setText("末月还款");
                                    // Otherwise the first and last entries of the list are shown.
                                    // For a 240-month list these are index 0 and index 239. An
                                    // empty list makes getJSONObject(0) throw, and the catch block
                                    // below handles it.
                                    JSONArray monthly = info.getJSONArray("mon_monkey_list");
                                    mTv5.setText(monthly.getJSONObject(0).get("monkeys") + "元");
                                    mTv6.setText(monthly.getJSONObject(monthly.length() - 1).get("monkeys") + "元");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CalculationResultActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }
}
