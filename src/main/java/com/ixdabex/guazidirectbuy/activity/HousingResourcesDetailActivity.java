/*
 * Shows the details of one house listing whose id arrives as the "house_id" extra of the launching
 * intent. doBusiness relies on the views that initView looks up, and it starts a single detail
 * request. A reply with code 200 goes to showDetailData, which fills the banner, the text fields,
 * the description web view, the price chart (through setTrendChart) and the map marker. The number
 * and share fields it stores are read later by the call dialog and the share popup. The contact
 * entry is disabled while the call dialog is open and is enabled again by the dialog buttons, the
 * dialog's cancel listener, the back key and onResume.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.HouseResourcesDetailNearbyAdapter;
import com.ixdabex.guazidirectbuy.adapter.HouseResourcesDetailTagAdapter;
import com.ixdabex.guazidirectbuy.api.api.HousingResourcesDetailAPI;
import com.ixdabex.guazidirectbuy.base.BaseActivity;
import com.ixdabex.guazidirectbuy.entity.HousingResourcesDetailModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.GlideImageLoader;
import com.ixdabex.guazidirectbuy.utils.MyDialog;
import com.ixdabex.guazidirectbuy.utils.ToastUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;
import com.ixdabex.guazidirectbuy.view.MyLayoutManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

/*
 * 房源详情页
 * */
public class HousingResourcesDetailActivity extends BaseActivity implements View.OnClickListener, AdvancedWebView.Listener {
    private ImageButton imb_back;
    /**
     * Holds the launching intent in doBusiness and is then overwritten by each navigation in
     * onClick, so after a click it no longer refers to the launching intent.
     */
    private Intent intent = null;
    private ImageView imv_share;
    /**
     * The four share fields start empty and are set only by showDetailData when the reply carries
     * share info; until then the share items send empty strings.
     */
    private String mShareTitle = "";
    private String mShareImgUrl = "";
    private String mShareDesc = "";
    private String mShareLink = "";
    /**
     * Replaced each time showShare runs; the share item listeners dismiss whichever popup was
     * created last.
     */
    private CustomPopWindow mCustomPopWindow;
    private String TAG = "HousingResourcesDetailActivity";
    private TextView tv_title_name, tv_house_title, tv_price, tv_apartment, tv_area, tv_unit_price,
            tv_number, tv_orientation, tv_floor, tv_renovation, tv_years, tv_village, tv_type, tv_address,tv_agent;
    private TextView tv_agent_name, tv_hudou_intermediaries_money, tv_other_intermediaries_money;
    private Banner banner;
    private AdvancedWebView web_view;
    private RecyclerView rl_tag;//标签
    private HouseResourcesDetailTagAdapter mTagAdapter;
    private TextureMapView map_view;
    private UiSettings mUiSettings;
    private AMap mAMap;
    private CameraUpdate mUpdate;
    private LineChart chart;
    private LinearLayout ly_news_dynamic, ly_house_record, ly_contact_agent;
    /**
     * Id read in doBusiness, sent as the only request parameter and passed on unchanged to the
     * news and record screens.
     */
    private String house_id = "";
    private HousingResourcesDetailAPI housingResourcesDetailAPI = new HousingResourcesDetailAPI();
    /**
     * Banner sources: picture URLs in reply order, with the video URL put first when there is one;
     * the same list goes to the big-image screen so its positions match the banner's.
     */
    private ArrayList<String> pic_list = new ArrayList<>();
    /**
     * Points for the two trend lines; x comes from trend_mouth at an index and y from the price at
     * the same index, so both lists must line up.
     */
    private List<Entry> premisesEntries = new ArrayList<Entry>();
    private List<Entry> regionEntries = new ArrayList<Entry>();
    private Random mRandom = new Random();
    private MyLayoutManager mMyLayoutManager;
    private RecyclerView rl_other_housing_sources;
    private HouseResourcesDetailNearbyAdapter houseResourcesDetailNearbyAdapter;
    /**
     * Phone number from the reply's admin mobile; while it is still empty, CallPhone shows a toast
     * instead of dialing.
     */
    private String number = "";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Created once in doBusiness and reused; showCallDialog puts a freshly inflated layout into it
     * on every open.
     */
    private MyDialog callDialog;

    /**
     * Layout resource for this screen; initView finds every view in it by id.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_housing_resources_detail;
    }

    /**
     * map_view must already be set by initView, because the TextureMapView gets its onCreate with
     * the saved state before anything else touches the map. The call dialog is built here so its
     * cancel listener exists before the first tap on the contact entry. An empty id skips the
     * request, shows a toast and closes the screen after 2000 ms.
     */
    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
        super.doBusiness(mContext, savedInstanceState);
        map_view.onCreate(savedInstanceState);
        callDialog = new MyDialog(this, R.style.dialog);
        // The back key on the open dialog cancels it, so the contact entry is enabled here.
        callDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ly_contact_agent.setEnabled(true);
            }
        });
        intent = getIntent();
        // The id must come under the key "house_id"; the Utils.isEmpty check below decides whether
        // any request is made.
        house_id = intent.getExtras().getString("house_id");
        showLoading();

        /*****************************房源标签**********************************************/
        rl_tag.setLayoutManager(new GridLayoutManager(this, 5));
        /************************************高德地图***********************************************/
        if (mAMap == null) {
            mAMap = map_view.getMap();
        } else {
            mAMap = map_view.getMap();
        }
        mMyLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Vertical scrolling is turned off on this manager through
        // MyLayoutManager.setScrollEnabled.
        mMyLayoutManager.setScrollEnabled(false);//不能上下滑动
        //请求网络数据
        if (!Utils.isEmpty(house_id)) {
            getRequestData(house_id);
        } else {
            hideLoading();
            ToastUtil.getToast(this, "数据有误，无法加载");
            // The delay leaves the toast on screen for about two seconds before finish runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000L);
        }


    }


    /**
     * Each clickable view uses this activity as its listener, so every tap ends up in onClick and
     * is routed there by view id.
     */
    @Override
    public void initView(View mRoot) {
        //返回键
        imb_back = mRoot.findViewById(R.id.imb_back);
        imb_back.setOnClickListener(this);
        tv_title_name = mRoot.findViewById(R.id.tv_title_name);
        tv_title_name.setText(getResources().getString(R.string.house_resources_detail));
        //分享
        imv_share = mRoot.findViewById(R.id.imv_share);
        imv_share.setOnClickListener(this);

        tv_house_title = mRoot.findViewById(R.id.tv_house_title);
        tv_price = mRoot.findViewById(R.id.tv_price);
        tv_apartment = mRoot.findViewById(R.id.tv_apartment);
        tv_area = mRoot.findViewById(R.id.tv_area);
        tv_unit_price = mRoot.findViewById(R.id.tv_unit_price);
        tv_number = mRoot.findViewById(R.id.tv_number);
        tv_orientation = mRoot.findViewById(R.id.tv_orientation);
        tv_floor = mRoot.findViewById(R.id.tv_floor);
        tv_renovation = mRoot.findViewById(R.id.tv_renovation);
        tv_years = mRoot.findViewById(R.id.tv_years);
        tv_village = mRoot.findViewById(R.id.tv_village);
        tv_type = mRoot.findViewById(R.id.tv_type);
        tv_address = mRoot.findViewById(R.id.tv_address);
        tv_agent=mRoot.findViewById(R.id.tv_agent);


        tv_agent_name = mRoot.findViewById(R.id.tv_agent_name);
        banner = mRoot.findViewById(R.id.banner);
        web_view = mRoot.findViewById(R.id.web_view);
        rl_tag = mRoot.findViewById(R.id.rl_tag);

        map_view = mRoot.findViewById(R.id.map_view);
        chart = mRoot.findViewById(R.id.chart);
        //消息动态
        ly_news_dynamic = mRoot.findViewById(R.id.ly_news_dynamic);
        ly_news_dynamic.setOnClickListener(this);
        //楼盘记录
        ly_house_record = mRoot.findViewById(R.id.ly_house_record);
        ly_house_record.setOnClickListener(this);
        //联系经纪人
        ly_contact_agent = mRoot.findViewById(R.id.ly_contact_agent);
        ly_contact_agent.setOnClickListener(this);
    }


    /**
     * The news and record screens both receive the same house_id extra, so they show data for this
     * listing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back://返回键
                finish();
                break;
            case R.id.imv_share://分享
                showShare();
                break;
            case R.id.ly_news_dynamic://消息动态
                intent = new Intent(HousingResourcesDetailActivity.this, NewsDynamicActivity.class);
                intent.putExtra("house_id", house_id);
                startActivity(intent);
                break;
            case R.id.ly_house_record://楼盘记录
                intent = new Intent(HousingResourcesDetailActivity.this, HouseRecordActivity.class);
                intent.putExtra("house_id", house_id);
                startActivity(intent);
                break;
            case R.id.ly_contact_agent://联系经纪人
                // Disabled before the dialog opens so a second tap cannot open another one; the
                // dialog buttons, the cancel listener, the back key and onResume enable it again.
                ly_contact_agent.setEnabled(false);
                showCallDialog(number);
                break;
        }
    }







    /*
     * 请求网络数据
     * */
    private void getRequestData(String house_id) {
        // A sorted map with the single "house_id" key is the whole request. Loading is hidden on
        // success and on failure. A failure, or any code other than 200, closes the screen. A 200
        // reply with null info only hides the loading and leaves the views as laid out.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("house_id", house_id);
        housingResourcesDetailAPI.HousingResourcesDetailtionApi(this, sortedMap, new CallBack<HousingResourcesDetailModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<HousingResourcesDetailModel> response) {
                Log.d(TAG, "onSuccess: response====>" + response);
                hideLoading();
                if (response.getCode() == 200) {
                    if (response.getInfo() != null) {
                        showDetailData(response.getInfo());
                    }
                } else {
                    Log.d(TAG, "onSuccess: response=====>" + response.getInfo());
                    finish();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Log.d(TAG, "onFailure: erroMsg====>" + errorMsg);
                hideLoading();
                finish();
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /*
     * 给控件填充数据
     * */
    @SuppressLint("SetTextI18n")
    private void showDetailData(final HousingResourcesDetailModel housingResourcesDetailModel) {
        // The whole body sits in one catch for NullPointerException, so a missing house or nested
        // field stops filling at that point. Views set before it keep their new values, and later
        // ones stay as laid out.
        try {
            // Stored for the call dialog and for the permission callback, which dials this field
            // and not a parameter.
            number = housingResourcesDetailModel.getAdmin_mobile();
            // The share popup hands these on; a reply without share data leaves them empty.
            if (housingResourcesDetailModel.getShare() != null && housingResourcesDetailModel.getShare().getInfo() != null) {
                mShareTitle = housingResourcesDetailModel.getShare().getInfo().getTitle();
                mShareImgUrl = housingResourcesDetailModel.getShare().getInfo().getImgUrl();
                mShareDesc = housingResourcesDetailModel.getShare().getInfo().getDesc();
                mShareLink = housingResourcesDetailModel.getShare().getInfo().getLink();
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(5);
            // The click opens the big-image screen with the whole list and the tapped position;
            // "video" carries the video URL, or an empty string when the house has none.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.d("HouseDetailActivity", "OnBannerClick");
                    Intent intent_see_big = new Intent(HousingResourcesDetailActivity.this, SeeBigImageActivity.class);
                    intent_see_big.putStringArrayListExtra("img_list", pic_list);
                    intent_see_big.putExtra("cur_position", position);
                    // A null video or the text "-1" both count as no video, here and when the list
                    // is built below.
                    if (housingResourcesDetailModel.getHouse().getHouse_video() != null && !housingResourcesDetailModel.getHouse().getHouse_video().equals("-1")) {
                        intent_see_big.putExtra("video", housingResourcesDetailModel.getHouse().getHouse_video());
                    } else {
                        intent_see_big.putExtra("video", "");
                    }
                    startActivity(intent_see_big);
                }
            });

            // Cleared first so that a repeated call does not append the pictures a second time.
            pic_list.clear();
            if (housingResourcesDetailModel.getPictures() != null && housingResourcesDetailModel.getPictures().size() != 0) {
                for (int i = 0; i < housingResourcesDetailModel.getPictures().size(); i++) {
                    pic_list.add(housingResourcesDetailModel.getPictures().get(i).getPictures_src());
                }
            }
            Log.d(TAG, "showDetailData:pic_list=====>" + pic_list.size());
            // Example: pictures [a, b] and video v give [v, a, b], so banner position 0 is the
            // video and position 1 is picture a.
            if (housingResourcesDetailModel.getHouse().getHouse_video() != null && !housingResourcesDetailModel.getHouse().getHouse_video().equals("-1")) {
                pic_list.add(0, housingResourcesDetailModel.getHouse().getHouse_video());
            }
            Log.d(TAG, "showDetailData:pic_list====111==> " + pic_list.size());
            // Autoplay is switched off before start so the banner begins still on the first item.
            banner.isAutoPlay(false);
            banner.setImages(pic_list).start();

            tv_house_title.setText(housingResourcesDetailModel.getHouse().getHouse_name());//房源标题
            //房源标签
            if (housingResourcesDetailModel.getHouse().getHouse_fangyuanbiaoqian_list() != null) {
                mTagAdapter = new HouseResourcesDetailTagAdapter(housingResourcesDetailModel.getHouse().getHouse_fangyuanbiaoqian_list());
                rl_tag.setAdapter(mTagAdapter);
            }
            tv_price.setText(housingResourcesDetailModel.getHouse().getHouse_totle() + "万");//总价
            tv_apartment.setText(housingResourcesDetailModel.getHouse().getHouse_fangxing_id());//户型
            tv_area.setText(housingResourcesDetailModel.getHouse().getHouse_chuanquanmianji() + getResources().getString(R.string.unit));
            tv_unit_price.setText("单价：" + housingResourcesDetailModel.getHouse().getHouse_danjia() + "元/㎡");
            tv_number.setText("编号：" + housingResourcesDetailModel.getHouse().getHouse_bianhao());
            tv_orientation.setText("朝向：" + housingResourcesDetailModel.getHouse().getHouse_chaoxiang_id());
            // Joins house_jianzhuleixing_id and house_louceng_pre with a slash; for example,
            // values 6 and 3 give 楼层：6/3楼.
            tv_floor.setText("楼层：" + housingResourcesDetailModel.getHouse().getHouse_jianzhuleixing_id() +
                    "/" + housingResourcesDetailModel.getHouse().getHouse_louceng_pre() + "楼");
            tv_renovation.setText("装修：" + housingResourcesDetailModel.getHouse().getHouse_zhuangxiu_id());//装修
            tv_years.setText("年代：" + housingResourcesDetailModel.getHouse().getPremises_jungongshijian() + "年");

            tv_village.setText("小区：" + housingResourcesDetailModel.getHouse().getPremises_name());//小区
            tv_type.setText("类型：" + housingResourcesDetailModel.getHouse().getHouse_yongtu_id());//类型
            tv_address.setText("地址：" + housingResourcesDetailModel.getHouse().getPremises_dizhi());//小区地址
            // The description is a separate page loaded from the reply's desc_url, not text set on
            // a view.
            web_view.loadUrl(housingResourcesDetailModel.getHouse().getDesc_url());//房产描述


            setTrendChart(housingResourcesDetailModel);
            // The map shows only when both coordinates are present; premises_y is used as latitude
            // and premises_x as longitude, here and for the marker.
            if(housingResourcesDetailModel.getHouse().getPremises_y()!=null&&
                    housingResourcesDetailModel.getHouse().getPremises_x()!=null){
                map_view.setVisibility(View.VISIBLE);
                /**************************高德地图******************************/
                //实例化UiSettings类对象
                mUiSettings = mAMap.getUiSettings();
                mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
                mUiSettings.setRotateGesturesEnabled(false);//选择性关闭旋转手势
                mUiSettings.setTiltGesturesEnabled(false);//选择性关闭倾斜手势
                mUiSettings.setZoomControlsEnabled(false);//关闭Zoom控制按钮
                // With all gestures off the map stays fixed where the camera puts it, on the
                // marker.
                mUiSettings.setAllGesturesEnabled(false);//关闭所有手势
                // Camera centred on the premises at zoom 13 with tilt 0 and bearing 0.
                mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                        Double.parseDouble(housingResourcesDetailModel.getHouse().getPremises_y()),
                        Double.parseDouble(housingResourcesDetailModel.getHouse().getPremises_x())),
                        13, 0, 0));
                mAMap.animateCamera(mUpdate);
                // The marker icon is decoded from the raw resource stream, and the stream is
                // closed as soon as the bitmap exists.
                InputStream is = getResources().openRawResource(R.mipmap.dangqianweizhi);
                Bitmap bMap = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Anchor (0.5, 1) is the horizontal centre and the bottom edge, so the icon's
                // bottom tip sits on the premises point.
                mAMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 1)
                        .position(new LatLng(Double.parseDouble(housingResourcesDetailModel.getHouse().getPremises_y()),
                                Double.parseDouble(housingResourcesDetailModel.getHouse().getPremises_x())))
                        .icon(BitmapDescriptorFactory.fromBitmap(bMap))
                );
            }else{
                map_view.setVisibility(View.GONE);
            }

            // Set last, so a NullPointerException earlier in the method leaves the agent name
            // unset.
            tv_agent_name.setText(housingResourcesDetailModel.getAdmin_name());

        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.d(TAG, "showDetailData: e========>" + e.getMessage());
        }
    }

    /*
     * 设置折线图显示数据等
     * */
    private void setTrendChart(HousingResourcesDetailModel housingResourcesDetailModel) {
        // Draws only when the reply has a trend with a premises price list; otherwise the chart
        // keeps its empty state. Touch, drag, scale, pinch and double-tap zoom are all off, so the
        // chart only displays.
        if (housingResourcesDetailModel.getTrend() != null && housingResourcesDetailModel.getTrend().getPremises_price() != null) {
            chart.setDescription(null);
            // disable touch gestures
            chart.setTouchEnabled(false);

            // disable scaling and dragging
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);

            // if disabled, scaling can be done on x- and y-axis separately
            chart.setPinchZoom(false);

            chart.setDoubleTapToZoomEnabled(false);

            chart.setDragDecelerationEnabled(false);
            // Pairs each premises price with trend_mouth at the same index; for example,
            // trend_mouth ["1","2"] and prices ["300","310"] give points (1, 300) and (2, 310).
            // trend_mouth needs at least as many entries as the price list.
            for (int i = 0; i < housingResourcesDetailModel.getTrend().getPremises_price().size(); i++) {
                premisesEntries.add(new Entry(Float.parseFloat(housingResourcesDetailModel.getTrend().getTrend_mouth().get(i)), Float.parseFloat(housingResourcesDetailModel.getTrend().getPremises_price().get(i))));
            }
            // Unlike the premises loop, this one has no null check on region_price.
            for (int i = 0; i < housingResourcesDetailModel.getTrend().getRegion_price().size(); i++) {
                // Region x values go through Integer.parseInt, so trend_mouth entries must be
                // whole numbers here, while the premises loop accepts decimals.
                regionEntries.add(new Entry(Integer.parseInt(housingResourcesDetailModel.getTrend().getTrend_mouth().get(i)), Float.parseFloat(housingResourcesDetailModel.getTrend().getRegion_price().get(i))));
            }
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            // A granularity of 1 keeps axis labels at least one x unit apart, so no label falls
            // between two whole values.
            xAxis.setGranularity(1f);//最小间隔
            xAxis.setTextColor(getResources().getColor(R.color.color4));
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);

            //这是一条线的数据
            LineDataSet premisesDataSet = new LineDataSet(premisesEntries, housingResourcesDetailModel.getHouse().getPremises_name());
            premisesDataSet.setColor(getResources().getColor(R.color.color4));
            premisesDataSet.setValueTextColor(getResources().getColor(R.color.text_gray));

            LineDataSet regionDataSet = new LineDataSet(regionEntries, housingResourcesDetailModel.getHouse().getRegion_name());
            regionDataSet.setColor(getResources().getColor(R.color.text_gray));
            regionDataSet.setValueTextColor(getResources().getColor(R.color.text_gray));
            // Both sets go into one LineData, so the two lines share the same axes.
            LineData lineData = new LineData(premisesDataSet, regionDataSet);
            chart.setData(lineData);
            chart.invalidate();//刷新图表

        }

    }
    /*
     * 拨打电话
     * */
    private void CallPhone(String number) {
        // Dials straight away with ACTION_CALL, which needs CALL_PHONE. The callers reach this
        // only after the permission check in showCallDialog or after a grant in
        // onRequestPermissionsResult. A null or empty number gives a toast instead.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    /**
     * Inflates a fresh layout on each open, shows it, sizes it with optimizationDialog(260, 140)
     * and shows the number. The call button enables the contact entry and dismisses the dialog
     * first. It then dials, sends the user to this app's settings page, or requests the
     * permission.
     */
    private void showCallDialog(String number) {
        View dialog_view = LayoutInflater.from(HousingResourcesDetailActivity.this).inflate(R.layout.dialog_contact_agent, null);
        callDialog.setLayout(dialog_view).show();
        callDialog.optimizationDialog(260, 140);
        TextView tv_hotline = dialog_view.findViewById(R.id.tv_hotline);
        tv_hotline.setText(number);
        dialog_view.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_contact_agent.setEnabled(true);
                callDialog.dismiss();
                if (ContextCompat.checkSelfPermission(HousingResourcesDetailActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When the system advises a rationale, the user goes to this app's settings
                    // page instead of a new request; nothing dials on return, so the user has to
                    // tap again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(HousingResourcesDetailActivity.this,
                            Manifest.permission.CALL_PHONE)) {
                        ToastUtil.getToast(HousingResourcesDetailActivity.this, "请授权！");
                        // 如果 返回true 表示系统检测到你之前 拒绝过这个权限申请
                        // 向用户做出解释 ，给用户提示
                        Intent settingsIntent = new Intent();
                        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        settingsIntent.setData(uri);
                        startActivity(settingsIntent);

                    } else {

                        // The answer arrives in onRequestPermissionsResult under
                        // MY_PERMISSIONS_REQUEST_CALL_PHONE.
                        ActivityCompat.requestPermissions(HousingResourcesDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    CallPhone(number);
                }
            }
        });
        dialog_view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only enables the entry again and closes the dialog; nothing is dialled.
                ly_contact_agent.setEnabled(true);
                callDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new popup from item_share on every tap. Its two items are wired before it is shown,
     * and it is shown centred with the background dimmed.
     */
    private void showShare() {
        //加载自定义分享布局
        final View contentView = LayoutInflater.from(this).inflate(R.layout.item_share, null);
        //处理布局内控件点击事件
        handleShareClick(contentView);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                . create()
                .showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * The two items differ only in platform, Wechat or WechatMoments. Each dismisses the popup
     * first and shares the same link, title, description and image as a webpage.
     */
    private void handleShareClick(final View contentView) {
        LinearLayout ll_1 = contentView.findViewById(R.id.ll_1); //分享给微信好友
        LinearLayout ll_2 = contentView. findViewById(R.id.ll_2); //分享到朋友圈
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(mShareLink);
                sp.setText(mShareDesc);
                sp.setTitle(mShareTitle);
                sp.setImageUrl(mShareImgUrl);
                wechat.share(sp);
            }
        });

        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                Platform pengyouquan = ShareSDK.getPlatform(WechatMoments.NAME);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(mShareLink);
                sp.setText(mShareDesc);
                sp.setTitle(mShareTitle);
                sp.setImageUrl(mShareImgUrl);
                pengyouquan.share(sp);
            }
        });
    }

    /*
     * 按下返回键时恢复联系经纪人按钮可点击
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key on the screen also enables the contact entry again; on the open dialog it
        // cancels the dialog, whose cancel listener does it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ly_contact_agent.setEnabled(true);
        }
        // Returns the base result so normal back handling still runs after the entry is enabled.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables the contact entry again in case it stayed disabled while another screen, such as the
     * dialer or settings, was on top. Resume is also forwarded to the web view and the map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ly_contact_agent.setEnabled(true);
        web_view.onResume();
        map_view.onResume();
    }

    /**
     * Forwards pause to the web view and the map so they follow the activity lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
        map_view.onPause();
    }

    /**
     * The web view is destroyed before super and the map after it; map_view is checked for null
     * first.
     */
    @Override
    protected void onDestroy() {
        web_view.onDestroy();
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (map_view != null)
            map_view.onDestroy();
    }

    /**
     * Results are also forwarded to the web view, which receives every request code unfiltered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        web_view.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back goes to the web view first; super runs only when web_view.onBackPressed returns true.
     */
    @Override
    public void onBackPressed() {
        if (!web_view.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The AdvancedWebView.Listener callbacks are all left empty here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Only the CALL_PHONE request code is handled. A grant dials the stored number field; an empty
     * result array counts as a denial and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone(number);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
