/*
 * Shows the orders for the phone number passed in the "phone" extra, in a pull-to-refresh,
 * load-more list. onCreate binds the views, builds the request URL, wires the refresh and
 * load-more listeners, and then calls refresh() on the list to start the first load. onRefresh
 * clears the adapter and the counters, sets isRefresh and calls LoadData. The LoadData callback
 * parses the "info" array with Gson and appends it through addItems to both the adapter and
 * mTotalList. isRefresh tells the callback whether to replace the list and close the refresh
 * indicator, or only to reset the footer.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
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

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.MyOrderAdapter;
import com.ixdabex.guazidirectbuy.entity.MyOrderBean;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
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

/**
 * 我的订单
 */

public class MyOrderActivity extends AutoPermissionsActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.lr_1)
    LRecyclerView mLrOrders;


    /**
     * A relative query; onCreate appends it to the prefix from AreaUrlUtils to form mUrl.
     */
    private String url = "g=App&m=Findhouse&a=orderList";
    private String mUrl = "";
    private LinearLayoutManager manager;

    private MyApplication myApplication;


    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Passed to refreshComplete as the page size; the request itself sends only search_tel.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * The upper bound checked by load-more: a new fetch starts only while mCurrentCounter is below
     * this value.
     */
    private static int TOTAL_COUNTER;
    /**
     * Reset to 0 on refresh and incremented by each LoadData call; getPageSize reports one more
     * than this.
     */
    private int pageIndex;
    private MyOrderAdapter mMyOrderAdapter;
    private List<MyOrderBean.InfoBean> orders;
    /**
     * Counts the items loaded so far and is the insertion index for the next batch. Being static,
     * it is shared by all instances and outlives a single activity.
     */
    private static int mCurrentCounter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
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
        mTvTitle.setText("我的订单");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand title text opens LoginActivity.
                Intent intent = new Intent(MyOrderActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });


        mUrl = AreaUrlUtils.getURL(MyOrderActivity.this) + url;
        pageIndex = 0;
        mMyOrderAdapter = new MyOrderAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mMyOrderAdapter);
        mLrOrders.setAdapter(mLRecyclerViewAdapter);

        manager = new LinearLayoutManager(this);
        mLrOrders.setLayoutManager(manager);
        mLrOrders.setRefreshProgressStyle(22);
        mLrOrders.setArrowImageView(R.mipmap.iconfont_downgrey);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        mLrOrders.setLScrollListener(new LRecyclerView.LScrollListener() {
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
        mLrOrders.setFooterViewColor(R.color.foot_gray, R.color.foot_gray, R.color.chunk_color);
        //设置底部加载文字提示
        mLrOrders.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        mLrOrders.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the items and resets the counter and page before LoadData, which then
                // raises pageIndex to 1.
                mMyOrderAdapter.clear();

                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                isRefresh = true;
                pageIndex = 0;
                LoadData();
            }
        });


        mLrOrders.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with 10 loaded, a bound of 30 and a connection, the next page
                // loads. With 30 of 30 loaded, the footer shows no more items. When offline, the
                // footer shows the network error, and mFooterClick retries.
                if (mCurrentCounter < TOTAL_COUNTER && NetworkUtils.isConnected(MyOrderActivity.this)) {

                    LoadData();

                } else if (mCurrentCounter >= TOTAL_COUNTER) {
                    mLrOrders.setNoMore(true);
                } else if (!NetworkUtils.isConnected(MyOrderActivity.this)) {
                    //网络错误
                    RecyclerViewStateUtils.setFooterViewState(MyOrderActivity.this, mLrOrders, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                }
            }
        });
        mLrOrders.refresh();
    }

    private int getPageSize() {
        return pageIndex + 1;
    }

    private boolean isRefresh = false;

    /**
     * Raises pageIndex before sending, so a retry after a failure still counts a new page.
     */
    private void LoadData() {
        pageIndex++;
        OkHttpUtils
                .post()
                .url(mUrl)
                .addParams("search_tel", getIntent().getStringExtra("phone"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed refresh closes the indicator and clears isRefresh, so a later
                        // response appends instead of wiping the list.
                        if (isRefresh) {
                            isRefresh = false;
                            mLrOrders.refreshComplete(REQUEST_COUNT);
                            notifyDataSetChanged();
                        }
                        Toast.makeText(MyOrderActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("MyOrderActivity", response);
                        // A refresh response clears the adapter, mTotalList and the counter first,
                        // so the new items replace the old ones rather than add to them.
                        if (isRefresh) {
                            mMyOrderAdapter.clear();
                            mTotalList.clear();
                            mCurrentCounter = 0;
                        }
                        Type listType = new TypeToken<LinkedList<MyOrderBean.InfoBean>>() {
                        }.getType();

                        Gson gson = new Gson();

                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");//返回码
                            // Only code "200" is parsed. getJSONArray throws JSONException when
                            // "info" is missing or is not an array, and the catch below handles
                            // that.
                            if (code.equals("200")) {
                                JSONArray jsonArray = json.getJSONArray("info");

                                orders = gson.fromJson(jsonArray.toString(), listType);
                                addItems(orders);

                            } else {
                                Toast.makeText(MyOrderActivity.this, "您还没有成功支付的订单", Toast.LENGTH_SHORT).show();
                            }
                            // Runs for every parsed response; after it, a refresh clears its flag
                            // and redraws, while a load-more only returns the footer to Normal.
                            mLrOrders.refreshComplete(REQUEST_COUNT);
                            if (isRefresh) {
                                isRefresh = false;
                                mLrOrders.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                RecyclerViewStateUtils.setFooterViewState(mLrOrders, LoadingFooter.State.Normal);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MyOrderActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                            if (isRefresh) {
                                isRefresh = false;
                                mLrOrders.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            }

                        }
                    }
                });

    }


    /**
     * Inserts the batch at mCurrentCounter in both the adapter and mTotalList, then advances the
     * counter. For example, a counter of 10 with 10 new items places them at 10 to 19 and leaves
     * the counter at 20; an empty list leaves it unchanged.
     */
    private void addItems(List<MyOrderBean.InfoBean> list) {
        Log.d("addItems----", list.size() + "list");
        Log.d("addItems----", mCurrentCounter + "");
        mMyOrderAdapter.addAll(list, mCurrentCounter);
        addAll(list, mCurrentCounter);

        mCurrentCounter += list.size();
    }

    private List<MyOrderBean.InfoBean> mTotalList = new ArrayList<>();

    /**
     * The parameter shadows the static counter. The index must lie between 0 and the size of
     * mTotalList, or addAll throws IndexOutOfBoundsException.
     */
    public void addAll(List<MyOrderBean.InfoBean> list, int mCurrentCounter) {
        if (list != null) {
            mTotalList.addAll(mCurrentCounter, list);
        } else {
            Log.d("addAll---==", "list为空----");
        }
    }

    /**
     * Notifies the wrapping LRecyclerViewAdapter rather than the inner adapter, so the whole list,
     * header and footer included, redraws.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    //点击底部重新加载
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NetworkUtils.isConnected(MyOrderActivity.this)) {
                RecyclerViewStateUtils.setFooterViewState(MyOrderActivity.this, mLrOrders, getPageSize(), LoadingFooter.State.Loading, null);
                LoadData();
            } else {
                Toast.makeText(MyOrderActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
