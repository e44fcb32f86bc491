/*
 * Shows the news list for one house. doBusiness reads the house_id extra and either shows the
 * empty-data layout at once or sends house_id through NewsDynamicAPI. On code 200 with a non-null
 * info, the callback passes the model to getData, which binds its records to the list through
 * NewsDynamicAdapter. Any other code, a failure or null records swaps the list for the empty-data
 * layout. The views looked up in initView must exist before doBusiness runs, since every branch
 * there changes their visibility.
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
import com.ixdabex.guazidirectbuy.adapter.NewsDynamicAdapter;
import com.ixdabex.guazidirectbuy.api.api.NewsDynamicAPI;
import com.ixdabex.guazidirectbuy.base.BaseActivity;
import com.ixdabex.guazidirectbuy.entity.NewsdynamicModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.ListScrollUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;

import java.util.SortedMap;
import java.util.TreeMap;

public class NewsDynamicActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_news_dynamic;
    }

    private String TAG = "NewsDynamicActivity";
    private  ImageButton imb_back;
    private TextView tv_title_name;
    private RelativeLayout rl_hava_no_data;
    private ListView listview_news_dynamic;
    private  NewsDynamicAdapter newsDynamicAdapter;
    /**
     * One API object per activity, reused by getRequestData for the request.
     */
    private NewsDynamicAPI newsDynamicAPI = new NewsDynamicAPI();
    private Intent intent = null;
    /**
     * Replaced in doBusiness by the launching intent's extra, which is null when the extra is
     * absent.
     */
    private String house_id = "";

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
        tv_title_name.setText(getResources().getString(R.string.news_dynamic));
        rl_hava_no_data = view.findViewById(R.id.rl_hava_no_data);
        listview_news_dynamic = view.findViewById(R.id.listview_news_dynamic);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // The loading indicator is shown before the branch, so each path below must hide it: the
        // empty path hides it at once, and the request path hides it in onSuccess or onFailure.
        showLoading();
        intent = getIntent();
        house_id = intent.getStringExtra("house_id");
        // A house_id that Utils.isEmpty rejects skips the network call and goes straight to the
        // empty-data layout.
        if (!Utils.isEmpty(house_id)){
            getRequestData(house_id);
        }else {
            hideLoading();
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_news_dynamic.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述  获取动态资讯列表数据
     */
    private void getRequestData(String house_id) {
        // The API takes its parameters as a SortedMap; here it holds only the single house_id
        // entry.
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("house_id",house_id );
        newsDynamicAPI.NewsDynamictionApi(this, map, new CallBack<NewsdynamicModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(BaseResponse<NewsdynamicModel> response) {
                Log.d(TAG, "onSuccess: response====>"+response.getInfo());
                hideLoading();
                // With code 200 but a null info, loading is hidden and neither view changes
                // visibility.
                if (response.getCode() ==200){
                    if (response.getInfo() != null){
                        getData(response.getInfo());
                    }
                }else {
                    Log.d(TAG, "onSuccess: code===>"+response.getCode()+"  info===>"+response.getInfo());
                    rl_hava_no_data.setVisibility(View.VISIBLE);
                    listview_news_dynamic.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(String erroMsg) {
                Log.d(TAG, "onFailure: erroMsg=====>"+erroMsg);
                hideLoading();
                rl_hava_no_data.setVisibility(View.VISIBLE);
                listview_news_dynamic.setVisibility(View.GONE);
            }
        });
    }

    private void getData(NewsdynamicModel model) {
        // Only null records show the empty layout; a non-null empty list still shows the list,
        // with zero rows.
        if (model.getRecords() != null){
            rl_hava_no_data.setVisibility(View.GONE);
            listview_news_dynamic.setVisibility(View.VISIBLE);
            newsDynamicAdapter = new NewsDynamicAdapter(this,model.getRecords());
            listview_news_dynamic.setAdapter(newsDynamicAdapter);
            // Runs after setAdapter so the height it computes covers the rows that were just
            // bound.
            ListScrollUtil.setListViewHeightBasedOnChildren(this,listview_news_dynamic,0);
        }else {
            rl_hava_no_data.setVisibility(View.VISIBLE);
            listview_news_dynamic.setVisibility(View.GONE);
        }
    }

}
