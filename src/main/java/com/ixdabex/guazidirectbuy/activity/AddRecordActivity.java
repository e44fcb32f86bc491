/*
 * Shows the list of top-up records for the phone number that was saved after a successful payment.
 * doBusiness reads that number from the "pay_success" preferences and, if there is one,
 * getRequestData sends it through AddRecordAPI. The callback passes the records to getData, which
 * fills the ListView with AddRecordAdapter. With no saved number, a non-200 code, a failed
 * request, or a null or empty record list, the code shows rl_hava_no_data and hides the list.
 * doBusiness uses the views that initView looks up, so initView must run first.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.AddRecordAdapter;
import com.ixdabex.guazidirectbuy.api.api.AddRecordAPI;
import com.ixdabex.guazidirectbuy.base.BaseActivity;
import com.ixdabex.guazidirectbuy.entity.AddRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.ListScrollUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 充值记录Activity
 */

public class AddRecordActivity extends BaseActivity {
    private ListView listview_add_record;
    private RelativeLayout rl_hava_no_data;
    private ImageButton imb_back;
    private TextView tv_title_name;
    /**
     * Starts as an empty string, so the number stays empty until doBusiness reads the saved
     * preference.
     */
    private String tel = "";
    private SharedPreferences sharedPreferences;
    private AddRecordAdapter addRecordAdapter;
    private  AddRecordAPI addRecordAPI=new AddRecordAPI();
    private String TAG="AddRecordActivity";
    private List<AddRecordModel.RecordsBean> list;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_record;
    }

    @Override
    public void initView(View view) {
        imb_back = view.findViewById(R.id.imb_back);
        imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title_name = view.findViewById(R.id.tv_title_name);
        tv_title_name.setText(getResources().getString(R.string.add_record));
        rl_hava_no_data = view.findViewById(R.id.rl_hava_no_data);
        listview_add_record = view.findViewById(R.id.listview_add_record);

    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // Every branch below calls hideLoading, including the branch with no saved number, so the
        // loading indicator is always dismissed.
        showLoading();
        //充值成功后将电话号码存储到sharepreferences中有，用来请求数据(获取充值记录)
        sharedPreferences = getSharedPreferences("pay_success", MODE_PRIVATE);
        // A missing key gives the "" default, which routes to the no-data branch instead of
        // sending a request.
        tel = sharedPreferences.getString("order_phone", "");
        if (!Utils.isEmpty(tel)) {
            getRequestData(tel);
        } else {
            //没有充值记录
            hideLoading();
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_add_record.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求数据
     * @param tel
     */
    private void getRequestData(String tel) {
        // The API takes a sorted parameter map, and the phone number is its only entry.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("tel", tel);
        addRecordAPI.AddRecordtionApi(this, map, new CallBack<AddRecordModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<AddRecordModel> responseData) {
                hideLoading();
                Log.d(TAG, "onSuccess: " + responseData);
                // When the code is 200 but info is null, neither view's visibility changes, so the
                // screen keeps whatever its layout shows by default.
                if (responseData.getCode()==200) {
                    if (responseData.getInfo() != null) {
                        getData(responseData.getInfo().getRecords());
                    }
                } else {//没有数据
                    rl_hava_no_data.setVisibility(View.VISIBLE);
                    listview_add_record.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String erroMsg) {
                // A failed request is shown to the user the same way as an empty result.
                Log.d(TAG, "onFailure: erroMsg===>" + erroMsg);
                hideLoading();
                rl_hava_no_data.setVisibility(View.VISIBLE);
                listview_add_record.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float progress) {
            }

        });
    }

    /**
     * 获取数据
     * @param records
     */
    private void getData(List<AddRecordModel.RecordsBean> records) {
        // Both a null list and an empty list count as no data, so the adapter only ever receives
        // at least one record.
        if(records!=null&&records.size()!=0){
            rl_hava_no_data.setVisibility(View.GONE);
            listview_add_record.setVisibility(View.VISIBLE);
            addRecordAdapter = new AddRecordAdapter(this, records);
            listview_add_record.setAdapter(addRecordAdapter);
            // This is called after setAdapter because the height it computes comes from the rows
            // the adapter provides.
            ListScrollUtil.setListViewHeightBasedOnChildren(this, listview_add_record, 0);
        }
        else{
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_add_record.setVisibility(View.GONE);
        }

    }

}
