/*
 * Shows a pull-to-refresh, load-more list of houses fetched page by page from one search endpoint,
 * narrowed by a search box and four drop-down filters: area or metro, price, house type, and a
 * multi-select panel. Completing a search or a filter choice stores ids in fields and restarts the
 * list with mLr1.refresh(). The refresh listener resets paging and calls LoadData, and load-more
 * calls LoadData for the next page. LoadData posts every filter field plus the page number; its
 * callback drops replies to superseded requests, appends the houses to both the adapter and
 * mTotalList, and caches the option lists the drop-downs are built from. The drop-downs open only
 * after a reply with code 200, and myHandler, which the price, house-type and More adapters
 * receive, updates the selection fields from their messages.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.annotation.SuppressLint;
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
 * Filter choices live in the id string fields below and are sent on every request; a filter with
 * no choice goes out as an empty string. Replies replace the cached option lists, so each
 * drop-down reflects the most recent successful reply.
 */
public class HouseResourceList1Activity extends AutoPermissionsActivity {
    private HouseListAdapter mHouseListAdapter;
    private LinearLayoutManager manager;
    /**
     * Handed to mLr1.refreshComplete after a reply; it is not sent with the request, so the server
     * alone decides how many houses a page holds.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Number of houses shown since the last refresh, used both as the insertion index for the next
     * page and in the load-more test. Being static it belongs to the class, not to one activity
     * instance; onRefresh and the refresh branch of a reply set it back to 0.
     */
    private static int mCurrentCounter = 0;
    /**
     * Overwritten with info.page.num on each code-200 reply and compared with mCurrentCounter as a
     * house total: if it is 25 and pages hold 10, load-more fetches while the count is 10 and 20,
     * and at 30 it calls setNoMore instead.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Query fragments appended to the AreaUrlUtils base in onCreate; the results go in the mUrl
     * fields below, and LoadData posts to mUrl.
     */
    private String url = "g=App&m=Search&a=index";
    private String url1 = "g=App&m=Search&a=getReginListByArea";
    private String url2 = "g=App&m=Search&a=getStationListByMetro";
    private String url3 = "g=App&m=Search&a=getPreRigCount";
    private String mUrl = "";
    private String mUrl1 = "";
    private String mUrl2 = "";
    private String mUrl3 = "";
    /**
     * Houses from the latest reply only; addItems copies them into the adapter and mTotalList, so
     * replacing this list does not lose earlier pages.
     */
    private List<HouseListBean.InfoBean.HouseBean> mPageHouses = new ArrayList<>();
    /**
     * Filter option lists, each replaced by a fresh Gson list on every code-200 reply. The popups
     * build their adapters from whatever these hold when opened.
     */
    private List<HouseListBean.InfoBean.PropertyPriceBean> mPropertyPriceBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyChaoxiangBean> mChaoxiangBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyMianjiBean> mMianjiBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyLoulingBean> mLoulingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyZhuangxiuBean> mZhuangxiuBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyBiaoqianBean> mBiaoqianBean = new ArrayList<>();
    /**
     * Null until the first code-200 reply. The two metro lists are only assigned when the reply's
     * metro field is not null; otherwise they keep the previous reply's values.
     */
    private List<HouseListBean.InfoBean.AreaBean> mAreaBeen;
    private List<HouseListBean.InfoBean.MetroBeanX.MetroBean> mMetroBeen;
    private List<HouseListBean.InfoBean.MetroBeanX> mMetroLineBeen;
    /**
     * Houses in display order, read by the item click listener to find the clicked house id. Its
     * first mCurrentCounter entries line up with the adapter's rows.
     */
    private List<HouseListBean.InfoBean.HouseBean> mTotalList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_0)
    LinearLayout mLl0;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.lr_1)
    LRecyclerView mLr1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * Set by onRefresh and cleared when that request's reply or error is handled; it decides
     * whether a reply replaces or appends, and whether a failure ends the refresh animation or
     * shows the retry footer.
     */
    private boolean isRefresh = false;
    private CustomPopWindow mCustomPopWindow;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    private AreaAdapter mAreaAdapter;
    private MetroAdapter mMetroAdapter;
    private PriceAdapter mPriceAdapter;
    private HouseTypeAdapter mHouseTypeAdapter;
    private More1Adapter mMore1Adapter;
    private More2Adapter mMore2Adapter;
    private More3Adapter mMore3Adapter;
    private More4Adapter mMore4Adapter;
    private More5Adapter mMore5Adapter;
    private Region1Adapter mRegion1Adapter;
    private MetroLine1Adapter mMetroLine1Adapter;
    /**
     * Selection flags parallel to the More option lists: a true at index i picks the property id
     * at index i of the matching bean list. LoadData indexes the bean list with each flag index,
     * so a flag list longer than its option list throws IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> mMore1List = new ArrayList<>();
    private ArrayList<Boolean> mMore2List = new ArrayList<>();
    private ArrayList<Boolean> mMore3List = new ArrayList<>();
    private ArrayList<Boolean> mMore4List = new ArrayList<>();
    private ArrayList<Boolean> mMore5List = new ArrayList<>();
    /**
     * Rebuilt from the flags at the start of every LoadData; each holds the chosen ids, each one
     * followed by a comma.
     */
    private StringBuilder mMore1String;
    private StringBuilder mMore2String;
    private StringBuilder mMore3String;
    private StringBuilder mMore4String;
    private StringBuilder mMore5String;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    /**
     * Ids sent with every request. The area popup's handlers keep location ids on one side only:
     * setting an area or region clears the metro id, and setting a metro line or station clears
     * both area and region.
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
    /**
     * Page number last sent as prv: onRefresh sets 0, LoadData raises it to 1 for the first page,
     * each load-more raises it again, and a failed load-more lowers it so the retry asks for the
     * same page.
     */
    private int mPageIndex;
    /**
     * Counts the requests LoadData has made. Only the reply to the latest one is used, so a page
     * asked for before a refresh never reaches the refreshed list.
     */
    private int mLoadCount;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private int mAreaTag = 0;
    /**
     * Last arg1 the price and house-type adapters sent through myHandler; handed back to a new
     * adapter each time that popup opens.
     */
    private int mPriceTag = 0;
    private int mHouseTypeTag = 0;
    /**
     * Shown when the latest reply's page has no houses and hidden otherwise, on load-more replies
     * as well as refreshes.
     */
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    /**
     * Main-thread handler given to the price, house-type and More adapters. Each message only
     * replaces one selection field; nothing is requested here, and the next LoadData simply reads
     * the new values.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    // Stores the list object carried by the message; LoadData and the next More
                    // popup read this reference. Cases 22 to 55 do the same for the other four
                    // groups.
                    mMore1List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 22:
                    mMore2List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 33:
                    mMore3List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 44:
                    mMore4List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 55:
                    mMore5List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 66:
                    // arg1 is stored as is and passed to the next PriceAdapter; case 77 does the
                    // same for HouseTypeAdapter.
                    mPriceTag = msg.arg1;
                    break;
                case 77:
                    mHouseTypeTag = msg.arg1;
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.iv_1)
    ImageView mIv1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_resource_list);
        ButterKnife.bind(this);
        mTvTitle.setText("二手房");
        // Each endpoint is the base URL from AreaUrlUtils plus its query fragment. The base is
        // read once here, so the strings stay fixed for the life of this activity instance.
        mUrl = AreaUrlUtils.getURL(this) + url;
        mUrl1 = AreaUrlUtils.getURL(this) + url1;
        mUrl2 = AreaUrlUtils.getURL(this) + url2;
        mUrl3 = AreaUrlUtils.getURL(this) + url3;
        // Paging starts at 0; the first LoadData, reached through the refresh at the end of
        // onCreate, raises it to 1.
        mPageIndex = 0;
        // A title extra prefills the search box and the first request's searchVal; without it
        // searchVal starts empty.
        if (getIntent().getStringExtra("title") != null) {
            mSearchTitle = getIntent().getStringExtra("title");
            mEt1.setText(mSearchTitle);
        }
        mHouseListAdapter = new HouseListAdapter(this);
        // HouseListAdapter is wrapped in LRecyclerViewAdapter, which the list is bound to and
        // which delivers the item clicks below.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mHouseListAdapter);
        mLr1.setAdapter(mLRecyclerViewAdapter);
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
                Log.d("HouseResourceListActivi", "position:" + position);
                Intent intent = new Intent(HouseResourceList1Activity.this, HouseDetailActivity.class);
                // Looks the house up in mTotalList, not in the adapter, so mTotalList must hold
                // the houses in the same order as the rows.
                intent.putExtra("house_id", mTotalList.get(position).getHouse_id());
                startActivity(intent);
            }
        });
        // All four scroll callbacks are empty; paging is driven by the load-more listener instead.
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
        // Restarts paging: clears the visible rows, zeroes the counter and page, and marks the
        // request as a refresh so its reply replaces rather than appends.
        mLr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying now leaves the list blank while the request runs; the reply clears the
                // adapter again before adding the first page.
                mHouseListAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                isRefresh = true;
                mPageIndex = 0;
                LoadData();
            }
        });
        // Three cases. With more houses expected and a network, the next page loads. Once all
        // houses are shown, loading ends. Offline, the retry footer appears without calling
        // LoadData, so mPageIndex is unchanged.
        mLr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("HouseResourceList1Activ", "mCurrentCounter:" + mCurrentCounter);
                if (mCurrentCounter < TOTAL_COUNTER && NetworkUtils.isConnected(HouseResourceList1Activity.this)) {
                    LoadData();
                } else if (mCurrentCounter >= TOTAL_COUNTER) {
                    mLr1.setNoMore(true);
                } else if (!NetworkUtils.isConnected(HouseResourceList1Activity.this)) {
                    RecyclerViewStateUtils.setFooterViewState(HouseResourceList1Activity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                }
            }
        });
        // The keyboard's search action runs the same search as the iv_1 button. Returning false
        // leaves the event unconsumed.
        mEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is read only here and in the iv_1 handler; typing alone does not
                    // change mSearchTitle.
                    mSearchTitle = mEt1.getText().toString();
                    // Restarts from the first page with the new text and all current filters.
                    mLr1.refresh();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(HouseResourceList1Activity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // Starts the first load through the refresh path.
        mLr1.refresh();
    }

    /**
     * Page-size argument this code hands to RecyclerViewStateUtils.setFooterViewState: the page
     * index plus one, for example 3 after two pages.
     */
    private int getPageSize() {
        return mPageIndex + 1;
    }


    /**
     * Set on the first code-200 reply and never cleared. onViewClicked opens no filter popup until
     * then, because mAreaBeen and the metro lists are still null.
     */
    private boolean mDataGetted = false;

    /**
     * Builds one page request from the current filter state. It advances mPageIndex first, and a
     * failed load-more steps it back.
     */
    private void LoadData() {
        // Raised before the request so prv carries the new page; after a refresh this is 1, then 2
        // on the first load-more.
        mPageIndex++;
        // Captured per request and compared in both callbacks with the field, which any later call
        // will have raised.
        final int load = ++mLoadCount;
        Log.d("HouseResourceListActivi", mSearchTitle);
        mMore1String = new StringBuilder();
        mMore2String = new StringBuilder();
        mMore3String = new StringBuilder();
        mMore4String = new StringBuilder();
        mMore5String = new StringBuilder();
        // Collects the chosen property ids for each More group. Flags [true, false, true] over ids
        // 3, 5 and 8 give "3,8,".
        for (int i = 0; i < mMore1List.size(); i++) {
            if (mMore1List.get(i)) {
                mMore1String.append(mChaoxiangBean.get(i).getProperty_id() + ",");
            }
        }
        for (int i = 0; i < mMore2List.size(); i++) {
            if (mMore2List.get(i)) {
                mMore2String.append(mMianjiBean.get(i).getProperty_id() + ",");
            }
        }
        for (int i = 0; i < mMore3List.size(); i++) {
            if (mMore3List.get(i)) {
                mMore3String.append(mLoulingBean.get(i).getProperty_id() + ",");
            }
        }
        for (int i = 0; i < mMore4List.size(); i++) {
            if (mMore4List.get(i)) {
                mMore4String.append(mZhuangxiuBean.get(i).getProperty_id() + ",");
            }
        }
        for (int i = 0; i < mMore5List.size(); i++) {
            if (mMore5List.get(i)) {
                mMore5String.append(mBiaoqianBean.get(i).getProperty_id() + ",");
            }
        }
        mMore1Id = mMore1String.toString();
        mMore2Id = mMore2String.toString();
        mMore3Id = mMore3String.toString();
        mMore4Id = mMore4String.toString();
        mMore5Id = mMore5String.toString();
        Log.d("HouseResourceListActivi", "LoadData: mSearchTitle:" + mSearchTitle + " mAreaId:" + mAreaId + " mRegionId:" + mRegionId + " mMetroRegionId:" + mMetroRegionId + " mPriceId:" + mPriceId + " mHouseTypeId:" + mHouseTypeId + " mMore1Id:" + mMore1Id + " mMore2Id:" + mMore2Id + " mMore4Id:" + mMore4Id + " mMore5Id:" + mMore5Id + " oooo:" + mPageIndex);
        // Every filter is sent on each request, as an empty string when unset, together with the
        // current page number.
        OkHttpUtils
                .post()
                .url(mUrl)
                .addParams("searchVal", mSearchTitle)
                .addParams("premises_area", mAreaId)
                .addParams("region_id", mRegionId)
                .addParams("premises_metro_metro", mMetroRegionId)
                .addParams("house_shoujia_id", mPriceId)
                .addParams("house_fangxing_id", mHouseTypeId)
                .addParams("house_chaoxiang_id", mMore1Id.length() == 0 ? "" : mMore1Id.substring(0, mMore1Id.length() - 1))
                .addParams("house_chuanquanmianji_id", mMore2Id.length() == 0 ? "" : mMore2Id.substring(0, mMore2Id.length() - 1))
                .addParams("house_louling_id", mMore3Id.length() == 0 ? "" : mMore3Id.substring(0, mMore3Id.length() - 1))
                .addParams("house_zhuangxiu_id", mMore4Id.length() == 0 ? "" : mMore4Id.substring(0, mMore4Id.length() - 1))
                .addParams("house_fangyuanbiaoqian", mMore5Id.length() == 0 ? "" : mMore5Id.substring(0, mMore5Id.length() - 1))
                .addParams("prv", "" + mPageIndex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returning first keeps a stale failure from lowering mPageIndex or from
                        // ending a newer refresh.
                        if (load != mLoadCount) {
                            return;
                        }
                        // A failed refresh must still end the pull-to-refresh animation. A failed
                        // load-more gives its page back and shows the footer that retries it.
                        if (isRefresh) {
                            isRefresh = false;
                            mLr1.refreshComplete(REQUEST_COUNT);
                            notifyDataSetChanged();
                        } else {
                            mPageIndex--;
                            RecyclerViewStateUtils.setFooterViewState(HouseResourceList1Activity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                        }
                        // Shown for both refresh and load-more failures.
                        Toast.makeText(HouseResourceList1Activity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("HouseResourceListActivi", response);
                        // A stale reply is dropped before any state is touched, including
                        // isRefresh, which belongs to the newest request.
                        if (load != mLoadCount) {
                            return;
                        }

                        // A refresh reply restarts the count at 0, so addItems inserts this page
                        // at the top.
                        if (isRefresh) {
                            mHouseListAdapter.clear();
                            mCurrentCounter = 0;
                        }
                        //泛型不可少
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
                        Type areaListType = new TypeToken<LinkedList<HouseListBean.InfoBean.AreaBean>>() {
                        }.getType();
                        Type metroListType = new TypeToken<LinkedList<HouseListBean.InfoBean.MetroBeanX.MetroBean>>() {
                        }.getType();
                        Type metroLineListType = new TypeToken<LinkedList<HouseListBean.InfoBean.MetroBeanX>>() {
                        }.getType();
                        // Gson uses the TypeTokens above to build LinkedLists of the bean types; a
                        // plain class literal cannot carry the element type.
                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is compared as text, so optString matches both a numeric
                            // 200 and the string "200". Any other code, or none, shows the data
                            // field as a toast instead.
                            if (object.optString("code").equals("200")) {
                                mDataGetted = true;
                                // getJSONObject and getJSONArray throw JSONException when a field
                                // is missing or has the wrong type, which sends the reply to the
                                // catch block below.
                                JSONObject info = object.getJSONObject("info");
                                JSONArray propertyPrice = info.getJSONArray("property_price");
                                JSONArray propertyFangxing = info.getJSONArray("property_fangxing");
                                JSONArray house = info.getJSONArray("house");
                                JSONArray propertyChaoxiang = info.getJSONArray("property_chaoxiang");
                                JSONArray propertyMianji = info.getJSONArray("property_mianji");
                                JSONArray propertyLouling = info.getJSONArray("property_louling");
                                JSONArray propertyZhuangxiu = info.getJSONArray("property_zhuangxiu");
                                JSONArray propertyBiaoqian = info.getJSONArray("property_biaoqian");
                                JSONArray area = info.getJSONArray("area");
                                Log.d("HouseResourceListActivi", "onResponse: info.optString(\"metro\")=====>" + info.optString("metro"));
                                // metro may be null or absent; the metro tab then keeps the
                                // previous lists, or null if none has arrived yet.
                                if (!info.isNull("metro")) {
                                    JSONArray metro = info.getJSONArray("metro");
                                    // The same array is parsed into two types. mMetroBeen feeds
                                    // the first list of the metro tab and mMetroLineBeen supplies
                                    // ids and nested station lists, so both have one entry per
                                    // array element at the same index.
                                    mMetroBeen = gson.fromJson(metro.toString(), metroListType);
                                    mMetroLineBeen = gson.fromJson(metro.toString(), metroLineListType);
                                }
                                mAreaBeen = gson.fromJson(area.toString(), areaListType);
                                // mPageHouses is replaced, not appended to; addItems below does
                                // the appending.
                                mPageHouses = gson.fromJson(house.toString(), houseListType);
                                mPropertyPriceBean = gson.fromJson(propertyPrice.toString(), priceListType);
                                mPropertyFangxingBean = gson.fromJson(propertyFangxing.toString(), fangxingListType);
                                mChaoxiangBean = gson.fromJson(propertyChaoxiang.toString(), chaoxiangListType);
                                mMianjiBean = gson.fromJson(propertyMianji.toString(), mianjiListType);
                                mLoulingBean = gson.fromJson(propertyLouling.toString(), loulingListType);
                                mZhuangxiuBean = gson.fromJson(propertyZhuangxiu.toString(), zhuangxiuListType);
                                mBiaoqianBean = gson.fromJson(propertyBiaoqian.toString(), biaoqianListType);

                                // A missing num gives 0 through optInt, which ends load-more at
                                // once; a missing page object throws into the catch block.
                                TOTAL_COUNTER = info.getJSONObject("page").optInt("num");
                                Log.d("HouseResourceListActivi", "mPageHouses.size():" + mPageHouses.size());
                                if (mPageHouses.size() == 0) {
                                    mLlBg.setVisibility(View.VISIBLE);
                                } else {
                                    mLlBg.setVisibility(View.GONE);
                                }
                                // Appends after the option lists are updated; on a refresh this
                                // page goes in at index 0.
                                addItems(mPageHouses);
                            } else {
                                // mDataGetted keeps its value and no rows change, but the
                                // completion steps below still run.
                                Toast.makeText(HouseResourceList1Activity.this, "" + object.optString("data"), Toast.LENGTH_SHORT).show();
                            }
                            // Runs for every parsed reply, code 200 or not; the refresh branch
                            // then calls it again and redraws.
                            mLr1.refreshComplete(REQUEST_COUNT);
                            if (isRefresh) {
                                isRefresh = false;
                                mLr1.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                // Resets the footer left by a load-more to its Normal state.
                                RecyclerViewStateUtils.setFooterViewState(mLr1, LoadingFooter.State.Normal);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isRefresh) {
                                isRefresh = false;
                                mLr1.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                            } else {
                                mPageIndex--;
                                RecyclerViewStateUtils.setFooterViewState(HouseResourceList1Activity.this, mLr1, getPageSize(), LoadingFooter.State.NetWorkError, mFooterClick);
                            }
                        }

                    }
                });
    }

    /**
     * Retry for the error footer. Online, it shows Loading and calls LoadData, which raises again
     * the page that the failure lowered; offline, it only shows a toast.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NetworkUtils.isConnected(HouseResourceList1Activity.this)) {
                RecyclerViewStateUtils.setFooterViewState(HouseResourceList1Activity.this, mLr1, getPageSize(), LoadingFooter.State.Loading, null);
                LoadData();
            } else {
                Toast.makeText(HouseResourceList1Activity.this, "没有网络，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Adds a page at index mCurrentCounter in both the adapter and mTotalList, then advances the
     * counter, so both inserts use the old value. With 10 shown and 10 new, both insert at 10 and
     * the counter becomes 20.
     */
    private void addItems(List<HouseListBean.InfoBean.HouseBean> list) {
        Log.d("addItems----", list.size() + "list");
        Log.d("addItems----", mCurrentCounter + "");
        mHouseListAdapter.addAll(list, mCurrentCounter);
        addAll(list, mCurrentCounter);
        mCurrentCounter += list.size();
    }

    /**
     * Inserts the list into mTotalList at pos; a null list is only logged. pos never exceeds the
     * size, since mCurrentCounter counts only entries already inserted. mTotalList is not emptied
     * on refresh, so a new first page goes in at index 0 ahead of earlier entries, keeping its
     * first rows in step with the adapter.
     */
    public void addAll(List<HouseListBean.InfoBean.HouseBean> list, int pos) {
        if (list != null) {
            mTotalList.addAll(pos, list);
        } else {
            Log.d("addAll---==", "list为空----");
        }
    }

    /**
     * Redraws through the wrapping adapter, which is the one the list is bound to.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Filter tabs open only after mDataGetted is set; a tab clicked earlier does nothing.
     */
    @OnClick({R.id.iv_1, R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same as the keyboard search: take the text, restart the list and hide the keyboard.
            case R.id.iv_1:
                mSearchTitle = mEt1.getText().toString();
                mLr1.refresh();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(HouseResourceList1Activity.this.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_0:
                if (mDataGetted) {
                    // A fresh popup view is inflated on every open, and handleArea binds it to the
                    // current cached lists before it is shown.
                    View areaView = LayoutInflater.from(this).inflate(R.layout.area_choose, null);
                    handleArea(areaView);
                    // Overwrites mCustomPopWindow, the field every item handler dismisses, so a
                    // handler closes the popup opened last. The area popup drops below mLl1, the
                    // same anchor the price popup uses.
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(areaView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(mLl1, 0, 0);
                }
                break;
            case R.id.ll_1:
                if (mDataGetted) {
                    View priceView = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
                    handlePrice(priceView);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(priceView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(mLl1, 0, 0);
                }
                break;
            case R.id.ll_2:
                if (mDataGetted) {
                    View houseTypeView = LayoutInflater.from(this).inflate(R.layout.pop_house_type, null);
                    handleHouseType(houseTypeView);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(houseTypeView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(mLl2, 0, 0);
                }
                break;
            case R.id.ll_3:
                if (mDataGetted) {
                    View moreView = LayoutInflater.from(this).inflate(R.layout.pop_more, null);
                    handleMore(moreView);
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(moreView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .create()
                            .showAsDropDown(mLl3, 0, 0);
                }
                break;

        }
    }

    /**
     * Two tabs share rl_2: tv_1 shows areas and tv_2 shows metro lines, while rl_3 inside sc_1
     * holds the second level for the chosen row. The area tab is active on open; the metro adapter
     * is built up front so that its click listener can be attached.
     */
    private void handleArea(View view) {
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        RecyclerView rl_2 = view.findViewById(R.id.rl_2);
        RecyclerView rl_3 = view.findViewById(R.id.rl_3);
        ScrollView sc_1 = view.findViewById(R.id.sc_1);
        rl_2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rl_3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tv_1.setTextColor(getResources().getColor(R.color.color4));
        mAreaAdapter = new AreaAdapter(mAreaBeen);
        mMetroAdapter = new MetroAdapter(mMetroBeen);
        rl_2.setAdapter(mAreaAdapter);
        areaItemClick(sc_1, rl_3);
        metroItemClick(sc_1, rl_3);
        // Each tab switch builds a new adapter and hides the second level. The click listener is
        // attached again because it belongs to the adapter instance.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTextColor(getResources().getColor(R.color.color4));
                tv_2.setTextColor(getResources().getColor(R.color.text_normal));
                mAreaAdapter = new AreaAdapter(mAreaBeen);
                rl_2.setAdapter(mAreaAdapter);
                sc_1.setVisibility(View.GONE);
                areaItemClick(sc_1, rl_3);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTextColor(getResources().getColor(R.color.text_normal));
                tv_2.setTextColor(getResources().getColor(R.color.color4));
                mMetroAdapter = new MetroAdapter(mMetroBeen);
                rl_2.setAdapter(mMetroAdapter);
                sc_1.setVisibility(View.GONE);
                metroItemClick(sc_1, rl_3);
            }
        });
    }

    /**
     * Row click in the area tab. A real area shows its regions and sets the area id while clearing
     * the metro id, but nothing reloads until a region is chosen. The "不限" row resets the tab
     * label, clears region and metro, reloads and closes the popup.
     */
    private void areaItemClick(ScrollView sc_1, RecyclerView rl_3) {
        mAreaAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("HouseResourceListActivi", "position:" + position);
                // The "不限" row is recognised by its name, not by its id.
                if (!mAreaBeen.get(position).getArea_name().equals("不限")) {
                    sc_1.setVisibility(View.VISIBLE);
                    mAreaId = mAreaBeen.get(position).getArea_id();
                    mMetroRegionId = "";
                    mRegion1Adapter = new Region1Adapter(mAreaBeen.get(position).getRegion());
                    rl_3.setAdapter(mRegion1Adapter);
                    // Passes the area name and index so the region handler can label the tab and
                    // find the region list.
                    RegionItemClick(mAreaBeen.get(position).getArea_name(), position);


                } else {
                    mTv1.setText("区域");
                    mTv1.setTextColor(getResources().getColor(R.color.text_gray));
                    // The "不限" row's own area_id is sent, not an empty string.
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
     * Row click in the metro tab, mirroring the area tab: a real line clears area and region and
     * lists its stations, while the "不限" row clears all three location ids, reloads and closes the
     * popup.
     */
    private void metroItemClick(ScrollView sc_1, RecyclerView rl_3) {
        mMetroAdapter.setOnItemClickListener(new MetroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("HouseResourceListActivi", "position:" + position);
                if (!mMetroBeen.get(position).getMetro_name().equals("不限")) {
                    sc_1.setVisibility(View.VISIBLE);
                    mAreaId = "";
                    mRegionId = "";
                    // The id and sub-list come from mMetroLineBeen at the same position as the
                    // clicked mMetroBeen row. The two lists come from one JSON array.
                    mMetroRegionId = mMetroLineBeen.get(position).getMetro_id();
                    mMetroLine1Adapter = new MetroLine1Adapter(mMetroLineBeen.get(position).getMetro());
                    rl_3.setAdapter(mMetroLine1Adapter);
                    metroRegionItemClick(mMetroLineBeen.get(position).getMetro_name(), position);


                } else {
                    mTv1.setText("区域");
                    mTv1.setTextColor(getResources().getColor(R.color.text_gray));
                    mAreaId = "";
                    mRegionId = "";
                    mMetroRegionId = "";
                    mLr1.refresh();
                    mCustomPopWindow.dissmiss();
                }


            }
        });
    }

    /**
     * Captures the area index from the outer click. A region row then closes the popup, labels the
     * tab with the region name (or with the area name for a "不限" region), sets the region id,
     * clears the metro id and reloads.
     */
    private void RegionItemClick(String title, int position) {
        mRegion1Adapter.setOnItemClickListener(new Region1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int n) {
                mCustomPopWindow.dissmiss();
                if (mAreaBeen.get(position).getRegion().get(n).getRegion_name().equals("不限")) {
                    mTv1.setText(title);
                } else {
                    mTv1.setText(mAreaBeen.get(position).getRegion().get(n).getRegion_name());
                }
                mTv1.setTextColor(getResources().getColor(R.color.color4));
                // Even the "不限" region's id is sent, alongside the area id set by the area click.
                mRegionId = mAreaBeen.get(position).getRegion().get(n).getRegion_id();
                Log.d("HouseResourceListActivi", mAreaId + mRegionId);
                mMetroRegionId = "";
                mLr1.refresh();
            }
        });
    }

    /**
     * Station click for the chosen line: labels the tab with the station name, or with the line
     * name for a "不限" row, then reloads.
     */
    private void metroRegionItemClick(String title, int position) {
        mMetroLine1Adapter.setOnItemClickListener(new MetroLine1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int n) {
                mCustomPopWindow.dissmiss();
                if (mMetroLineBeen.get(position).getMetro().get(n).getMetro_name().equals("不限")) {
                    mTv1.setText(title);
                } else {
                    mTv1.setText(mMetroLineBeen.get(position).getMetro().get(n).getMetro_name());
                }
                mTv1.setTextColor(getResources().getColor(R.color.color4));
                // Replaces the line id set by the line click with the station id, so only the
                // station goes out in the request.
                mMetroRegionId = mMetroLineBeen.get(position).getMetro().get(n).getMetro_id();
                Log.d("HouseResourceListActivi", "mMetroRegionId" + mMetroRegionId);
                mAreaId = "";
                mRegionId = "";
                mLr1.refresh();
            }
        });
    }

    /**
     * Price popup: a new PriceAdapter gets the cached options, myHandler and the last mPriceTag.
     * Choosing a row closes the popup, labels the tab (back to 价格 for "不限"), stores that row's id
     * even for "不限", and reloads.
     */
    private void handlePrice(View view) {
        RecyclerView rl_pop_price = view.findViewById(R.id.rl_pop_price);
        rl_pop_price.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Skipped when the list is null, leaving the popup list without an adapter.
        if (mPropertyPriceBean != null) {
            mPriceAdapter = new PriceAdapter(mPropertyPriceBean, myHandler, mPriceTag);
            rl_pop_price.setAdapter(mPriceAdapter);
            mPriceAdapter.setOnItemClickListener(new PriceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mCustomPopWindow.dissmiss();
                    if (mPropertyPriceBean.get(position).getProperty_value().equals("不限")) {
                        mTv2.setText("价格");
                        mTv2.setTextColor(getResources().getColor(R.color.text_gray));
                    } else {
                        mTv2.setText(mPropertyPriceBean.get(position).getProperty_value());
                        mTv2.setTextColor(getResources().getColor(R.color.color4));
                    }
                    mPriceId = mPropertyPriceBean.get(position).getProperty_id();
                    mLr1.refresh();
                }
            });
        }
    }

    /**
     * House-type popup, built the same way as the price popup but with mHouseTypeTag,
     * HouseTypeAdapter and the mTv3 tab.
     */
    private void handleHouseType(View view) {
        RecyclerView rl_house_type = view.findViewById(R.id.rl_house_type);
        rl_house_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mPropertyFangxingBean != null) {
            mHouseTypeAdapter = new HouseTypeAdapter(mPropertyFangxingBean, myHandler, mHouseTypeTag);
            rl_house_type.setAdapter(mHouseTypeAdapter);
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
                    mHouseTypeId = mPropertyFangxingBean.get(position).getProperty_id();
                    mLr1.refresh();
                }
            });
        }
    }

    /**
     * More popup: five four-column grids, one per option group, plus a reset and a confirm button.
     * Ticking options does not reload; only the two buttons do.
     */
    private void handleMore(View view) {
        RecyclerView rl_1 = view.findViewById(R.id.rl_1);
        RecyclerView rl_2 = view.findViewById(R.id.rl_2);
        RecyclerView rl_3 = view.findViewById(R.id.rl_3);
        RecyclerView rl_4 = view.findViewById(R.id.rl_4);
        RecyclerView rl_5 = view.findViewById(R.id.rl_5);
        TextView tv_1 = view.findViewById(R.id.tv_1);//重置
        SuperTextView st_1 = view.findViewById(R.id.st_1);//确定
        rl_1.setLayoutManager(new GridLayoutManager(this, 4));
        rl_2.setLayoutManager(new GridLayoutManager(this, 4));
        rl_3.setLayoutManager(new GridLayoutManager(this, 4));
        rl_4.setLayoutManager(new GridLayoutManager(this, 4));
        rl_5.setLayoutManager(new GridLayoutManager(this, 4));
        if (mChaoxiangBean != null) {
            // Each adapter gets the current flag list, so a reopened popup starts from the earlier
            // choices, and myHandler to send back updated flags.
            mMore1Adapter = new More1Adapter(mChaoxiangBean, mMore1List, myHandler);
            rl_1.setAdapter(mMore1Adapter);

        }
        if (mMianjiBean != null) {
            mMore2Adapter = new More2Adapter(mMianjiBean, mMore2List, myHandler);
            rl_2.setAdapter(mMore2Adapter);
        }
        if (mLoulingBean != null) {
            mMore3Adapter = new More3Adapter(mLoulingBean, mMore3List, myHandler);
            rl_3.setAdapter(mMore3Adapter);
        }
        if (mZhuangxiuBean != null) {
            mMore4Adapter = new More4Adapter(mZhuangxiuBean, mMore4List, myHandler);
            rl_4.setAdapter(mMore4Adapter);
        }
        if (mBiaoqianBean != null) {
            mMore5Adapter = new More5Adapter(mBiaoqianBean, mMore5List, myHandler);
            rl_5.setAdapter(mMore5Adapter);
        }
        // No-op listeners; selection state reaches this activity through myHandler messages 11 to
        // 55 instead.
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

        // Reset replaces all five flag lists with empty ones and rebuilds each adapter on them,
        // since the old adapters still hold the old lists. It then closes the popup, greys the tab
        // and reloads with no More ids.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMore1List = new ArrayList<>();
                mMore2List = new ArrayList<>();
                mMore3List = new ArrayList<>();
                mMore4List = new ArrayList<>();
                mMore5List = new ArrayList<>();
                if (mChaoxiangBean != null) {
                    mMore1Adapter = new More1Adapter(mChaoxiangBean, mMore1List, myHandler);
                    rl_1.setAdapter(mMore1Adapter);

                }
                if (mMianjiBean != null) {
                    mMore2Adapter = new More2Adapter(mMianjiBean, mMore2List, myHandler);
                    rl_2.setAdapter(mMore2Adapter);
                }
                if (mLoulingBean != null) {
                    mMore3Adapter = new More3Adapter(mLoulingBean, mMore3List, myHandler);
                    rl_3.setAdapter(mMore3Adapter);
                }
                if (mZhuangxiuBean != null) {
                    mMore4Adapter = new More4Adapter(mZhuangxiuBean, mMore4List, myHandler);
                    rl_4.setAdapter(mMore4Adapter);
                }
                if (mBiaoqianBean != null) {
                    mMore5Adapter = new More5Adapter(mBiaoqianBean, mMore5List, myHandler);
                    rl_5.setAdapter(mMore5Adapter);
                }
                mCustomPopWindow.dissmiss();
                // Reset greys the tab label, while confirm highlights it even when no flag is set.
                mTv4.setTextColor(getResources().getColor(R.color.text_gray));
                mLr1.refresh();
            }
        });
        // Confirm: the flags are already stored, and LoadData turns them into ids when the refresh
        // requests the first page.
        st_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                mTv4.setTextColor(getResources().getColor(R.color.color4));
                mLr1.refresh();
            }
        });

    }

}
