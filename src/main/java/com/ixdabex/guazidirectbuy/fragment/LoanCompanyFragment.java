/*
 * Collects a single loan amount, term and rate choice and hands them to CalculationResultActivity.
 * onCreateView prefills the amount with 70 percent of the host activity's "price" extra and the
 * term with 30, then posts once for the rate list. The reply sets the default rate in mRateBeen,
 * mRateId and mRateNum. The rl_3 dialog replaces that choice, rl_1 and rl_2 set repaymentType, and
 * st_1 sends whatever the fields hold at that moment.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.CalculationResultActivity;
import com.ixdabex.guazidirectbuy.entity.RateListBean;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanCompanyFragment extends Fragment {
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.tv_22)
    TextView mTv22;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.st_1)
    SuperTextView mSt1;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    Unbinder unbinder;


    /**
     * Query part only; it is appended to the AreaUrlUtils prefix to form mUrl.
     */
    private String url = "g=App&m=Details&a=getRateList";
    private String mUrl = "";
    /**
     * Filled from the server reply; dialog positions index straight into it.
     */
    private List<RateListBean.InfoBean.RateBean> mRateBeen = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    private int repaymentType = 1;
    private String mRateId = "";
    /**
     * Only the rate_num_g value of the chosen entry is kept; rate_num_s is never read in this
     * class.
     */
    private String mRateNum = "";
    /**
     * The pattern gives at least one integer digit and exactly two decimals. For example, 70000
     * becomes "70000.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_company, container, false);
        unbinder = ButterKnife.bind(this, view);
        mUrl = AreaUrlUtils.getURL(getActivity()) + url;
        // Precondition: the host activity's intent carries a "price" extra holding a number. A
        // null or non-numeric value makes parseDouble throw out of onCreateView. Example: a price
        // of "100000" gives 100000 × 0.7 and shows "70000.00".
        mEt1.setText(df.format(Double.parseDouble(getActivity().getIntent().getStringExtra("price")) * 0.7));
        Log.d("LoanCompanyFragment", df.format(Double.parseDouble(getActivity().getIntent().getStringExtra("price")) * 0.7));
        // Puts the cursor after the prefilled text so typing continues at its end.
        mEt1.setSelection(mEt1.getText().length());
        mEt2.setText("30");
        OkHttpUtils
                .post()
                .url(mUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Once the fragment has left its activity there is nothing to show the toast on.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The views are unbound once this view is destroyed; the next onCreateView asks again.
                        if (getView() == null) {
                            return;
                        }
                        Log.d("LoanCompanyFragment", response);
                        Type listType = new TypeToken<LinkedList<RateListBean.InfoBean.RateBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Other codes leave the rate fields blank and show no message.
                            // Malformed JSON or a missing info or rate key falls into the catch.
                            if (object.optString("code").equals("200")) {
                                JSONArray jsonArray = object.getJSONObject("info").getJSONArray("rate");
                                mRateBeen = gson.fromJson(String.valueOf(jsonArray), listType);
                                // The first entry becomes the default shown in tv_11 and tv_22,
                                // and it is the one sent if the dialog is never used.
                                if (mRateBeen != null && !mRateBeen.isEmpty()) {
                                    mTv11.setText(mRateBeen.get(0).getRate_name());
                                    mTv22.setText(mRateBeen.get(0).getRate_num_g());
                                    mRateId = mRateBeen.get(0).getRate_id();
                                    mRateNum = mRateBeen.get(0).getRate_num_g();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_3, R.id.rl_1, R.id.rl_2, R.id.st_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_3:
                // Rebuilt from mRateBeen on every open. Before the reply arrives it is empty, and
                // the dialog shows no rows.
                mList.clear();
                if (mRateBeen != null) {
                    for (int i = 0; i < mRateBeen.size(); i++) {
                        mList.add(i, mRateBeen.get(i).getRate_name());
                    }
                    new MaterialDialog.Builder(getActivity())
                            .items(mList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    // position matches mRateBeen because mList was filled from it
                                    // in the same order.
                                    mTv11.setText(mRateBeen.get(position).getRate_name());
                                    mTv22.setText(mRateBeen.get(position).getRate_num_g());
                                    mRateId = mRateBeen.get(position).getRate_id();
                                    mRateNum = mRateBeen.get(position).getRate_num_g();
                                }
                            }).show();
                }
                break;
            case R.id.rl_1:
                // The icons behave as a radio pair; repaymentType travels as the int extra
                // "types".
                mIv1.setVisibility(View.VISIBLE);
                mIv2.setVisibility(View.GONE);
                repaymentType = 1;
                break;
            case R.id.rl_2:
                mIv1.setVisibility(View.GONE);
                mIv2.setVisibility(View.VISIBLE);
                repaymentType = 2;
                break;
            case R.id.st_1:
                // No field is checked here. An empty amount or term is sent as it is, and so are
                // the empty rate strings before the rate reply arrives.
                Intent intent = new Intent(getActivity(), CalculationResultActivity.class);
                // This form sends category "2" with its single amount in "totle". totleqs and
                // totleqg are fixed at "0" because there is only one amount.
                intent.putExtra("category", "2");
                intent.putExtra("totle", mEt1.getText().toString());
                intent.putExtra("years", mEt2.getText().toString());
                intent.putExtra("rate", mRateId);
                intent.putExtra("rates", mRateNum);
                intent.putExtra("types", repaymentType);
                intent.putExtra("totleqs", "0");
                intent.putExtra("totleqg", "0");
                startActivity(intent);
                break;

            default:
                break;
        }

    }
}
