/*
 * Logs a user in with a phone number and an SMS code, then opens the screen chosen by the "type"
 * extra. onCreate binds the views with ButterKnife and builds both request URLs from
 * AreaUrlUtils.getURL plus a fixed query path. It also prepares a 60-second countdown on the
 * get-code text. onViewClicked checks the input locally, then posts with OkHttpUtils. The get-code
 * request only reports back through toasts. A login whose JSON code is "200" stores the phone and
 * a has_pay flag in the "pay_success" preferences before moving on.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.ixdabex.guazidirectbuy.utils.CountDownTimerUtils;
import com.coorchice.library.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AutoPermissionsActivity {

    @BindView(R.id.tv_1)
    TextView mTvGetCode;
    @BindView(R.id.et_1)
    EditText mEtPhone;
    @BindView(R.id.et_2)
    EditText mEtCode;
    @BindView(R.id.st_1)
    SuperTextView mStLogin;
    private MyApplication myApplication;
    /**
     * Both query paths are appended to the AreaUrlUtils base in onCreate, giving mCodeUrl and
     * mLoginUrl.
     */
    private String codePath = "g=App&m=Port&a=send_code";
    private String loginPath = "g=App&m=Port&a=login";
    private String mCodeUrl = "";
    private String mLoginUrl = "";
    private CountDownTimerUtils mCountDownTimerUtils;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Read from the launching intent. Any value other than 1 or 2, including the default 0, leads
     * to MyOrderActivity after login.
     */
    private int type = 0;//1:快速挂牌 2:记账
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    /**
     * Holds the launching intent first, then is replaced by the intent for the next screen after a
     * successful login.
     */
    private Intent intent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Binding after setContentView fills the @BindView fields. mTvTitle and mLlBack are used
        // right below, so this call must come before them.
        ButterKnife.bind(this);
        mTvTitle.setText("登录");
        // Login results are written to the "pay_success" preferences file through this editor.
        mSharedPreferences = getSharedPreferences("pay_success",MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mCodeUrl = AreaUrlUtils.getURL(this)+codePath;
        mLoginUrl = AreaUrlUtils.getURL(this)+loginPath;
        // Countdown on mTvGetCode: 60000 ms in total, ticking every 1000 ms, so 60 ticks of one second.
        mCountDownTimerUtils = new CountDownTimerUtils(mTvGetCode, 60000, 1000);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds mTvGetCode, so it stops with the screen.
        mCountDownTimerUtils.cancel();
    }

    @OnClick({R.id.iv_back, R.id.st_1, R.id.tv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1://获取验证码
                // length() counts the characters in the field, so only emptiness and an exact
                // length of 11 are checked, not what the characters are.
                if (mEtPhone.length()==0){
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtPhone.length()!=11){
                    Toast.makeText(this,"手机号码格式不对",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is sent and keeps running whatever the
                // server answers.
                mCountDownTimerUtils.start();
                OkHttpUtils
                        .post()
                        .url(mCodeUrl)
                        .addParams("tel",mEtPhone.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.d("SaleHouseFragment","e:"+e);
                                Toast.makeText(LoginActivity.this,"服务器连接失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("SaleHouseFragment",response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optString gives "" when code is missing, so such a reply
                                    // counts as failure; a numeric 200 also reads as "200".
                                    if (jsonObject.optString("code").equals("200")){
                                        Toast.makeText(LoginActivity.this,"验证码获取成功，请注意查收",Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(LoginActivity.this,"验证码获取失败，请稍后再试",Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(LoginActivity.this,"验证码获取失败，请稍后再试",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
            case R.id.st_1://登录
                if (mEtPhone.length() == 0) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtPhone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtCode.length() == 0) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a lower bound is checked here: a code of 4 or more characters passes.
                if (mEtCode.length()<4) {
                    Toast.makeText(this, "验证码最少不能少于4位", Toast.LENGTH_SHORT).show();
                    return;
                }
                OkHttpUtils
                        .post()
                        .url(mLoginUrl)
                        .addParams("tel", mEtPhone.getText().toString())
                        .addParams("code", mEtCode.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(LoginActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("SaleHouseFragment", response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.optString("code").equals("200")) {
                                        // commit stores the phone and has_pay = 1 before the next
                                        // screen is opened.
                                        mEditor.putString("order_phone",mEtPhone.getText().toString());//记录电话订单
                                        mEditor.putInt("has_pay",1);
                                        mEditor.commit();
                                        // For example, type 1 opens ImmediateRegistrationActivity,
                                        // type 2 opens AddRecordActivity, and 0 opens
                                        // MyOrderActivity with the phone passed as the "phone"
                                        // extra.
                                        if (type==1){//快速挂房
                                            intent = new Intent(
                                                    LoginActivity.this,
                                                    ImmediateRegistrationActivity.class);
                                        }else if (type==2){//新增记账
                                            intent = new Intent(
                                                    LoginActivity.this,
                                                    AddRecordActivity.class);
                                        }else {//我的挂牌
                                            intent = new Intent(
                                                    LoginActivity.this,
                                                    MyOrderActivity.class);
                                            intent.putExtra("phone",mEtPhone.getText().toString());
                                        }
                                        startActivity(intent);
                                        // Finishing removes the login screen, so back from the
                                        // next screen does not return here.
                                        finish();
                                    } else {
                                        Toast.makeText(LoginActivity.this, "登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(LoginActivity.this, "登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }
}
