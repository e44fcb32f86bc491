/*
 * Shows a paged, searchable list of houses and lets the user narrow it by area or metro station,
 * price, layout and five multi-select "more" groups. Pull-to-refresh, load-more, the footer retry,
 * the search box and every filter choice end in LoadData, which posts the search text, all filter
 * ids and a page number to one endpoint. A successful reply appends that page's houses and
 * replaces the option lists that the filter popups are built from when next opened. Filter popups
 * write filter fields and then call refresh; the multi-select grids report their flags through
 * myHandler instead. A request counter drops replies that a newer request has overtaken.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.AreaAdapter;
import com.ixdabex.guazidirectbuy.adapter.HouseListAdapter;
import com.ixdabex.guazidirectbuy.adapter.HouseTypeAdapter;
import com.ixdabex.guazidirectbuy.adapter.MetroAdapter;
import com.ixdabex.guazidirectbuy.adapter.MetroLine1Adapter;
import com.ixdabex.guazidirectbuy.adapter.More1Adapter;
import com.ixdabex.guazidirectbuy.adapter.More2Adapter;
import com.ixdabex.guazidirectbuy.adapter.More3Adapter;
import com.ixdabex.guazidirectbuy.adapter.More4Adapter;
import com.ixdabex.guazidirectbuy.adapter.More5Adapter;
import com.ixdabex.guazidirectbuy.adapter.PriceAdapter;
import com.ixdabex.guazidirectbuy.adapter.Region1Adapter;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.blankj.utilcode.utils.NetworkUtils;
import com.coorchice.library.SuperTextView;
import com.example.zhouwei.library.CustomPopWindow;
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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房源列表
 */

public class HouseResourceListActivity extends AutoPermissionsActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    /**
     * Price button; its layout also anchors the area popup opened from mLl0.
     */
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.lr_1)
    LRecyclerView mLr1;
    /**
     * Labels of the four filter buttons; the popup handlers change their text and color to mark
     * which filters are active.
     */
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_0)
    LinearLayout mLl0;
    /**
     * Empty-state layout, made visible whenever a successful reply carries no houses for the
     * requested page.
     */
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.et_1)
    EditText mEt1;
    /**
     * Page number of the request most recently sent; getPageSize reports it plus one to the footer
     * helper.
     */
    private int pageIndex;
    /**
     * Counts the requests LoadData has made. Only the reply to the latest one is used, so a page
     * asked for before a refresh never reaches the refreshed list.
     */
    private int loadCount;

    /**
     * Layout manager for the house list, set once in onCreate.
     */
    private LinearLayoutManager manager;
    private HouseListAdapter mHouseListAdapter;
    /**
     * Wraps mHouseListAdapter so LRecyclerView can add its refresh header and load-more footer;
     * notifications for the list go through this wrapper.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Passed to refreshComplete each time a refresh or load ends.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Popup adapters are created anew every time their popup opens, and item listeners are
     * attached to that newest instance.
     */
    private Region1Adapter mRegionAdapter;

    private PriceAdapter mPriceAdapter;

    private HouseTypeAdapter mHouseTypeAdapter;

    private More1Adapter mMore1Adapter;

    private More2Adapter mMore2Adapter;

    private More3Adapter mMore3Adapter;

    private More4Adapter mMore4Adapter;

    private More5Adapter mMore5Adapter;

    private AreaAdapter mAreaAdapter;

    private MetroAdapter mMetroAdapter;

    private MetroLine1Adapter mMetroLineAdapter;

    /**
     * Query suffixes that onCreate appends to the base address from AreaUrlUtils to form the four
     * full endpoints below.
     */
    private String url = "g=App&m=Search&a=index";
    private String url1 = "g=App&m=Search&a=getReginListByArea";
    private String url2 = "g=App&m=Search&a=getStationListByMetro";
    private String url3 = "g=App&m=Search&a=getPreRigCount";

    /**
     * Full endpoints, empty until onCreate runs; mUrl serves both the house list and the
     * area/metro list fetched by handleArea.
     */
    private String mUrl = "";
    private String mUrl1 = "";
    private String mUrl2 = "";
    private String mUrl3 = "";

    /**
     * The popup opened last; every popup item listener dismisses through this field, so it closes
     * whichever popup is currently shown.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Houses of the page received last, replaced by each successful reply before being appended to
     * the list.
     */
    private List<HouseListBean.InfoBean.HouseBean> mPageHouses = new ArrayList<>();
    /**
     * Option lists for the price and layout popups, replaced wholesale by each successful list
     * reply; a popup opened before the first reply shows no options.
     */
    private List<HouseListBean.InfoBean.PropertyPriceBean> mPropertyPriceBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBean = new ArrayList<>();
    /**
     * Option lists for the five "more" grids. Index i of each list pairs with index i of the
     * matching mMore*List flags when LoadData builds the id strings.
     */
    private List<HouseListBean.InfoBean.PropertyChaoxiangBean> mChaoxiangBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyMianjiBean> mMianjiBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyLoulingBean> mLoulingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyZhuangxiuBean> mZhuangxiuBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyBiaoqianBean> mBiaoqianBean = new ArrayList<>();

    /**
     * Filled by the handleArea reply and by the region or station replies; they stay null until
     * those requests succeed.
     */
    private List<HouseListBean.InfoBean.AreaBean> mAreaBeen;
    private List<HouseListBean.InfoBean.AreaBean.RegionBean> mRegionBeen;
    private List<HouseListBean.InfoBean.MetroBeanX.MetroBean> mMetroBeen;
    private List<HouseListBean.InfoBean.MetroBeanX.MetroBean> mStationBeen;

    /**
     * Being static, these two counters are shared by every instance of this activity and keep
     * their values between instances. onLoadMore compares them to decide whether another page
     * exists.
     */
    private static int mCurrentCounter = 0;      //现在用了几条数据
    private static int TOTAL_COUNTER = 0;     //总共应该有几条数据

    /**
     * All houses in display order; item clicks look up the house id here by position.
     */
    private List<HouseListBean.InfoBean.HouseBean> mTotalList = new ArrayList<>();
    /**
     * Set by onRefresh and cleared when that refresh's reply or failure is handled; it decides
     * whether a reply replaces the list or extends it and which footer or header state to end.
     */
    private boolean isRefresh = false;

    /**
     * Selection flags of the five "more" grids as last sent through myHandler. An empty list means
     * that grid has not reported yet, which LoadData treats as "keep the current id".
     */
    private List<Boolean> mMore1List = new ArrayList<>();
    private List<Boolean> mMore2List = new ArrayList<>();
    private List<Boolean> mMore3List = new ArrayList<>();
    private List<Boolean> mMore4List = new ArrayList<>();
    private List<Boolean> mMore5List = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 11:
                    mMore1List = (List<Boolean>) message.obj;
                    break;
                case 22:
                    mMore2List = (List<Boolean>) message.obj;
                    break;
                case 33:
                    mMore3List = (List<Boolean>) message.obj;
                    break;
                case 44:
                    mMore4List = (List<Boolean>) message.obj;
                    break;
                case 55:
                    mMore5List = (List<Boolean>) message.obj;
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * Rebuilt at the start of every LoadData from the flag lists and option lists.
     */
    private StringBuilder mMore1String;
    private StringBuilder mMore2String;
    private StringBuilder mMore3String;
    private StringBuilder mMore4String;
    private StringBuilder mMore5String;

    /**
     * Filter values sent as POST parameters by LoadData; an empty string sends an empty value for
     * that filter.
     */
    private String mSearchTitle = "";
    private String mAreaId = "";
    private String mRegionId = "";
    private String mMetroRegionId = "";
    private String mPriceId = "";
    private String mHouseTypeId = "";
    private String mMore1Id = "";
    private String mMore2Id = "";
    private String mMore3Id = "";
    private String mMore4Id = "";
    private String mMore5Id = "";

    private MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_resource_list);
        ButterKnife.bind(this);

        mTvTitle.setText("二手房");
        // All four endpoints share the base address from AreaUrlUtils, so they are fixed for the
        // life of this activity.
        mUrl = AreaUrlUtils.getURL(HouseResourceListActivity.this) + url;
        mUrl1 = AreaUrlUtils.getURL(HouseResourceListActivity.this) + url1;
        mUrl2 = AreaUrlUtils.getURL(HouseResourceListActivity.this) + url2;
        mUrl3 = AreaUrlUtils.getURL(HouseResourceListActivity.this) + url3;

        // LoadData bumps this before sending, and onRefresh resets it to 0 again before the first
        // load.
        pageIndex = 0;

        // A "title" extra pre-fills the search box and becomes the first search text.
        if (getIntent().getStringExtra("title") != null) {
            mSearchTitle = getIntent().getStringExtra("title");
            mEt1.setText(mSearchTitle);
        }

        //flag 为 2 时带入筛选条件
        if (getIntent().getIntExtra("flag", 0) == 2) {
            // getStringExtra returns null for an absent extra. These ids stay in effect until a
            // "more" grid reports flags; more_6 and more_7 are sent as the price and layout
            // filters.
            mMore1Id = getIntent().getStringExtra("more_1");
            mMore2Id = getIntent().getStringExtra("more_2");
            mMore3Id = getIntent().getStringExtra("more_3");
            mMore4Id = getIntent().getStringExtra("more_4");
            mMore5Id = getIntent().getStringExtra("more_5");
            mPriceId = getIntent().getStringExtra("more_6");
            mHouseTypeId = getIntent().getStringExtra("more_7");
        }
        // House rows live in HouseListAdapter; only the wrapper is given to the RecyclerView.
        mHouseListAdapter = new HouseListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mHouseListAdapter);
        mLr1.setAdapter(mLRecyclerViewAdapter);

        manager = new LinearLayoutManager(this);
        mLr1.setLayoutManager(manager);
        mLr1.setRefreshProgressStyle(22); //菊花
        mLr1.setArrowImageView(R.mipmap.iconfont_downgrey);


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The position indexes mTotalList; addAll inserts each page at the same offset the list
        // adapter uses, so the first mCurrentCounter entries match the rows on screen.
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("HouseResourceListActivi", "position:" + position);
                Intent intent = new Intent(HouseResourceListActivity.this, HouseDetailActivity.class);
                intent.putExtra("house_id", mTotalList.get(position).getHouse_id());
                startActivity(intent);
            }
        });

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

        mLr1.setFooterViewColor(R.color.foot_gray, R.color.foot_gray, R.color.chunk_color);
        mLr1.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // A refresh empties the shown rows and restarts paging at 0, so LoadData sends prv=1;
        // isRefresh tells the reply to replace rather than extend.
        mLr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHouseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                isRefresh = true;
                pageIndex = 0;
                LoadData();
            }
        });

        // With TOTAL_COUNTER 25 and 20 rows shown, the next page is requested; once 25 or more
        // rows are shown the footer switches to "no more". Offline, the footer shows the error
        // state whose click runs mFooterClick.
        mLr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCurrentCounter < TOTAL_COUNTER && NetworkUtils.isConnected(HouseResourceListActivity.this)) {
                    LoadData();
                } else if (mCurrentCounter >= TOTAL_COUNTER) {
                    mLr1.setNoMore(true);
                } else if (!NetworkUtils.isConnected(HouseResourceListActivity.this)) {
                    RecyclerViewStateUtils.setFooterViewState(HouseResourceListActivity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                }
            }
        });

        //输入后搜索
        mEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads; the text becomes the search value and
                // refresh starts again from page one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchTitle = mEt1.getText().toString();
                    mLr1.refresh();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        // Runs after all listeners are set, so the refresh listener is in place and loads the
        // first page.
        mLr1.refresh();

    }

    /**
     * Footer retry: when a connection exists it shows the loading footer and asks again for the
     * page a failed load-more gave back; otherwise it only shows a toast.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NetworkUtils.isConnected(HouseResourceListActivity.this)) {
                RecyclerViewStateUtils.setFooterViewState(HouseResourceListActivity.this, mLr1, getPageSize(), LoadingFooter.State.Loading, null);
                LoadData();
            } else {
                //the network is not available
                Toast.makeText(HouseResourceListActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * One more than the page last requested; after a failed load-more has stepped pageIndex back,
     * this is the page the retry will ask for.
     */
    private int getPageSize() {
        return pageIndex + 1;
    }

    private void LoadData() {
        // pageIndex is bumped before the request. A refresh resets it to 0, so the first page goes
        // out as prv=1, the next load-more as prv=2, and so on. A failed load-more steps it back,
        // so the retry from the footer asks for the same page.
        pageIndex++;
        // Each callback compares this captured number with loadCount, so only the newest request's
        // reply or failure changes the list.
        final int load = ++loadCount;
        Log.d("HouseResourceListActivi", mSearchTitle);

        // The builders are fresh on each call, so a flag cleared since the last load no longer
        // contributes its id.
        mMore1String = new StringBuilder();
        mMore2String = new StringBuilder();
        mMore3String = new StringBuilder();
        mMore4String = new StringBuilder();
        mMore5String = new StringBuilder();

        // Collects the ids of flagged options with a trailing comma. Flags [true, false, true]
        // over option ids 3, 5, 8 give "3,8,". The flag list must be no longer than the option
        // list it indexes.
        for (int i =0; i<mMore1List.size();i++){
            if (mMore1List.get(i)){
                mMore1String.append(mChaoxiangBean.get(i).getProperty_id() + ",");
            }
        }

        for (int i =0; i<mMore2List.size();i++){
            if (mMore2List.get(i)){
                mMore2String.append(mMianjiBean.get(i).getProperty_id() + ",");
            }
        }

        for (int i =0; i<mMore3List.size();i++){
            if (mMore3List.get(i)){
                mMore3String.append(mLoulingBean.get(i).getProperty_id() + ",");
            }
        }

        for (int i =0; i<mMore4List.size();i++){
            if (mMore4List.get(i)){
                mMore4String.append(mZhuangxiuBean.get(i).getProperty_id() + ",");
            }
        }

        for (int i =0; i<mMore5List.size();i++){
            if (mMore5List.get(i)){
                mMore5String.append(mBiaoqianBean.get(i).getProperty_id() + ",");
            }
        }
        // Once the "more" grid has reported a selection list, it replaces the More id, including one
        // read from the intent in onCreate; until then that id is kept.
        mMore1Id = mMore1List.isEmpty() ? mMore1Id : mMore1String.toString();
        mMore2Id = mMore2List.isEmpty() ? mMore2Id : mMore2String.toString();
        mMore3Id = mMore3List.isEmpty() ? mMore3Id : mMore3String.toString();
        mMore4Id = mMore4List.isEmpty() ? mMore4Id : mMore4String.toString();
        mMore5Id = mMore5List.isEmpty() ? mMore5Id : mMore5String.toString();

        // Logs the first group's ids without the trailing comma, the same trimming used for the
        // request parameters.
        Log.d("HouseResourceListActivi", mMore1String.length() == 0 ? ""
                : mMore1String.substring(0, mMore1String.length() - 1));
        Log.d("HouseResourceListActivi",mPriceId.toString());

        // Each non-empty More id loses its last character before sending, which for ids built
        // above is the trailing comma: "3,8," goes out as "3,8". An empty id is sent as an empty
        // string.
        OkHttpUtils.post().url(mUrl)
                .addParams("searchVal", mSearchTitle)
                .addParams("premises_area", mAreaId)
                .addParams("region_id", mRegionId)
                .addParams("premises_metro_metro", mMetroRegionId)
                .addParams("house_shoujia_id", mPriceId)
                .addParams("house_fangxing_id", mHouseTypeId)
                .addParams("house_chaoxiang_id", mMore1Id.length() == 0 ? ""
                        : mMore1Id.substring(0, mMore1Id.length() - 1))
                .addParams("house_chuanquanmianji_id",mMore2Id.length() == 0 ? ""
                        : mMore2Id.substring(0, mMore2Id.length() - 1))
                .addParams("house_louling_id", mMore3Id.length() == 0 ? ""
                        : mMore3Id.substring(0, mMore3Id.length() - 1))
                .addParams("house_zhuangxiu_id", mMore4Id.length() == 0 ? ""
                        : mMore4Id.substring(0, mMore4Id.length() - 1))
                .addParams("house_fangyuanbiaoqian", mMore5Id.length() == 0 ? ""
                        : mMore5Id.substring(0, mMore5Id.length() - 1))
                .addParams("prv", "" + pageIndex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A reply to an overtaken request is ignored, so it neither touches
                        // pageIndex nor the footer of the newer load.
                        if (load != loadCount) {
                            return;
                        }
                        // A failed refresh ends the refresh state. A failed load-more gives its page
                        // back and shows the footer that retries it.
                        if (isRefresh) {
                            isRefresh = false;
                            mLr1.refreshComplete(REQUEST_COUNT);
                            notifyDataSetChanged();
                        } else {
                            pageIndex--;
                            RecyclerViewStateUtils.setFooterViewState(HouseResourceListActivity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                        }
                        // The toast shows for both a failed refresh and a failed load-more.
                        Toast.makeText(HouseResourceListActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("HouseResourceListActivi", response);
                        // A stale reply is dropped before any state changes, so an earlier page
                        // cannot land in a refreshed list.
                        if (load != loadCount) {
                            return;
                        }

                        // A refresh reply starts the list again at position 0, so addItems places
                        // this page first.
                        if (isRefresh) {
                            mHouseListAdapter.clear();
                            mCurrentCounter = 0;
                        }

                        // Gson needs these TypeToken subclasses to read the JSON arrays as typed
                        // lists, since the element type is lost on a plain List class.
                        Type houseListType = new TypeToken<LinkedList<HouseListBean.InfoBean.HouseBean>>() {
                        }.getType();
                        Type priceListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyPriceBean>>() {
                        }.getType();
                        Type fangxingListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyFangxingBean>>() {
                        }.getType();
                        Type chaoxiangListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyChaoxiangBean>>() {
                        }.getType();
                        Type mianjiListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyMianjiBean>>() {
                        }.getType();
                        Type loulingListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyLoulingBean>>() {
                        }.getType();
                        Type zhuangxiuListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyZhuangxiuBean>>() {
                        }.getType();
                        Type biaoqianListType = new TypeToken<LinkedList<HouseListBean.InfoBean.PropertyBiaoqianBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString yields an empty string when "code" is absent, so a reply
                            // without it takes the else branch and only shows its "data" text.
                            if (object.optString("code").equals("200")) {
                                // Every array below is read with getJSONArray. If one key is
                                // missing, a JSONException is thrown and the rest of this block is
                                // skipped; the catch then ends the refresh or the load-more.
                                JSONObject jsonObject = object.getJSONObject("info");
                                JSONArray propertyPrice = jsonObject.getJSONArray("property_price");
                                JSONArray propertyFangxing = jsonObject.getJSONArray("property_fangxing");
                                JSONArray house = jsonObject.getJSONArray("house");
                                JSONArray propertyChaoxiang = jsonObject.getJSONArray("property_chaoxiang");
                                JSONArray propertyMianji = jsonObject.getJSONArray("property_mianji");
                                JSONArray propertyLouling = jsonObject.getJSONArray("property_louling");
                                JSONArray propertyZhuangxiu = jsonObject.getJSONArray("property_zhuangxiu");
                                JSONArray propertyBiaoqian = jsonObject.getJSONArray("property_biaoqian");

                                // All eight lists are swapped for the new ones, so the popups
                                // opened afterwards show the options from this reply.
                                mPageHouses = gson.fromJson(house.toString(), houseListType);
                                mPropertyPriceBean = gson.fromJson(propertyPrice.toString(), priceListType);
                                mPropertyFangxingBean = gson.fromJson(propertyFangxing.toString(), fangxingListType);
                                mChaoxiangBean = gson.fromJson(propertyChaoxiang.toString(), chaoxiangListType);
                                mMianjiBean = gson.fromJson(propertyMianji.toString(), mianjiListType);
                                mLoulingBean = gson.fromJson(propertyLouling.toString(), loulingListType);
                                mZhuangxiuBean = gson.fromJson(propertyZhuangxiu.toString(), zhuangxiuListType);
                                mBiaoqianBean = gson.fromJson(propertyBiaoqian.toString(), biaoqianListType);


                                // optInt yields 0 when "num" is missing, after which the next
                                // load-more finds mCurrentCounter >= TOTAL_COUNTER and shows "no
                                // more".
                                TOTAL_COUNTER = jsonObject.getJSONObject("page").optInt("num");
                                Log.d("HouseResourceListActivi", "mPageHouses.size():" + mPageHouses.size());

                                // The empty-state view follows only the page just received, so an
                                // empty later page also shows it.
                                if (mPageHouses.size() == 0) {
                                    mLlBg.setVisibility(View.VISIBLE);
                                } else {
                                    mLlBg.setVisibility(View.GONE);
                                }

                                // Appends the page after the rows already shown and advances
                                // mCurrentCounter.
                                addItems(mPageHouses);

                            } else {
                                // A non-200 reply leaves the list and option lists untouched but
                                // still ends the refresh or load below.
                                Toast.makeText(HouseResourceListActivity.this, object.optString("data"), Toast.LENGTH_SHORT).show();
                            }

                            // Ends the header's refreshing state for the request just handled.
                            mLr1.refreshComplete(REQUEST_COUNT);
                            if (isRefresh) {
                                isRefresh = false;
                                mLr1.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                // A successful load-more puts the footer back to its normal state
                                // so the next scroll can load again.
                                RecyclerViewStateUtils.setFooterViewState(mLr1, LoadingFooter.State.Normal);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parsing failed: a refresh ends its header state; a load-more gives
                            // back its page and offers the retry footer.
                            if (isRefresh) {
                                isRefresh = false;
                                mLr1.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                pageIndex--;
                                RecyclerViewStateUtils.setFooterViewState(HouseResourceListActivity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                            }
                        }
                    }
                });
    }

    /**
     * Inserts the page into both the row adapter and mTotalList at mCurrentCounter, then advances
     * it. With 10 rows shown and 10 new houses, they take positions 10 to 19 and the counter
     * becomes 20.
     */
    private void addItems(List<HouseListBean.InfoBean.HouseBean> list) {
        Log.d("addItems----", list.size() + "list");
        Log.d("addItems----", mCurrentCounter + "");
        mHouseListAdapter.addAll(list, mCurrentCounter);
        addAll(list, mCurrentCounter);
        mCurrentCounter += list.size();
    }


    /**
     * Inserts at position rather than appending, so after a refresh the new first page sits in
     * front of anything left from before; a null list is only logged.
     */
    public void addAll(List<HouseListBean.InfoBean.HouseBean> list, int position) {
        if (list != null) {
            mTotalList.addAll(position, list);
        } else {
            Log.d("addAll---==", "list为空----");
        }
    }


    /**
     * Notifies the wrapping adapter, which also covers header and footer rows.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Each filter button builds a fresh popup view, wires it, and stores the new popup in
     * mCustomPopWindow before showing it as a drop-down.
     */
    @OnClick({R.id.ll_1, R.id.ll_0, R.id.ll_2, R.id.ll_3, R.id.iv_back,
            R.id.iv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_1:     //点击搜索
                // Same steps as the keyboard search action: take the text, reload from page one,
                // hide the keyboard.
                mSearchTitle = mEt1.getText().toString();
                mLr1.refresh();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_1:
                // The handler attaches the adapter and listeners before the popup is shown, using
                // the option lists from the latest reply.
                View priceView = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
                handlePrice(priceView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(priceView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                        .create()//创建PopupWindow
                        .showAsDropDown(mLl1, 0, 10);//显示PopupWindow
                break;
            case R.id.ll_2:
                View houseTypeView = LayoutInflater.from(this).inflate(R.layout.pop_house_type, null);
                handleHouseType(houseTypeView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(houseTypeView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                        .create()//创建PopupWindow
                        .showAsDropDown(mLl2, 0, 10);//显示PopupWindow
                break;
            case R.id.ll_3:
                View moreView = LayoutInflater.from(this).inflate(R.layout.pop_more, null);
                handleMore(moreView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(moreView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                        .create()//创建PopupWindow
                        .showAsDropDown(mLl3, 0, 10);//显示PopupWindow
                break;

            case R.id.ll_0:
                // The area popup is anchored to the price button's layout, not to mLl0.
                View areaView = LayoutInflater.from(this).inflate(R.layout.area_choose, null);
                handleArea(areaView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(areaView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                        .create()//创建PopupWindow
                        .showAsDropDown(mLl1, 0, 10);//显示PopupWindow
                break;
        }
    }

    /**
     * 区域选择
     */
    private void handleArea(View view) {
        // Builds the two-level area/metro chooser: the left list shows areas or metro lines, and
        // the scroll view holding the right list appears once a first-level item is picked.
        final TextView tv_1 = view.findViewById(R.id.tv_1);
        final TextView tv_2 = view.findViewById(R.id.tv_2);
        final RecyclerView recyclerView2 = view.findViewById(R.id.rl_2);
        final RecyclerView recyclerView3 = view.findViewById(R.id.rl_3);
        final ScrollView scrollView = view.findViewById(R.id.sc_1);

        recyclerView2.setLayoutManager(new LinearLayoutManager(HouseResourceListActivity.this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView3.setLayoutManager(new LinearLayoutManager(HouseResourceListActivity.this,
                LinearLayoutManager.VERTICAL, false));

        // The area tab starts highlighted, matching the area adapter set when the reply below
        // arrives.
        tv_1.setTextColor(getResources().getColor(R.color.color4));
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_1.setTextColor(getResources().getColor(R.color.color4));
                tv_2.setTextColor(getResources().getColor(R.color.text_normal));
                // Switching tabs builds a new adapter from the lists stored by the reply, hides
                // the second level and wires the new adapter's clicks.
                mAreaAdapter = new AreaAdapter(mAreaBeen);
                recyclerView2.setAdapter(mAreaAdapter);
                scrollView.setVisibility(View.GONE);
                //点击事件
                areaItemClick(scrollView, recyclerView3);
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_2.setTextColor(getResources().getColor(R.color.color4));
                mMetroAdapter = new MetroAdapter(mMetroBeen);
                recyclerView2.setAdapter(mMetroAdapter);
                scrollView.setVisibility(View.GONE);
                //点击事件
                metroItemClick(scrollView, recyclerView3);
            }
        });

        // Posts to the list endpoint with no parameters and reads only the area and metro arrays
        // of its reply.
        OkHttpUtils.post().url(mUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(HouseResourceListActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("AreaBean", response);
                Type areaListType = new TypeToken<LinkedList<HouseListBean.InfoBean.AreaBean>>() {
                }.getType();
                Type metroListType = new TypeToken<LinkedList<HouseListBean.InfoBean.MetroBeanX.MetroBean>>() {
                }.getType();
                Gson gson = new Gson();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("code").equals("200")) {
                        JSONObject info = object.getJSONObject("info");
                        JSONArray area = info.getJSONArray("area");
                        JSONArray metro = info.getJSONArray("metro");
                        // Both first-level lists are stored so the tab listeners can rebuild their
                        // adapters without another request.
                        mAreaBeen = gson.fromJson(area.toString(), areaListType);
                        mMetroBeen = gson.fromJson(metro.toString(), metroListType);
                        mAreaAdapter = new AreaAdapter(mAreaBeen);
                        mMetroAdapter = new MetroAdapter(mMetroBeen);
                        recyclerView2.setAdapter(mAreaAdapter);
                        //点击事件
                        areaItemClick(scrollView, recyclerView3);
                        metroItemClick(scrollView, recyclerView3);
                    } else {
                        Toast.makeText(HouseResourceListActivity.this, object.optString("data"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 区域点击事件
     */
    private void areaItemClick(final ScrollView scrollView, final RecyclerView recyclerView3) {
        // A real area loads its regions into the second list; the "不限" entry applies itself at
        // once and closes the popup.
        mAreaAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.d("HouseResourceListActivi", "position:" + position);
                if (!mAreaBeen.get(position).getArea_name().equals("不限")) {
                    scrollView.setVisibility(View.VISIBLE);
                    // The area id is stored before the region request, so it is already set when a
                    // region is chosen.
                    mAreaId = mAreaBeen.get(position).getArea_id();

                    OkHttpUtils.post().url(mUrl1)
                            .addParams("area_id", mAreaBeen.get(position).getArea_id())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(HouseResourceListActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("HouseResourceListActivi", response);

                            Type regionListType = new TypeToken<LinkedList<HouseListBean.InfoBean.AreaBean.RegionBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.optString("code").equals("200")) {
                                    JSONArray info = object.getJSONArray("info");
                                    mRegionBeen = gson.fromJson(info.toString(), regionListType);

                                    mRegionAdapter = new Region1Adapter(mRegionBeen);
                                    recyclerView3.setAdapter(mRegionAdapter);

                                    // The area name is passed so a "不限" region can show the area
                                    // name on the button.
                                    RegionItemClick(mAreaBeen.get(position).getArea_name());

                                } else {
                                    Toast.makeText(HouseResourceListActivity.this, object.optString("data"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    // The button returns to its default label and gray color because no specific
                    // area is chosen.
                    mTv1.setText("区域");
                    mTv1.setTextColor(getResources().getColor(R.color.text_gray));
                    // This sends the "不限" entry's own id as the area and clears the region and
                    // the metro station.
                    mAreaId = mAreaBeen.get(position).getArea_id();
                    mRegionId = "";
                    mMetroRegionId = "";
                    mLr1.refresh();
                    mCustomPopWindow.dissmiss();
                }
            }
        });
    }

    /**
     * 地铁点击事件
     */
    private void metroItemClick(final ScrollView scrollView, final RecyclerView recyclerView3) {
        mMetroAdapter.setOnItemClickListener(new MetroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.d("HouseResourceListActivi", "position:" + position);
                // A real metro line loads its stations into the second list; the "不限" line applies
                // its own id as the metro filter and closes the popup.
                if (!mMetroBeen.get(position).getMetro_name().equals("不限")) {
                    scrollView.setVisibility(View.VISIBLE);
                    OkHttpUtils.post().url(mUrl2)
                            .addParams("metro_id", mMetroBeen.get(position).getMetro_id())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(HouseResourceListActivity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("HouseResourceListActivi", "metro_id" + response);

                            Type stationListType = new TypeToken<LinkedList<HouseListBean.InfoBean.MetroBeanX.MetroBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.optString("code").equals("200")) {
                                    JSONArray info = object.getJSONArray("info");
                                    mStationBeen = gson.fromJson(info.toString(), stationListType);

                                    mMetroLineAdapter = new MetroLine1Adapter(mStationBeen);
                                    recyclerView3.setAdapter(mMetroLineAdapter);

                                    metroRegionItemClick(mMetroBeen.get(position).getMetro_name());

                                } else {
                                    Toast.makeText(HouseResourceListActivity.this, object.optString("data"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    mTv1.setText("区域");
                    mTv1.setTextColor(getResources().getColor(R.color.text_gray));

                    // Area and metro filters exclude each other: choosing the metro "不限" entry
                    // clears the area and region ids.
                    mAreaId = "";
                    mRegionId = "";
                    mMetroRegionId = mMetroBeen.get(position).getMetro_id();
                    mLr1.refresh();
                    mCustomPopWindow.dissmiss();
                }
            }
        });
    }

    /**
     * 区域二级点击事件
     */
    private void RegionItemClick(final String name) {
        // A region click closes the popup, labels the button with the region, or with the area
        // name for "不限", and reloads with that region.
        mRegionAdapter.setOnItemClickListener(new Region1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCustomPopWindow.dissmiss();

                if (mRegionBeen.get(position).getRegion_name().equals("不限")) {
                    mTv1.setText(name);
                } else {
                    mTv1.setText(mRegionBeen.get(position).getRegion_name());
                }

                mTv1.setTextColor(getResources().getColor(R.color.color4));
                // The region id is sent even for the "不限" entry; the metro station id is cleared
                // so only the area path filters.
                mRegionId = mRegionBeen.get(position).getRegion_id();
                Log.d("HouseResourceListActivi", mAreaId + mRegionId);
                mMetroRegionId = "";
                mLr1.refresh();
            }
        });
    }

    /**
     * 地铁二级点击事件
     */
    private void metroRegionItemClick(final String name) {
        // A station click closes the popup, labels the button with the station, or with the line
        // name for "不限", and reloads by that station.
        mMetroLineAdapter.setOnItemClickListener(new MetroLine1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCustomPopWindow.dissmiss();

                if (mStationBeen.get(position).getMetro_name().equals("不限")) {
                    mTv1.setText(name);
                } else {
                    mTv1.setText(mStationBeen.get(position).getMetro_name());
                }
                mTv1.setTextColor(getResources().getColor(R.color.color4));
                mMetroRegionId = mStationBeen.get(position).getMetro_id();
                Log.d("HouseResourceListActivi", "mMetroRegionId" + mMetroRegionId);

                // Choosing a station clears the area and region ids, keeping the two paths
                // exclusive.
                mAreaId = "";
                mRegionId = "";
                mLr1.refresh();
            }
        });
    }

    /**
     * 价格选择
     */
    private void handlePrice(View priceView) {
        // Builds the single-choice price list from the latest price options; a click closes the
        // popup, updates the price button and reloads.
        RecyclerView recyclerView = priceView.findViewById(R.id.rl_pop_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(HouseResourceListActivity.this,
                LinearLayoutManager.VERTICAL, false));
        mPriceAdapter = new PriceAdapter(mPropertyPriceBean, myHandler, 0);
        recyclerView.setAdapter(mPriceAdapter);

        mPriceAdapter.setOnItemClickListener(new PriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCustomPopWindow.dissmiss();

                // The "不限" entry puts the button back to its default label and gray color.
                if (mPropertyPriceBean.get(position).getProperty_value().equals("不限")) {
                    mTv2.setText("价格");
                    mTv2.setTextColor(getResources().getColor(R.color.text_gray));
                } else {
                    mTv2.setText(mPropertyPriceBean.get(position).getProperty_value());
                    mTv2.setTextColor(getResources().getColor(R.color.color4));
                }

                // The chosen entry's id is sent as the price filter, the "不限" entry's id included.
                mPriceId = mPropertyPriceBean.get(position).getProperty_id();
                mLr1.refresh();
            }
        });
    }

    /**
     * Same flow as the price list for layouts: close, relabel the layout button, store the id and
     * reload.
     */
    private void handleHouseType(View houseTypeView) {
        RecyclerView recyclerView = houseTypeView.findViewById(R.id.rl_house_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(HouseResourceListActivity.this,
                LinearLayoutManager.VERTICAL, false));
        mHouseTypeAdapter = new HouseTypeAdapter(mPropertyFangxingBean, myHandler, 0);
        recyclerView.setAdapter(mHouseTypeAdapter);

        mHouseTypeAdapter.setOnItemClickListener(new HouseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCustomPopWindow.dissmiss();

                if (mPropertyFangxingBean.get(position).getProperty_value().equals("不限")) {
                    mTv3.setText("户型");
                    mTv3.setTextColor(getResources().getColor(R.color.text_gray));
                } else {
                    mTv3.setText(mPropertyFangxingBean.get(position).getProperty_value());
                    mTv3.setTextColor(getResources().getColor(R.color.color4));
                }
                // The layout id is sent as house_fangxing_id by the next LoadData.
                mHouseTypeId = mPropertyFangxingBean.get(position).getProperty_id();
                mLr1.refresh();
            }
        });
    }

    /**
     * Builds the five multi-select grids. Their selections do not pass through these click
     * listeners; the adapters send flag lists through myHandler, which LoadData reads when reset
     * or confirm triggers a reload.
     */
    private void handleMore(View moreView) {
        RecyclerView recyclerView1 = moreView.findViewById(R.id.rl_1);
        RecyclerView recyclerView2 = moreView.findViewById(R.id.rl_2);
        RecyclerView recyclerView3 = moreView.findViewById(R.id.rl_3);
        RecyclerView recyclerView4 = moreView.findViewById(R.id.rl_4);
        RecyclerView recyclerView5 = moreView.findViewById(R.id.rl_5);
        TextView tvReset=moreView.findViewById(R.id.tv_1);
        SuperTextView stConfirm=moreView.findViewById(R.id.st_1);

        // Each grid shows four options per row.
        recyclerView1.setLayoutManager(new GridLayoutManager(HouseResourceListActivity.this, 4));
        recyclerView2.setLayoutManager(new GridLayoutManager(HouseResourceListActivity.this, 4));
        recyclerView3.setLayoutManager(new GridLayoutManager(HouseResourceListActivity.this, 4));
        recyclerView4.setLayoutManager(new GridLayoutManager(HouseResourceListActivity.this, 4));
        recyclerView5.setLayoutManager(new GridLayoutManager(HouseResourceListActivity.this, 4));
        // Each grid gets the option list from the latest reply, so its flag indexes line up with
        // that list when LoadData reads them.
        mMore1Adapter = new More1Adapter(mChaoxiangBean, myHandler);
        recyclerView1.setAdapter(mMore1Adapter);
        mMore2Adapter = new More2Adapter(mMianjiBean, myHandler);
        recyclerView2.setAdapter(mMore2Adapter);
        mMore3Adapter = new More3Adapter(mLoulingBean, myHandler);
        recyclerView3.setAdapter(mMore3Adapter);
        mMore4Adapter = new More4Adapter(mZhuangxiuBean, myHandler);
        recyclerView4.setAdapter(mMore4Adapter);
        mMore5Adapter = new More5Adapter(mBiaoqianBean, myHandler);
        recyclerView5.setAdapter(mMore5Adapter);

        // These listeners do nothing; selection state reaches this activity only through
        // myHandler.
        mMore1Adapter.setOnItemClickListener(new More1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mMore2Adapter.setOnItemClickListener(new More2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mMore3Adapter.setOnItemClickListener(new More3Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mMore4Adapter.setOnItemClickListener(new More4Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mMore5Adapter.setOnItemClickListener(new More5Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // Reset clears every flag the handler last received before it reloads, so no More id is
        // sent. Confirm reloads with those flags as they are.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filling keeps each list's size, so a group that has reported flags sends an
                // empty id; a group that never reported keeps an empty list and so keeps its id
                // from the intent.
                Collections.fill(mMore1List, false);
                Collections.fill(mMore2List, false);
                Collections.fill(mMore3List, false);
                Collections.fill(mMore4List, false);
                Collections.fill(mMore5List, false);
                mCustomPopWindow.dissmiss();
                // The "more" button turns gray again since no "more" option is now selected.
                mTv4.setTextColor(getResources().getColor(R.color.text_gray));
                mLr1.refresh();
            }
        });
        // Confirm turns the "more" button active and reloads with whatever flags the grids have
        // reported.
        stConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                mTv4.setTextColor(getResources().getColor(R.color.color4));
                mLr1.refresh();
            }
        });
    }
}
