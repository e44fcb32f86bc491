/*
 * Collects a combined loan (two amounts, a term and a rate choice) and hands it to
 * CalculationResultActivity. onCreateView binds the views, sets the term to 30 and posts once for
 * the rate list. The reply fills mRateBeen and the selected-rate fields, which the rl_3 dialog
 * later reads and overwrites. Clicks on rl_1 and rl_2 set repaymentType, and sct_1 checks both
 * amounts before packing everything into intent extras. Until the reply arrives, mRateBeen stays
 * empty, so the dialog has no items and the rate extras stay empty strings.
 */
package com.ixdabex.guazidirectbuy.fragment;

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
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanCombinationFragment extends Fragment {
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.et_11)
    EditText mEt11;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.et_3)
    TextView mEt3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.et_4)
    TextView mEt4;
    @BindView(R.id.tv_44)
    TextView mTv44;
    @BindView(R.id.et_44)
    TextView mEt44;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.sct_1)
    SuperTextView mSct1;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    Unbinder unbinder;


    /**
     * Query part only; onCreateView prefixes it with AreaUrlUtils.getURL to form mUrl.
     */
    private String url = "g=App&m=Details&a=getRateList";
    private String mUrl = "";
    /**
     * Rate entries in server order. Dialog positions index straight into this list, so it and
     * mList must stay in the same order.
     */
    private List<RateListBean.InfoBean.RateBean> mRateBeen = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    /**
     * Either 1 or 2, set by rl_1 or rl_2 and sent as the int extra "types". It starts at 1 before
     * any click.
     */
    private int repaymentType = 1;
    /**
     * Id and the two rate numbers of the entry last chosen. They come from the first entry on load
     * or from a dialog pick, and stay empty until either happens.
     */
    private String mRateId = "";
    private String mFundRateNum = "";
    private String mBusinessRateNum = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_combination, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Uses the host activity here, so the fragment must already be attached when its view is
        // created.
        mUrl = AreaUrlUtils.getURL(getActivity()) + url;
        // Default term. The user may edit it, and its text goes out as typed in the "years" extra.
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
                        // Gson needs the full generic type to build RateBean elements rather than
                        // untyped maps; the result is a LinkedList.
                        Type listType = new TypeToken<LinkedList<RateListBean.InfoBean.RateBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any other code leaves the fields unchanged and shows no message.
                            // Only malformed JSON or a missing info or rate key reaches the catch.
                            if (object.optString("code").equals("200")) {
                                JSONArray jsonArray = object.getJSONObject("info").getJSONArray("rate");
                                mRateBeen = gson.fromJson(String.valueOf(jsonArray), listType);
                                // An empty array keeps the previous selection. Otherwise the first
                                // entry becomes the default, both on screen and in the fields the
                                // submit reads.
                                if (mRateBeen != null && !mRateBeen.isEmpty()) {
                                    mEt3.setText(mRateBeen.get(0).getRate_name());
                                    mEt4.setText(mRateBeen.get(0).getRate_num_g());
                                    mEt44.setText(mRateBeen.get(0).getRate_num_s());
                                    mRateId = mRateBeen.get(0).getRate_id();
                                    mFundRateNum = mRateBeen.get(0).getRate_num_g();
                                    mBusinessRateNum = mRateBeen.get(0).getRate_num_s();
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

    @OnClick({R.id.rl_3, R.id.rl_1, R.id.rl_2, R.id.sct_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_3:
                // Rebuilt on every open so the names match the current mRateBeen. On a cleared
                // list, add(i, …) appends in order.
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
                                    // position is the tapped row's index in mList. It equals the
                                    // index in mRateBeen because both lists were filled in the
                                    // same loop.
                                    mEt3.setText(mRateBeen.get(position).getRate_name());
                                    mEt4.setText(mRateBeen.get(position).getRate_num_g());
                                    mEt44.setText(mRateBeen.get(position).getRate_num_s());
                                    mRateId = mRateBeen.get(position).getRate_id();
                                    mFundRateNum = mRateBeen.get(position).getRate_num_g();
                                    mBusinessRateNum = mRateBeen.get(position).getRate_num_s();
                                }
                            }).show();
                }
                break;
            case R.id.rl_1:
                // The two icons act as a radio pair: after either click exactly one of them is
                // visible.
                mIv1.setVisibility(View.VISIBLE);
                mIv2.setVisibility(View.GONE);
                repaymentType = 1;
                break;
            case R.id.rl_2:
                mIv1.setVisibility(View.GONE);
                mIv2.setVisibility(View.VISIBLE);
                repaymentType = 2;
                break;
            case R.id.sct_1:
                // Only the two amounts are checked for emptiness. The term and the rate fields are
                // sent as they are.
                if (mEt1.length() == 0) {
                    Toast.makeText(getActivity(), "请输入你公积金贷款金额", Toast.LENGTH_SHORT).show();
                } else if (mEt11.length() == 0) {
                    Toast.makeText(getActivity(), "请输入你商业贷款金额", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), CalculationResultActivity.class);
                    // This form always sends category "0" and an empty "totle"; its amounts travel
                    // in "totleqs" and "totleqg".
                    intent.putExtra("category", "0");
                    intent.putExtra("totle", "");
                    intent.putExtra("years", mEt2.getText().toString());
                    intent.putExtra("rate", mRateId);
                    // Both rate numbers are sent in one string, mFundRateNum first. For example,
                    // "3.25" and "4.9" give "3.25,4.9", and before any rate loads the string is
                    // just ",".
                    intent.putExtra("rates", mFundRateNum + "," + mBusinessRateNum);
                    intent.putExtra("types", repaymentType);
                    // et_1, the first amount checked above, goes as totleqs, and et_11 goes as
                    // totleqg.
                    intent.putExtra("totleqs", mEt1.getText().toString());
                    intent.putExtra("totleqg", mEt11.getText().toString());
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }
}
