/*
 * Shows the housing-sale list for the phone saved in the "pay_success" preferences, or a no-data
 * panel when nothing can be shown. Loading starts from onActivityCreated only when has_pay is 1,
 * and also from onCreateAnimation or onResume whenever the isGetData flag is clear; onPause and
 * any non-entering animation clear it. requestData sends the stored phone through HousingSaleAPI,
 * and a reply with code 200 and info goes to getData, which fills the ListView and wires row taps
 * to the detail screen. The three buttons open the paid screens or the login screen depending on
 * has_pay.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.AddRecordActivity;
import com.ixdabex.guazidirectbuy.activity.HousingResourcesDetailActivity;
import com.ixdabex.guazidirectbuy.activity.ImmediateRegistrationActivity;
import com.ixdabex.guazidirectbuy.activity.LoginActivity;
import com.ixdabex.guazidirectbuy.adapter.HousingSaleAdapter;
import com.ixdabex.guazidirectbuy.api.api.HousingSaleAPI;
import com.ixdabex.guazidirectbuy.entity.HousingSaleModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.ListScrollUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class HousingSaleFragment extends Fragment implements View.OnClickListener {

    private ListView listview_house_sale;

    private TextView tv_title_name;

    private ImageButton imb_back;

    private List<HousingSaleModel.HouseListBean> list;

    private HousingSaleAdapter housingSaleAdapter;

    private HousingSaleAPI housingSaleAPI = new HousingSaleAPI();

    private String TAG = "HousingSaleFragment";

    private SharedPreferences mSharedPreferences;

    private Button btn_add_record;
    private Button btn_immediate_registration;
    private Button btn_add_new_housing_sources;

    /**
     * Shared by onClick and the row listener; each use overwrites it before starting an activity.
     */
    private Intent intent;

    /**
     * Last phone read from preferences by requestData; an empty value means no request is sent.
     */
    private String phone = "";

    /**
     * Set once a load has started for the current visit, so onCreateAnimation and onResume don't
     * both request; cleared by onPause and by any animation that is not an enter.
     */
    private boolean isGetData = false;

    /**
     * Toggled as a pair with rl_have_data: every outcome below shows one and hides the other.
     */
    private RelativeLayout rl_hava_no_data;
    private RelativeLayout rl_have_data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_housing_sale, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first, because the branch below touches the panels it looks up.
        initView();
        mSharedPreferences = getActivity().getSharedPreferences("pay_success", 0);
        if (mSharedPreferences.getInt("has_pay", 0) == 1) {
            requestData();
        } else {
            //显示没有数据的情况下的图标
            rl_hava_no_data.setVisibility(View.VISIBLE);
            rl_have_data.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Looks views up through the activity rather than this fragment's view, so every id must
     * already be in the activity's hierarchy when this runs; the title bar is set for this tab and
     * its back button hidden.
     */
    private void initView() {
        imb_back = getActivity().findViewById(R.id.imb_back);
        imb_back.setVisibility(View.GONE);
        tv_title_name = getActivity().findViewById(R.id.tv_title_name);
        tv_title_name.setText(getResources().getString(R.string.housing_sale));
        listview_house_sale = getActivity().findViewById(R.id.listview_house_sale);
        btn_add_record = getActivity().findViewById(R.id.btn_add_record);
        btn_add_record.setVisibility(View.VISIBLE);
        btn_add_record.setOnClickListener(this);
        btn_immediate_registration = getActivity().findViewById(R.id.btn_immediate_registration);
        btn_immediate_registration.setOnClickListener(this);
        btn_add_new_housing_sources = getActivity().findViewById(R.id.btn_add_new_housing_sources);
        btn_add_new_housing_sources.setOnClickListener(this);

        rl_hava_no_data = getActivity().findViewById(R.id.rl_hava_no_data);
        rl_have_data = getActivity().findViewById(R.id.rl_have_data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_record:
                //判断是否已付费（1 为已付费）
                if (mSharedPreferences.getInt("has_pay", 0) == 1) {
                    intent = new Intent(getActivity(), AddRecordActivity.class);
                } else {
                    // Unpaid users go to login; the type extra is 2 here and 1 for both
                    // registration buttons.
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", 2);
                }

                // Started without a result, so onActivityResult never reloads for it; the next
                // onResume does, since onPause cleared isGetData.
                startActivity(intent);
                break;
            // Both registration buttons open the same screens with request code 1, so
            // onActivityResult reloads after either one returns RESULT_OK.
            case R.id.btn_immediate_registration:
                if (mSharedPreferences.getInt("has_pay", 0) == 1) {
                    intent = new Intent(getActivity(), ImmediateRegistrationActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_add_new_housing_sources:
                if (mSharedPreferences.getInt("has_pay", 0) == 1) {
                    intent = new Intent(getActivity(), ImmediateRegistrationActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the phone on every call, so a phone saved by another screen is picked up on the next
     * reload; only the phone is checked here, not has_pay.
     */
    private void requestData() {
        phone = mSharedPreferences.getString("order_phone", "");
        // With no stored phone nothing is sent and both panels keep their current visibility.
        if (!Utils.isEmpty(phone)) {
            // TreeMap keeps parameters ordered by key; tel is the only one.
            SortedMap<String, String> params_sort = new TreeMap<>();
            params_sort.put("tel", phone);

            housingSaleAPI.HousingSaletionApi(getActivity(), params_sort, new CallBack<HousingSaleModel>() {
                @Override
                public void onSuccess(BaseResponse<HousingSaleModel> response) {
                    // A reply whose info holds a null house list throws NullPointerException at
                    // list.size() in getData; the catch turns that into the no-data panel.
                    try {
                        // Any code other than 200, or 200 with null info, counts as no data.
                        if (response.getCode() == 200) {
                            if (response.getInfo() != null) {
                                getData(response.getInfo().getHouse_list());
                            } else {
                                rl_hava_no_data.setVisibility(View.VISIBLE);
                                rl_have_data.setVisibility(View.GONE);
                            }
                        } else {
                            rl_hava_no_data.setVisibility(View.VISIBLE);
                            rl_have_data.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                        rl_hava_no_data.setVisibility(View.VISIBLE);
                        rl_have_data.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String erroMsg) {
                    // Failure only logs the message and shows the no-data panel, the same view as
                    // an empty list.
                    Log.d(TAG, "onFailure: erroMsg=====>" + erroMsg);
                    rl_hava_no_data.setVisibility(View.VISIBLE);
                    rl_have_data.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(float percent) {

                }
            });


        }
    }

    /**
     * Builds a fresh adapter on every reload; the row listener captures this call's list, so a tap
     * position indexes the same data the adapter shows.
     */
    private void getData(final List<HousingSaleModel.HouseListBean> list) {
        Log.d(TAG, "getData: list=====>" + list.size());
        if (list.size() != 0) {
            rl_hava_no_data.setVisibility(View.GONE);
            rl_have_data.setVisibility(View.VISIBLE);
            housingSaleAdapter = new HousingSaleAdapter(getActivity(), list);
            listview_house_sale.setAdapter(housingSaleAdapter);
            // Runs after setAdapter so the sizing sees the new rows.
            ListScrollUtil.setListViewHeightBasedOnChildren(getActivity(), listview_house_sale, 0);
            listview_house_sale.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows with an empty house_id ignore the tap; otherwise the id goes to the
                    // detail screen under the house_id key.
                    if (!Utils.isEmpty(list.get(position).getHouse_id())) {
                        intent = new Intent(getActivity(), HousingResourcesDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("house_id", list.get(position).getHouse_id());
                        Log.d(TAG, "onItemClick: " + list.get(position).getHouse_id());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                }
            });
        } else {
            //显示没有数据的情况下的图标
            rl_hava_no_data.setVisibility(View.VISIBLE);
            rl_have_data.setVisibility(View.GONE);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An enter animation with the flag clear starts a load; any other animation, exits
        // included, clears the flag so the next entry reloads.
        if (enter && !isGetData) {
            isGetData = true;
            requestData();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers resumes with no enter animation; the flag stops a second request when
        // onCreateAnimation already loaded for this visit.
        if (!isGetData) {
            isGetData = true;
            requestData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A cancelled registration leaves the list as it is.
            if (resultCode == Activity.RESULT_OK) {
                requestData();
            }
        }
    }
}
