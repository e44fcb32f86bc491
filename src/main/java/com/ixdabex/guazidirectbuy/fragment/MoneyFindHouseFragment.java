/*
 * Collects a paid house-search request and posts it: a nickname, a phone number, an SMS code, and
 * a description that is edited in FillInfoActivity and returned through onActivityResult.
 * onCreateView builds both endpoint URLs from AreaUrlUtils and attaches text watchers that keep
 * one 0/1 flag per field. Those flags, together with the description and agreement flags, feed
 * isAllInput. onViewClicked sends the code request with a 60-second countdown, checks and posts
 * the order, then opens OrderDetailActivity with the returned search id. onResume clears the form
 * once for each host intent that carries flag 2.
 */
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
 * Form for a paid house-search request. It takes a nickname, a phone number, an SMS code and a
 * description written in FillInfoActivity. mDescriptionFlag marks that the description was
 * filled in, and mReadFlag marks that the agreement is accepted.
 */
public class MoneyFindHouseFragment extends Fragment {
    /**
     * Tapping this label (the tv_1 case) requests an SMS code, and the countdown writes its
     * remaining time into the same view.
     */
    @BindView(R.id.tv_1)
    TextView mTvGetCode;
    @BindView(R.id.et_1)
    EditText mEtPhone;
    @BindView(R.id.et_2)
    EditText mEtCode;
    @BindView(R.id.tv_2)
    TextView mTvDescription;
    @BindView(R.id.ll_1)
    LinearLayout mLlDescription;
    @BindView(R.id.st_1)
    SuperTextView mStSubmit;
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
     * Both paths are query strings appended to the base from AreaUrlUtils.getURL. The full URLs
     * are rebuilt before each request, so the base is read at request time and not only at view
     * creation.
     */
    private String codePath = "g=App&m=Sellhouse&a=getCodess";
    private String submitPath = "g=App&m=Findhouse&a=submitOrder";
    private String mCodeUrl = "";
    private String mSubmitUrl = "";
    /**
     * Holds the description returned by FillInfoActivity. It is sent as search_dec and is handed
     * back to the editor only while mDescriptionFlag is 1.
     */
    private String content = "";
    private int mDescriptionFlag = 0;
    /**
     * Starts at 1, so the agreement counts as accepted until the user taps iv_choose. Only the
     * values 0 and 1 are ever assigned.
     */
    private int mReadFlag = 1;
    @BindView(R.id.et_11)
    EditText mEtNickname;
    private MyApplication myApplication;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Backed by the private "pay_success" preferences file. The tv_right case reads its has_pay
     * and order_phone keys.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * mPhoneFlag, mNicknameFlag and mCodeFlag mirror whether mEtPhone, mEtNickname and mEtCode
     * are non-empty. Only the text watchers below set them.
     */
    private int mPhoneFlag = 0;
    private int mNicknameFlag = 0;
    private int mCodeFlag = 0;
    /** The host intent whose flag 2 has already cleared the form. */
    private Intent mClearedIntent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_find_house, container, false);
        unbinder = ButterKnife.bind(this, view);
        mCodeUrl = AreaUrlUtils.getURL(getActivity()) + codePath;
        mSubmitUrl = AreaUrlUtils.getURL(getActivity()) + submitPath;

        // Arguments are 60000 ms in total and a 1000 ms interval, which gives 60 one-second steps
        // shown on mTvGetCode.
        mCountDownTimerUtils = new CountDownTimerUtils(mTvGetCode, 60000, 1000);
        mSharedPreferences = getActivity().getSharedPreferences("pay_success", Context.MODE_PRIVATE);
        // Only afterTextChanged does work. It sets the flag from the final length, so the flag
        // matches the field's emptiness after every edit, including programmatic setText calls.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    mPhoneFlag = 1;
                } else {
                    mPhoneFlag = 0;
                }
                isAllInput();
            }
        });
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    mNicknameFlag = 1;
                } else {
                    mNicknameFlag = 0;
                }
                isAllInput();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    mCodeFlag = 1;
                } else {
                    mCodeFlag = 0;
                }
                isAllInput();
            }
        });
        return view;
    }

    /**
     * Combines the five flags with non-short-circuit & and is true only when each flag is 1.
     * Submission does not depend on this result, because the st_1 case checks every field again on
     * its own.
     */
    private void isAllInput() {

        boolean allInput = (mPhoneFlag == 1) & (mNicknameFlag == 1) & (mCodeFlag == 1) & (mDescriptionFlag == 1) & (mReadFlag == 1);
        if (allInput) {
            mStSubmit.setTextColor(getResources().getColor(R.color.white));
        } else {
            mStSubmit.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown holds mTvGetCode, so it stops with the view.
        mCountDownTimerUtils.cancel();
        // Unbinding comes after cancel, so the timer is stopped while mTvGetCode is still bound.
        unbinder.unbind();
    }

    /**
     * Dispatches on the clicked view's id. Each case works on its own and shares state with the
     * others only through the flags, content and the two URL fields.
     */
    @OnClick({R.id.tv_right, R.id.tv_1, R.id.ll_1, R.id.st_1, R.id.iv_choose, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                Intent intent = new Intent(getActivity(), FillInfoActivity.class);
                // A description already accepted is passed back so it can be edited. Otherwise no
                // content extra is sent.
                if (mDescriptionFlag == 1) {
                    intent.putExtra("content", content);
                }
                // Request code 200 is the one onActivityResult checks before updating mTvDescription.
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_choose:
                // Toggles the agreement between accepted and not accepted and swaps the icon to
                // match. The else-if ignores any other value, but no other value is ever stored.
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
                // Checks the character count only, first for empty and then for exactly 11. For
                // example, a 10-character entry is rejected with the format toast, and 11
                // characters of any kind pass.
                if (mEtPhone.length() == 0) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtPhone.length() != 11) {
                    Toast.makeText(getActivity(), "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is sent, so it keeps running even when
                // the request fails.
                mCountDownTimerUtils.start();
                mCodeUrl = AreaUrlUtils.getURL(getActivity()) + codePath;
                OkHttpUtils
                        .post()
                        .url(mCodeUrl)
                        .addParams("publish_tel", mEtPhone.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The callback can arrive after the view is destroyed. Returning
                                // early avoids showing a toast for a form that is no longer on
                                // screen.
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
                                    JSONObject reply = new JSONObject(response);
                                    // The code is compared as the string "200". optString returns
                                    // an empty string when the key is missing, so a missing code
                                    // gets the failure toast. Unparsable JSON only prints a stack
                                    // trace and shows nothing.
                                    if (reply.optString("code").equals("200")) {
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
                // The checks run in a fixed order, and the first failure shows its toast and stops
                // the submit. For example, a filled nickname, an 11-character phone and the code
                // "123" stop at the four-character rule before the description and agreement are
                // checked.
                if (mEtNickname.length() == 0) {
                    Toast.makeText(getActivity(), "请输入你的昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtPhone.length() == 0) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtPhone.length() != 11) {
                    Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtCode.length() == 0) {
                    Toast.makeText(getActivity(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEtCode.length() < 4) {
                    Toast.makeText(getActivity(), "验证码最少不能少于4位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDescriptionFlag == 0) {
                    Toast.makeText(getActivity(), "请填写您要找的房源信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mReadFlag == 0) {
                    Toast.makeText(getActivity(), "请先阅读相关声明与协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rebuilt here, like mCodeUrl, so the submit goes to the current base URL.
                mSubmitUrl = AreaUrlUtils.getURL(getActivity()) + submitPath;
                Log.d("MoneyFindHouseFragment", mSubmitUrl);
                Log.d("MoneyFindHouseFragment", mEtNickname.getText().toString());
                Log.d("MoneyFindHouseFragment", mEtPhone.getText().toString());
                Log.d("MoneyFindHouseFragment", content);
                // The code entered by the user travels with the order as code_num, so no separate
                // verification call is made from this screen.
                OkHttpUtils
                        .post()
                        .url(mSubmitUrl)
                        .addParams("search_name", mEtNickname.getText().toString())
                        .addParams("search_tel", mEtPhone.getText().toString())
                        .addParams("code_num", mEtCode.getText().toString())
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
                                    JSONObject reply = new JSONObject(response);
                                    // On success, info must be an object. getJSONObject throws
                                    // otherwise, and the catch below only logs the error.
                                    // search_id falls back to an empty string if it is absent. The
                                    // phone extra is read from the field when the response
                                    // arrives, not when the request was sent.
                                    if (reply.optString("code").equals("200")) {
                                        JSONObject info = reply.getJSONObject("info");
                                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                        intent.putExtra("search_id", info.optString("search_id"));
                                        intent.putExtra("search_tel", mEtPhone.getText().toString());
                                        startActivity(intent);
                                    } else {
                                        // Any reply code other than "200" is reported with this
                                        // one message.
                                        Toast.makeText(getActivity(), "信息过期，请重新提交", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.tv_read:
                Intent agreementIntent = new Intent(getActivity(), WebViewActivity.class);
                agreementIntent.putExtra("title", "声明与协议");
                agreementIntent.putExtra("url", "http://www.house-app.example/index.php?g=Weixin&m=Index&a=xieyi");
                startActivity(agreementIntent);
                break;
            case R.id.tv_right:
                Intent rightIntent;
                // A missing has_pay key counts as 0, which means the login route. With has_pay
                // equal to 1, the order list opens for the stored order_phone, which falls back to
                // an empty string.
                if (mSharedPreferences.getInt("has_pay", 0) == 1) {
                    rightIntent = new Intent(getActivity(), MyOrderActivity.class);
                    rightIntent.putExtra("phone", mSharedPreferences.getString("order_phone", ""));
                } else {
                    rightIntent = new Intent(getActivity(), LoginActivity.class);
                    rightIntent.putExtra("type", 0);
                }
                startActivity(rightIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hosting activity's intent is read on every resume. An intent that carries flag 2
        // clears the form once, so a return from the description editor keeps what was entered.
        int activityFlag = getActivity().getIntent().getIntExtra("flag", 0);
        // The check compares object identity. A different Intent object carrying flag 2 clears the
        // form again, while the same object never clears it twice.
        if (activityFlag == 2 && mClearedIntent != getActivity().getIntent()) {
            mClearedIntent = getActivity().getIntent();
            Log.d("MoneyFindHouseFragment", "onResume");
            // These setText calls fire the watchers, which set the three input flags back to 0.
            mEtNickname.setText("");
            mEtPhone.setText("");
            mEtCode.setText("");
            // This restores the placeholder and the grey colour. content is left as it is, but it
            // is not sent or passed to the editor until a new result sets mDescriptionFlag back to
            // 1.
            mTvDescription.setText("请在此填写您要我们帮你找的房源信息");
            mTvDescription.setTextColor(getResources().getColor(R.color.deep_gray));
            // Resets the agreement to accepted, matching the field's initial value.
            mReadFlag = 1;
            mIvChoose.setImageResource(R.mipmap.readed);
            mDescriptionFlag = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With a data intent, getStringExtra yields null when the extra is absent, and the flag is
        // still set to 1. Without data, a placeholder is stored and the description counts as not
        // filled.
        if (data != null) {
            content = data.getStringExtra("content");
            mDescriptionFlag = 1;
        } else {
            content = "请在此填写您要我们帮您找的房源信息";
            mDescriptionFlag = 0;
        }
        // content and mDescriptionFlag change for every request code, but the label and its colour
        // change only for request 200.
        if (requestCode == 200) {
            mTvDescription.setText(content);
            if (mDescriptionFlag == 1) {
                mTvDescription.setTextColor(getResources().getColor(R.color.text_normal));
            } else {
                mTvDescription.setTextColor(getResources().getColor(R.color.deep_gray));
            }
            // Re-evaluates the combined flags, since mDescriptionFlag may have changed in either
            // direction.
            isAllInput();
        }
    }
}
