/*
 * Shows the transaction records of one house in a list, or an empty-state panel when there are
 * none. initView finds the back button, title, list and empty panel. doBusiness reads the house_id
 * extra from the launching intent and, when it is present, sends it through HouseRecordAPI. The
 * callback hides the loading view and either hands the response data to getData, which fills the
 * list through HouseRecordAdapter, or swaps the list for the empty panel. The views found in
 * initView are used by every later step, so initView must run before doBusiness.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.HouseRecordAdapter;
import com.ixdabex.guazidirectbuy.api.api.HouseRecordAPI;
import com.ixdabex.guazidirectbuy.base.BaseActivity;
import com.ixdabex.guazidirectbuy.entity.HouseRecordModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.ListScrollUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 成交记录列表
 */
public class HouseRecordActivity extends BaseActivity {
    private Intent intent = null;
    private ImageButton imb_back;
    private TextView tv_title_name;
    private ListView listview_house_record;//成交记录
    private HouseRecordAdapter houseRecordAdapter;
    private RelativeLayout rl_hava_no_data;
    private String house_id = "";
    /**
     * Created with the activity and used for the one request this screen makes.
     */
    private HouseRecordAPI houseRecordAPI = new HouseRecordAPI();
    private String TAG = "HouseRecordActivity";

    @Override
    public int bindLayout() {
        return R.layout.activity_house_record;
    }

    @Override
    public void initView(View view) {
        imb_back = view.findViewById(R.id.imb_back);
        imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseRecordActivity.this.finish();
            }
        });
        tv_title_name = view.findViewById(R.id.tv_title_name);
        tv_title_name.setText(getResources().getString(R.string.house_record));

        rl_hava_no_data = view.findViewById(R.id.rl_hava_no_data);
        listview_house_record = view.findViewById(R.id.listview_house_record);


    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);

        // The loading view is hidden in the request callbacks, onSuccess and onFailure, or at once
        // when no request is sent.
        showLoading();
        intent = getIntent();
        // Read only here, so the launching intent must carry house_id; otherwise no request is
        // sent and the empty panel is shown straight away.
        house_id = intent.getStringExtra("house_id");
        if (!Utils.isEmpty(house_id)) {
            getRequstData(house_id);
        } else {
            hideLoading();
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_house_record.setVisibility(View.GONE);
        }

    }

    //获取数据
    private void getRequstData(String house_id) {
        // The only parameter is house_id, for example {house_id=12}; a TreeMap gives the SortedMap
        // that the API call takes, with its keys in sorted order.
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("house_id", house_id);

        houseRecordAPI.HouseRecordtionApi(HouseRecordActivity.this, paramsMap, new CallBack<HouseRecordModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<HouseRecordModel> response) {
                Log.d(TAG, "onSuccess: response====>" + response.getInfo());
                // Hidden before the code check, so the loading view goes away whether the response
                // is used or rejected.
                hideLoading();
                // Any code other than 200 counts as no data: the list is hidden and the empty
                // panel shown, the same result as onFailure.
                if (response.getCode() == 200) {
                    if (response.getInfo() != null) {
                        getData(response.getInfo());
                    }
                } else {
                    Log.d(TAG, "onSuccess: code===>" + response.getCode() + "  info===>" + response.getInfo());
                    rl_hava_no_data.setVisibility(View.VISIBLE);
                    listview_house_record.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String erroMsg) {
                Log.d(TAG, "onFailure: erroMsg====>" + erroMsg);
                hideLoading();
                rl_hava_no_data.setVisibility(View.VISIBLE);
                listview_house_record.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float progress) {

            }


        });

    }

    private void getData(HouseRecordModel houseRecordModel) {

        // Null and empty record lists both lead to the empty panel; for example, a response with
        // records = [] shows the panel and leaves the list hidden.
        if (houseRecordModel.getRecords() == null || houseRecordModel.getRecords().size() == 0) {
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_house_record.setVisibility(View.GONE);
        } else {
            rl_hava_no_data.setVisibility(View.GONE);
            listview_house_record.setVisibility(View.VISIBLE);
            // A new adapter is built on each call, over the record list taken from the response.
            houseRecordAdapter = new HouseRecordAdapter(this, houseRecordModel.getRecords());
            listview_house_record.setAdapter(houseRecordAdapter);
            // Called after setAdapter, so ListScrollUtil works on the list with its new rows
            // already in place.
            ListScrollUtil.setListViewHeightBasedOnChildren(this, listview_house_record, 0);
        }

    }
}
