/*
 * Loan calculator form: it prefills the amount from the host activity's price and a term of 30,
 * then fetches the rate list by POST and preselects the first rate. Tapping rl_3 opens a dialog
 * over the loaded rates, rl_1 and rl_2 switch repaymentType between 1 and 2, and st_1 hands the
 * typed amount and years, the chosen rate id and value, and the repayment type to
 * CalculationResultActivity. mRateBeen, mRateId and mRateNum are shared by the network callback
 * and the click handler, so until a good reply arrives the rate extras are empty strings.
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

public class LoanBusinessFragment extends Fragment {

    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_22)
    TextView mTv22;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.st_1)
    SuperTextView mSt1;
    Unbinder unbinder;

    /**
     * Route appended to the area base URL in onCreateView.
     */
    private String url = "g=App&m=Details&a=getRateList";
    private String mUrl = "";
    /**
     * Rates from the last good reply; mList holds their names in the same order so a dialog
     * position indexes this list.
     */
    private List<RateListBean.InfoBean.RateBean> mRateBeen = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    /**
     * Only rl_1 and rl_2 change it, to 1 or 2; starts at 1.
     */
    private int repaymentType = 1;
    private String mRateId = "";
    private String mRateNum = "";
    /**
     * Two fixed decimals and no grouping: 70000 prints as 70000.00.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_company, container, false);
        // Binding must precede any view use below; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mUrl = AreaUrlUtils.getURL(getActivity()) + url;
        // Amount defaults to 70% of the price extra, e.g. "200000" gives 140000.00; the host
        // intent must carry a numeric price string, since parseDouble throws on null or
        // non-numeric text.
        mEt1.setText(df.format(Double.parseDouble(getActivity().getIntent().getStringExtra("price")) * 0.7));
        mEt1.setSelection(mEt1.getText().length());
        mEt2.setText("30");

        // POST with no body parameters; the reply arrives after onCreateView has returned, so both
        // callbacks check that the fragment still has a view or activity.
        OkHttpUtils.post().url(mUrl).build().execute(new StringCallback() {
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
                Type type = new TypeToken<LinkedList<RateListBean.InfoBean.RateBean>>() {
                }.getType();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString also turns a numeric code into text, so both 200 and "200" pass;
                    // any other code leaves the previous rates untouched.
                    if (jsonObject.optString("code").equals("200")) {
                        // A missing info or rate key throws JSONException and reaches the toast
                        // below.
                        JSONArray jsonArray = jsonObject.getJSONObject("info").getJSONArray("rate");
                        mRateBeen = gson.fromJson(String.valueOf(jsonArray), type);
                        // An empty array leaves the labels and the chosen rate as they were.
                        if (mRateBeen != null && !mRateBeen.isEmpty()) {
                            // First rate is preselected so st_1 has a rate to send without opening
                            // the dialog.
                            mTv11.setText(mRateBeen.get(0).getRate_name());
                            mTv22.setText(mRateBeen.get(0).getRate_num_s());
                            mRateId = mRateBeen.get(0).getRate_id();
                            mRateNum = mRateBeen.get(0).getRate_num_s();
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
                // Cleared first so repeated taps don't append the names again; an empty rate list
                // still opens a dialog with no items.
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
                                    // Position maps straight into mRateBeen because mList was
                                    // built from it in order.
                                    mTv11.setText(mRateBeen.get(position).getRate_name());
                                    mTv22.setText(mRateBeen.get(position).getRate_num_s());
                                    mRateId = mRateBeen.get(position).getRate_id();
                                    mRateNum = mRateBeen.get(position).getRate_num_s();
                                }
                            })
                            .show();
                }

                break;
            case R.id.rl_1:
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
                // Values go as typed, unvalidated; types is sent as an int and every other extra
                // as a String.
                Intent intent = new Intent(getActivity(), CalculationResultActivity.class);
                intent.putExtra("category", "1");
                intent.putExtra("totle", mEt1.getText().toString());
                intent.putExtra("years", mEt2.getText().toString());
                intent.putExtra("rate", mRateId);
                intent.putExtra("rates", mRateNum);
                intent.putExtra("types", repaymentType);
                intent.putExtra("totleqs", "0");
                intent.putExtra("totleqg", "0");
                startActivity(intent);
                break;
        }
    }
}
