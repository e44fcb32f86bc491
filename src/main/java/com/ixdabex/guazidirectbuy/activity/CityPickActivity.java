/*
 * Shows a pull-to-refresh list of cities fetched by POST from a regional base address, and records
 * the city the user picks. onCreate binds views, builds the request address, wires the adapters
 * and listeners, and then calls refresh. The refresh listener resets paging state and calls
 * LoadData. LoadData parses the JSON reply and appends the cities through addItems into both the
 * adapter and mTotalList, at the offset held in mCurrentCounter. It then closes the refresh header
 * or resets the footer. setCity stores the chosen name, coordinates and a base address in
 * preferences, resets a payment flag and opens MainActivity.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.CityAdapter;
import com.ixdabex.guazidirectbuy.api.GooleMapUtils;
import com.ixdabex.guazidirectbuy.entity.CitysBean;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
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

public class CityPickActivity extends AutoPermissionsActivity {

    /**
     * Query part of the city-list request; onCreate appends it to the regional base address to
     * form mUrl.
     */
    private String url = "g=App&m=Search&a=getCityList";

    private String mUrl = "";
    private String area_url;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.lr_1)
    LRecyclerView mLr1;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_l1)
    LinearLayout ll_l1;

    private static final int REQUEST_COUNT = 10;
    /**
     * Offset at which the next batch is inserted and count of items loaded so far. Being static,
     * it is shared by every instance of this activity within the process.
     */
    private static int mCurrentCounter = 0;
    /**
     * Static bound that onLoadMore compares with mCurrentCounter to decide whether more pages
     * remain.
     */
    private static int TOTAL_COUNTER;
    /**
     * Incremented by each LoadData call; getPageSize derives the footer page size from it.
     */
    private int currentPage;
    /**
     * Last batch parsed in onResponse. Item clicks read from it, so it holds only the most
     * recently received batch.
     */
    private List<CitysBean.InfoBean> latestCities;

    private CityAdapter mCityAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Running copy of the loaded cities, filled by addAll in step with the adapter.
     */
    private List<CitysBean.InfoBean> mTotalList = new ArrayList<>();
    /**
     * Set by a pull-to-refresh and cleared once its response or error is handled. It decides
     * whether a response clears the adapter and closes the refresh indicator.
     */
    private boolean isRefresh = false;
    private LinearLayoutManager manager;
    /**
     * Preferences file "pay_success"; setCity writes has_pay to it through mEditor.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pick);
        ButterKnife.bind(this);

        //地区的网址
        area_url =  AreaUrlUtils.getURL(this);
        // Joined with no separator, so area_url must end exactly where the query string begins.
        mUrl = area_url + url;

        // Filled with the app's current city and then hidden just below; its click handler still
        // reads this text.
        mTv1.setText(MyApplication.getInstance().mCity+"");

        //重置页码
        currentPage = 0;

        mSharedPreferences = getSharedPreferences("pay_success", MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        mTvTitle.setText("城市选择");
        mTv1.setVisibility(View.GONE);
        ll_l1.setVisibility(View.GONE);

        //初始化适配器
        mCityAdapter = new CityAdapter(this);
        //初始化RLV的适配器,并且加载到列表上
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCityAdapter);
        // The wrapper adds the refresh header and load-more footer around CityAdapter. Items are
        // changed on mCityAdapter and then announced through the wrapper.
        mLr1.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器为纵向
        manager = new LinearLayoutManager(this);
        mLr1.setLayoutManager(manager);
        mLr1.setRefreshProgressStyle(22);

        mLr1.setArrowImageView(R.mipmap.iconfont_downgrey);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is taken as an index into latestCities, not into mTotalList.
                setCity(latestCities.get(position).getCity_name(), latestCities.get(position).getCity_latitude(), latestCities.get(position).getCity_longtitude());
            }
        });
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the located city, passing the application's stored latitude and longitude
                // as strings built by concatenation.
                setCity(mTv1.getText().toString(), MyApplication.getInstance().mLatitude+"", MyApplication.getInstance().mLongitude+"");
            }
        });
        /**
         * 滑动监听
         */
        mLr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        //设置底部加载颜色
        mLr1.setFooterViewColor(R.color.foot_gray, R.color.foot_gray, R.color.chunk_color);
        //设置底部加载文字提示
        mLr1.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //刷新的监听
        mLr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the shown list while reloading; onResponse clears it again because
                // isRefresh is set.
                mCityAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                isRefresh = true;
                currentPage = 0;
                LoadData();
            }
        });
        //上拉加载监听
        mLr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only when more items are expected and a network is
                // available. Otherwise it marks the end of the list, or shows a network-error
                // footer whose click runs mFooterClick.
                if (mCurrentCounter < TOTAL_COUNTER && NetworkUtils.isConnected(CityPickActivity.this) ) {
                    //加载下一页数据
                    LoadData();
                } else if (mCurrentCounter >= TOTAL_COUNTER) {
                    //已经全部加载完毕就显示为true喽
                    mLr1.setNoMore(true);
                } else if (!NetworkUtils.isConnected(CityPickActivity.this)) {
                    RecyclerViewStateUtils.setFooterViewState(CityPickActivity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                }
            }

        });
        // Starts the first load through the refresh listener above, so the list fills without user
        // action.
        mLr1.refresh();
    }

    /**
     * Saves the picked city and its coordinates under mCity, mLatitude and mLongitude, chooses a
     * base address by city name, resets has_pay, and opens MainActivity with extra flag set to 1.
     */
    private void setCity(final String city, String lat, String lon) {
        final Intent intent = new Intent(CityPickActivity.this, MainActivity.class);
        SPUtils.put(CityPickActivity.this, "mCity", city);
        SPUtils.put(CityPickActivity.this, "mLatitude", lat);
        SPUtils.put(CityPickActivity.this, "mLongitude", lon);
        intent.putExtra("flag", 1);
        // Only the exact name 成都市 selects the first base address; any other city gets the second.
        // Both branches reset has_pay to 0.
        if (city.equals("成都市")) {
            SPUtils.put(CityPickActivity.this, "area", "https://area1.example/index.php?");
            mEditor.putInt("has_pay", 0);
        } else {
            SPUtils.put(CityPickActivity.this, "area", "https://area2.example/index.php?");
            mEditor.putInt("has_pay", 0);
            Log.d("定位ss", "setCity: mLatitude=====>" + lat);
            Log.d("定位ss", "setCity: mLongitude=====>" + lon);
        }
        // commit writes synchronously, so has_pay is saved before MainActivity starts.
        mEditor.commit();
        startActivity(intent);
    }

    /**
     * Page size given to the footer-state helper, one more than the pages requested so far. For
     * example, it is 1 before any load and 2 after the first.
     */
    private int getPageSize() {
        return currentPage + 1;
    }

    private void LoadData() {
        // Incremented before the request is sent; the request itself carries no page value.
        currentPage++;
        Log.d("CityPickActivity", "LoadData: mUrl====>"+mUrl);
        //城市列表的网络请求
        OkHttpUtils.post()
                .url(mUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed refresh must still close the refresh indicator, or it would
                        // keep spinning. A failed load-more leaves the footer as it is.
                        if (isRefresh) {
                            isRefresh = false;
                            mLr1.refreshComplete(REQUEST_COUNT);
                            notifyDataSetChanged();
                        }
                        Toast.makeText(CityPickActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("CityPickActivity", response);
                        // Clearing here as well as in onRefresh drops any items added between the
                        // two.
                        if (isRefresh) {
                            mCityAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        Gson gson = new Gson();
                        Type listType = new TypeToken<LinkedList<CitysBean.InfoBean>>() {
                        }.getType();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Any code other than the string "200" counts as a failure, and the
                            // reply's "data" text is shown as a toast.
                            if (code.equals("200")) {
                                // A missing or non-array "info" throws here. The catch below then
                                // ends the refresh and shows the no-data toast.
                                JSONArray jsonArray = jsonObject.getJSONArray("info");
                                // Gson turns the array text into a LinkedList of InfoBean through
                                // the TypeToken built above.
                                latestCities = gson.fromJson(jsonArray.toString(), listType);
                                addItems(latestCities);
                            } else {
                                String data = jsonObject.optString("data");
                                Toast.makeText(CityPickActivity.this, data, Toast.LENGTH_SHORT).show();
                            }
                            // Ends the refresh header for every parsed reply. On a refresh it is
                            // called once more below, before the wrapper is notified.
                            mLr1.refreshComplete(REQUEST_COUNT);
                            if (isRefresh) {
                                isRefresh = false;
                                mLr1.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                // After a load-more, the footer returns to its normal state so a
                                // later scroll can trigger another load.
                                RecyclerViewStateUtils.setFooterViewState(mLr1, LoadingFooter.State.Normal);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Cleared here as well, so the next response is not treated as a
                            // refresh.
                            isRefresh = false;
                            mLr1.refreshComplete(REQUEST_COUNT);
                            Toast.makeText(CityPickActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Inserts a batch at offset mCurrentCounter in both the adapter and mTotalList, then advances
     * the offset. For example, with 10 items loaded, a batch of 5 goes in at index 10 and the
     * counter becomes 15.
     */
    private void addItems(List<CitysBean.InfoBean> items) {
        Log.d("addItems----", items.size() + "list");
        Log.d("addItems----", "" + mCurrentCounter);
        mCityAdapter.addAll(items, mCurrentCounter);
        addAll(items, mCurrentCounter);
        mCurrentCounter += items.size();
    }

    /**
     * 将数据保存在全局的一个数组中
     *
     * @param list
     */
    public void addAll(List<CitysBean.InfoBean> list, int index) {
        // index must lie between 0 and mTotalList.size(), or List.addAll throws
        // IndexOutOfBoundsException. A null list is only logged.
        if (list != null) {
            mTotalList.addAll(index, list);
        } else {
            Log.d("addAll---==", "list为空----");
        }

    }

    /**
     * Notifies the wrapping adapter rather than CityAdapter, so the header and footer positions
     * are refreshed too.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Handles clicks on the network-error footer. When a network is available it shows the loading
     * footer and repeats LoadData; otherwise it only shows a toast.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NetworkUtils.isConnected(CityPickActivity.this)) {
                RecyclerViewStateUtils.setFooterViewState(CityPickActivity.this, mLr1, getPageSize(), LoadingFooter.State.Loading, null);
                LoadData();
            } else {
                Toast.makeText(CityPickActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Starts a location lookup through GooleMapUtils whose listener only logs the coordinates it
     * receives.
     */
    private void location(){
        Log.d("123456", "location: 》》》》》》》》》》》》");

        GooleMapUtils.getInstence().init(CityPickActivity.this, new GooleMapUtils.GetGooleMapListener() {
            @Override
            public void onMapListener(String name, AMapLocation location, boolean success) {
                if (success) {
                    Log.d("MapFindHouse1Fragment", "mLongitude:>>>>>>>>>" + location.getLongitude());
                    Log.d("MapFindHouse1Fragment", "mLatitude:>>>>>>>>>>>>" + location.getLatitude());
                } else {
                    Log.d("MapFindHouse1Fragment", "mLongitude:>>>>>>>>>" + location.getLongitude());
                }
            }
        });
    }

}
