package com.ixdabex.guazidirectbuy.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.FillInfoActivity;
import com.ixdabex.guazidirectbuy.activity.LoginActivity;
import com.ixdabex.guazidirectbuy.activity.MyOrderActivity;
import com.ixdabex.guazidirectbuy.activity.OrderDetailActivity;
import com.ixdabex.guazidirectbuy.activity.WebViewActivity;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.CountDownTimerUtils;
import com.coorchice.library.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a paid house-search request. It takes a nickname (mEt11), a phone number (mEt1), an SMS
 * code (mEt2) and a description written in FillInfoActivity. flag marks that the description was
 * filled in, and mReadFlag marks that the agreement is accepted.
 */
public class MoneyFindHouseFragment extends Fragment {
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.st_1)
    SuperTextView mSt1;
    Unbinder unbinder;
    @BindView(R.id.iv_choose)
    ImageView mIvChoose;
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Query strings appended to the base URL from AreaUrlUtils. The full URLs are rebuilt before
     * each request, so the current base is always used.
     */
    private String url = "g=App&m=Sellhouse&a=getCodess";
    private String url1 = "g=App&m=Findhouse&a=submitOrder";
    private String mUrl = "";
    private String mUrl1 = "";
    private String content = "";
    /**
     * Set to 1 only when FillInfoActivity returns data. It gates submission and whether the old
     * description is passed back for editing.
     */
    private int flag = 0;
    /**
     * Starts at 1, so the agreement counts as accepted until the user taps iv_choose.
     */
    private int mReadFlag = 1;
    @BindView(R.id.et_11)
    EditText mEt11;
    private MyApplication my;
    private CountDownTimerUtils mCountDownTimerUtils;
    private SharedPreferences mSharedPreferences;
    /**
     * mFlg1, mFlg2 and mFlg3 mirror whether mEt1, mEt11 and mEt2 are non-empty. Only the text
     * watchers below set them.
     */
    private int mFlg1 = 0;
    private int mFlg2 = 0;
    private int mFlg3 = 0;
    /** The host intent whose flag 2 has already cleared the form. */
    private Intent mClearedIntent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_find_house, container, false);
        unbinder = ButterKnife.bind(this, view);
        mUrl = AreaUrlUtils.getURL(getActivity()) + url;
        mUrl1 = AreaUrlUtils.getURL(getActivity()) + url1;

        // Arguments are 60000 ms in total and a 1000 ms interval, which gives 60 one-second steps
        // shown on mTv1.
        mCountDownTimerUtils = new CountDownTimerUtils(mTv1, 60000, 1000);
        // Holds has_pay and order_phone, which decide where tv_right leads.
        mSharedPreferences = getActivity().getSharedPreferences("pay_success", Context.MODE_PRIVATE);
        mEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for setText, so clearing the fields in onResume
                // resets these flags too.
                if (s.length() != 0) {
                    mFlg1 = 1;
                } else {
                    mFlg1 = 0;
                }
                isAllInput();
            }
        });
        mEt11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    mFlg2 = 1;
                } else {
                    mFlg2 = 0;
                }
                isAllInput();
            }
        });
        mEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    mFlg3 = 1;
                } else {
                    mFlg3 = 0;
                }
                isAllInput();
            }
        });
        return view;
    }

    private void isAllInput() {

        // All five conditions must hold: three fields non-empty, description filled and agreement
        // accepted.
        boolean b = (mFlg1 == 1) & (mFlg2 == 1) & (mFlg3 == 1) & (flag == 1) & (mReadFlag == 1);
        if (b) {
            mSt1.setTextColor(getResources().getColor(R.color.white));
        } else {
            mSt1.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown holds mTv1, so it stops with the view.
        mCountDownTimerUtils.cancel();
        // Views are recreated with each onCreateView, so the bindings are released here.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_right, R.id.tv_1, R.id.ll_1, R.id.st_1, R.id.iv_choose, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                Intent intent = new Intent(getActivity(), FillInfoActivity.class);
                // Only a real description is passed back. The placeholder text is never sent to
                // the editor.
                if (flag == 1) {
                    intent.putExtra("content", content);
                }
                // Request code 200 is the one onActivityResult checks before updating mTv2.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_choose:
                if (mReadFlag == 1) {
                    mIvChoose.setImageResource(R.mipmap.no_read);
                    mReadFlag = 0;
                    isAllInput();
                } else if (mReadFlag == 0) {
                    mIvChoose.setImageResource(R.mipmap.readed);
                    mReadFlag = 1;
                    isAllInput();
                }
                break;
            case R.id.tv_1:
                // Only the character count is checked. An 11-character phone number passes
                // whatever its content.
                if (mEt1.length() == 0) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEt1.length() != 11) {
                    Toast.makeText(getActivity(), "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is sent and runs whether the request
                // succeeds or not.
                mCountDownTimerUtils.start();
                mUrl = AreaUrlUtils.getURL(getActivity()) + url;
                OkHttpUtils
                        .post()
                        .url(mUrl)
                        .addParams("publish_tel", mEt1.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (getView() == null) {
                                    return;
                                }
                                Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("MoneyFindHouseFragment", response);
                                if (getView() == null) {
                                    return;
                                }
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // optString gives "" when "code" is absent, so a missing code
                                    // counts as failure instead of throwing.
                                    if (object.optString("code").equals("200")) {
                                        Toast.makeText(getActivity(), "验证码获取成功，请注意查收", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), "验证码获取失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.st_1:
                // The checks run in this order, so only the first unmet condition is reported.
                if (mEt11.length() == 0) {
                    Toast.makeText(getActivity(), "请输入你的昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEt1.length() == 0) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEt1.length() != 11) {
                    Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEt2.length() == 0) {
                    Toast.makeText(getActivity(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code must be at least 4 characters. There is no upper limit.
                if (mEt2.length() < 4) {
                    Toast.makeText(getActivity(), "验证码最少不能少于4位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag == 0) {
                    Toast.makeText(getActivity(), "请填写您要找的房源信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mReadFlag == 0) {
                    Toast.makeText(getActivity(), "请先阅读相关声明与协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The search fields are sent as-is, and content holds the text returned from
                // FillInfoActivity.
                mUrl1 = AreaUrlUtils.getURL(getActivity()) + url1;
                Log.d("MoneyFindHouseFragment", mUrl1.toString());
                Log.d("MoneyFindHouseFragment", mEt11.getText().toString());
                Log.d("MoneyFindHouseFragment", mEt1.getText().toString());
                Log.d("MoneyFindHouseFragment", content);
                OkHttpUtils
                        .post()
                        .url(mUrl1)
                        .addParams("search_name", mEt11.getText().toString())
                        .addParams("search_tel", mEt1.getText().toString())
                        .addParams("code_num", mEt2.getText().toString())
                        .addParams("search_dec", content)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (getView() == null) {
                                    return;
                                }
                                Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("MoneyFindHouseFragment", response);
                                // The user has left the form: its views are unbound.
                                if (getView() == null) {
                                    return;
                                }
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.optString("code").equals("200")) {
                                        // getJSONObject throws if "info" is missing. The catch
                                        // below only logs it and shows no message.
                                        JSONObject jsonObject = object.getJSONObject("info");
                                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                        intent.putExtra("search_id", jsonObject.optString("search_id"));
                                        intent.putExtra("search_tel", mEt1.getText().toString());
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getActivity(), "信息过期，请重新提交", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.tv_read:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title", "声明与协议");
                intent1.putExtra("url", "http://www.house-app.example/index.php?g=Weixin&m=Index&a=xieyi");
                startActivity(intent1);
                break;
            case R.id.tv_right:
                Intent intent2;
                // has_pay equal to 1 opens the order list for the stored phone. Otherwise the user
                // goes to login with type 0.
                if (mSharedPreferences.getInt("has_pay", 0) == 1) {
                    intent2 = new Intent(getActivity(), MyOrderActivity.class);
                    intent2.putExtra("phone", mSharedPreferences.getString("order_phone", ""));
                } else {
                    intent2 = new Intent(getActivity(), LoginActivity.class);
                    intent2.putExtra("type", 0);
                }
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hosting activity's intent is read on every resume. An intent that carries flag 2
        // clears the form once, so a return from the description editor keeps what was entered.
        int activityFlag = getActivity().getIntent().getIntExtra("flag", 0);
        if (activityFlag == 2 && mClearedIntent != getActivity().getIntent()) {
            mClearedIntent = getActivity().getIntent();
            Log.d("MoneyFindHouseFragment", "onResume");
            // These setText calls fire the watchers, which set mFlg1 through mFlg3 back to 0.
            mEt11.setText("");
            mEt1.setText("");
            mEt2.setText("");
            mTv2.setText("请在此填写您要我们帮你找的房源信息");
            mTv2.setTextColor(getResources().getColor(R.color.deep_gray));
            mReadFlag = 1;
            mIvChoose.setImageResource(R.mipmap.readed);
            flag = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result counts as a filled description, whatever the resultCode. A null
        // result restores the placeholder and marks the description as missing.
        if (data != null) {
            content = data.getStringExtra("content");
            flag = 1;
        } else {
            content = "请在此填写您要我们帮您找的房源信息";
            flag = 0;
        }
        // content and flag change for every request code, but the label and its colour change only
        // for request 200.
        if (requestCode == 200) {
            mTv2.setText(content);
            if (flag == 1) {
                mTv2.setTextColor(getResources().getColor(R.color.text_normal));
            } else {
                mTv2.setTextColor(getResources().getColor(R.color.deep_gray));
            }
            isAllInput();
        }
    }
}
