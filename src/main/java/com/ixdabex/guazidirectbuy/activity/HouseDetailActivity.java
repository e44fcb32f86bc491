/*
 * Shows one property listing. onCreate reads the house_id extra and posts it to a detail endpoint
 * built from a per-area base URL. The response fills fields that setHouseInfo then pushes into
 * text views, a photo and video banner, a price-trend line chart, a map with a marker, a tag grid
 * and a list of nearby listings. Share fields from the same response feed a popup that sends a
 * webpage share to WeChat friends or Moments through ShareSDK. A call button goes through the
 * CALL_PHONE runtime permission flow before dialling, and lifecycle, result and back-key events
 * are forwarded to the embedded map view and AdvancedWebView.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.NearbyAdapter;
import com.ixdabex.guazidirectbuy.adapter.TagAdapter;
import com.ixdabex.guazidirectbuy.entity.HouseDetailBean;
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.ixdabex.guazidirectbuy.utils.CountDownTimerUtils;
import com.ixdabex.guazidirectbuy.utils.GlideImageLoader;
import com.ixdabex.guazidirectbuy.view.MyLayoutManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing AdvancedWebView.Listener obliges the class to supply the page callbacks near the
 * end of the file.
 */
public class HouseDetailActivity extends AutoPermissionsActivity implements AdvancedWebView.Listener {
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult to
     * recognise the reply to the phone-call request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_green)
    TextView mTvGreen;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.tv_6)
    TextView mTv6;
    @BindView(R.id.tv_7)
    TextView mTv7;
    @BindView(R.id.tv_9)
    TextView mTv9;
    @BindView(R.id.tv_10)
    TextView mTv10;
    @BindView(R.id.tv_11)
    TextView mTv11;
    @BindView(R.id.tv_12)
    TextView mTv12;
    @BindView(R.id.tv_13)
    TextView mTv13;
    @BindView(R.id.tv_14)
    TextView mTv14;
    @BindView(R.id.tv_15)
    TextView mTv15;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.rl_1)
    RecyclerView mRl1;
    @BindView(R.id.web_view)
    AdvancedWebView mWebView;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.rl_tag)
    RecyclerView mRlTag;
    private CustomPopWindow mCustomPopWindow;
    private CountDownTimerUtils mCountDownTimerUtils;
    //高德地图
    private AMap mAMap;
    private CameraUpdate mUpdate;
    private UiSettings mUiSettings;
    private TagAdapter mTagAdapter;
    /**
     * Query strings for the endpoints; onCreate prefixes each one with the area base URL to form
     * mUrl, mCodeUrl and mTelUrl.
     */
    private String url = "g=App&m=Details&a=view";
    private String codeUrl = "g=App&m=Sellhouse&a=getCodess";
    private String telUrl = "g=App&m=Details&a=tel";

    private String mUrl = "";
    private String mCodeUrl = "";
    private String mTelUrl = "";
    private HouseDetailBean.InfoBean.HouseBean mHouseBeen;
    /**
     * Replaced wholesale by Gson output in onResponse, so after a response these may hold
     * LinkedList instances or null rather than these initial lists.
     */
    private List<HouseDetailBean.InfoBean.PicturesBean> mPicturesBeen = new ArrayList<>();
    private List<HouseDetailBean.InfoBean.PremisesPicturesBean> mPremisesPicturesBeen = new ArrayList<>();
    private List<HouseDetailBean.InfoBean.HousePremisesBean> mPremisesBeen = new ArrayList<>();
    private HouseDetailBean.InfoBean.TrendBean mTrendBeen;
    private MyLayoutManager mMyLayoutManager;
    private NearbyAdapter mNearbyAdapter;
    /**
     * Image and video URLs shown by the banner, also handed to SeeBigImageActivity so the viewer
     * opens on the same item order.
     */
    private ArrayList<String> mList = new ArrayList<>();

    private MyApplication myApplication;
    /**
     * Chart points for the building's and the region's price lines, filled in setHouseInfo from
     * the trend data.
     */
    private List<Entry> premisesEntries = new ArrayList<>();
    private List<Entry> regionEntries = new ArrayList<>();
    private Random mRandom = new Random();
    /**
     * Phone number chosen in CallPhone just before dialling.
     */
    private String number = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("测试", "onCreate: " + getIntent().getStringExtra("house_id"));
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        // TextureMapView needs its own onCreate with the saved state before getMap is used, which
        // is why this comes right after binding and ahead of any map work.
        mMapView.onCreate(savedInstanceState);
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
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                showShare(view);
            }
        });
        mTvTitle.setText("房源详情");
        // The AMap handle comes from the map view and is used later in setHouseInfo for camera, UI
        // settings and the marker.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        } else {
            mAMap = mMapView.getMap();
        }
        // Base URL and query string are concatenated as they are, with no separator added between
        // them.
        mUrl = AreaUrlUtils.getURL(this) + url;
        mCodeUrl = AreaUrlUtils.getURL(this) + codeUrl;
        mTelUrl = AreaUrlUtils.getURL(this) + telUrl;
        mMyLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMyLayoutManager.setScrollEnabled(false);
        mRl1.setLayoutManager(mMyLayoutManager);
        // Tags are laid out five per row, so seven tags fill one full row and two cells of a
        // second.
        mRlTag.setLayoutManager(new GridLayoutManager(this, 5));


        Log.d("HouseDetailActivity", getIntent().getStringExtra("house_id"));


        // The detail request is fired once per onCreate with the house_id extra; views are filled
        // only when the response arrives, so until then they keep their layout defaults.
        OkHttpUtils.post()
                .url(mUrl)
                .addParams("house_id", getIntent().getStringExtra("house_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; mHouseBeen stays null, which the
                        // tap handler on mLl1 relies on.
                        Toast.makeText(HouseDetailActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson needs TypeTokens to keep the generic element types of the list
                        // targets; the list tokens produce LinkedList instances.
                        Type houseType = new TypeToken<HouseDetailBean.InfoBean.HouseBean>() {
                        }.getType();
                        Type picturesType = new TypeToken<LinkedList<HouseDetailBean.InfoBean.PicturesBean>>() {
                        }.getType();
                        Type trendType = new TypeToken<HouseDetailBean.InfoBean.TrendBean>() {
                        }.getType();
                        Type premisesType = new TypeToken<LinkedList<HouseDetailBean.InfoBean.HousePremisesBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject json = new JSONObject(response);
                            // getJSONObject and getJSONArray throw JSONException when a key is
                            // missing or of the wrong kind, so every one of dec, house, pictures,
                            // trend, house_premises and share.info must be present or the whole
                            // response falls through to the catch below.
                            JSONObject info = json.getJSONObject("info");
                            JSONObject dec = info.getJSONObject("dec");
                            JSONObject house = info.getJSONObject("house");
                            JSONArray pictures = info.getJSONArray("pictures");
                            JSONObject trend = info.getJSONObject("trend");
                            JSONArray house_premises = info.getJSONArray("house_premises");
                            JSONObject share = info.getJSONObject("share");
                            JSONObject shareInfo = share.getJSONObject("info");
                            // optString returns an empty string for a missing key, so absent share
                            // values leave empty text rather than failing.
                            mShareTitle = shareInfo.optString("title");
                            mShareImgUrl = shareInfo.optString("imgUrl");
                            mShareDesc = shareInfo.optString("desc");
                            mShareLink = shareInfo.optString("link");


                            // Each sub-object is re-serialised with String.valueOf and parsed
                            // again by Gson into its bean.
                            mHouseBeen = gson.fromJson(String.valueOf(house), houseType);
                            mPicturesBeen = gson.fromJson(String.valueOf(pictures), picturesType);
                            mTrendBeen = gson.fromJson(String.valueOf(trend), trendType);
                            mPremisesBeen = gson.fromJson(String.valueOf(house_premises), premisesType);
                            // The two summary prices carry different unit suffixes: totle_other is
                            // shown with 万 and totle_self with 元.
                            mTvRed.setText(dec.optString("totle_other") + "万");
                            mTvGreen.setText(dec.optString("totle_self") + "元");
                            setHouseInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(HouseDetailActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        mLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mHouseBeen is only set after the detail request succeeds; until then the tap
                // does nothing.
                if (mHouseBeen == null) {
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity.this, CalculatorActivity.class);
                intent.putExtra("price", mHouseBeen.getHouse_totle());
                startActivity(intent);
            }
        });


        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three paths: permission already granted dials at once; a prior denial for which
                // the system advises showing a rationale sends the user to this app's settings
                // page; otherwise the system dialog is shown and the answer arrives in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(HouseDetailActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(HouseDetailActivity.this,
                            Manifest.permission.CALL_PHONE)) {
                        // Send the user to the app's settings page to grant the permission
                        Toast.makeText(HouseDetailActivity.this, "请授权！", Toast.LENGTH_SHORT).show();
                        // The package URI makes the settings screen open on this app's own details
                        // page rather than a general list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);

                    } else {

                        ActivityCompat.requestPermissions(HouseDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);

                    }
                } else {
                    CallPhone();
                }

            }
        });
    }

    //拨打电话
    private void CallPhone() {
        // Picks one of two fixed numbers by parity of a random digit from 0 to 9: a draw of 7
        // gives 7 % 2 == 1 and the first number, a draw of 4 gives 0 and the second.
        Log.d("HouseDetailActivity", "mRandom.nextInt():" + mRandom.nextInt(10));
        if (mRandom.nextInt(10) % 2 == 1) {
            number = "028-55501234";
        } else {
            number = "028-55505678";
        }
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent phoneIntent = new Intent();
            // ACTION_CALL dials straight away without a confirmation screen, which is why every
            // path into this method first checks or obtains CALL_PHONE.
            phoneIntent.setAction(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + number));
            //启动
            startActivity(phoneIntent);
        }


    }

    //设置视图
    @SuppressLint("LongLogTag")
    private void setHouseInfo() {
        // Called only from onResponse after parsing; mHouseBeen and mTrendBeen are dereferenced
        // without checks, so both must be non-null by this point.
        mTv1.setText(mHouseBeen.getHouse_name());
        mTv3.setText("编号：" + mHouseBeen.getHouse_bianhao());
        mTv4.setText(mHouseBeen.getHouse_totle() + "万");
        mTv5.setText(mHouseBeen.getHouse_fangxing_id() + "");
        mTv6.setText(mHouseBeen.getHouse_chuanquanmianji() + "㎡");
        mTv7.setText("单价：" + mHouseBeen.getHouse_danjia() + "元/㎡");
        mTv9.setText("朝向：" + mHouseBeen.getHouse_chaoxiang_id() + "");
        mTv10.setText("楼层：" + mHouseBeen.getHouse_jianzhuleixing_id() + "/" + mHouseBeen.getHouse_louceng_pre() + "楼");
        mTv11.setText("装修：" + mHouseBeen.getHouse_zhuangxiu_id() + "");
        mTv12.setText("年代：" + mHouseBeen.getPremises_jungongshijian() + "年");
        mTv13.setText("小区：" + mHouseBeen.getPremises_name());
        mTv14.setText("类型：" + mHouseBeen.getHouse_yongtu_id() + "");

        mTv15.setText("地址：" + mHouseBeen.getPremises_dizhi() + "");
        // The house description is shown as a web page loaded from the URL in the response rather
        // than as text.
        mWebView.loadUrl(mHouseBeen.getDesc_url());
        Log.d("HouseDetailActivity", mHouseBeen.getDesc_url());
        // A null tag list leaves the tag grid without an adapter, so it shows nothing.
        if (mHouseBeen.getHouse_fangyuanbiaoqian_list() != null) {
            mTagAdapter = new TagAdapter(mHouseBeen.getHouse_fangyuanbiaoqian_list());
            mRlTag.setAdapter(mTagAdapter);
        }
        //轮播图
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(2);
        mBanner.setIndicatorGravity(5);

        // The click handler reads mList, the position and the video field at click time, so it
        // sees the list as rebuilt below.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.d("HouseDetailActivity", "OnBannerClick");
                Intent intent = new Intent(HouseDetailActivity.this, SeeBigImageActivity.class);
                intent.putStringArrayListExtra("img_list", mList);
                Log.d("HouseDetailActivity", "position:" + position);
                intent.putExtra("cur_position", position);
                // A video value of null or the string "-1" means no video; the viewer then gets an
                // empty string instead.
                if (mHouseBeen.getHouse_video() == null || mHouseBeen.getHouse_video().equals("-1")) {
                    intent.putExtra("video", "");
                } else {
                    intent.putExtra("video", mHouseBeen.getHouse_video());
                }
                startActivity(intent);
            }
        });

        // Clearing first keeps a repeated call from stacking old URLs. A video is inserted at
        // index 0, so with three pictures and a video the banner shows four items with the video
        // first and the pictures at positions 1 to 3.
        mList.clear();
        if (mPicturesBeen != null) {
            for (int i = 0; i < mPicturesBeen.size(); i++) {
                mList.add(mPicturesBeen.get(i).getPictures_src());
            }
        }
        if (mHouseBeen.getHouse_video() != null && !mHouseBeen.getHouse_video().equals("-1")) {
            mList.add(0, mHouseBeen.getHouse_video());
        }
        Log.d("HousingResourcesDetailActivity", "setHouseInfo: video===>" + mHouseBeen.getHouse_video());
        // Auto play is off, so the banner only moves when the user swipes.
        mBanner.isAutoPlay(false);
        mBanner.setImages(mList).start();

        //折线图
        mChart.setDescription(null);
        // premisesEntries and regionEntries are fields that are not cleared here, so each call
        // appends more points.
        setAllUnable();
        // Both loops index trend_mouth with the position of the price list, so trend_mouth needs
        // at least as many entries as each price list; every string must also parse as a number,
        // or a NumberFormatException is thrown. Month strings become x values and prices become y
        // values.
        for (int i = 0; i < mTrendBeen.getPremises_price().size(); i++) {
            premisesEntries.add(new Entry(Float.parseFloat(mTrendBeen.getTrend_mouth().get(i)), Float.parseFloat(mTrendBeen.getPremises_price().get(i))));
        }
        for (int i = 0; i < mTrendBeen.getRegion_price().size(); i++) {
            regionEntries.add(new Entry(Integer.parseInt(mTrendBeen.getTrend_mouth().get(i)), Float.parseFloat(mTrendBeen.getRegion_price().get(i))));
        }
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10);
        // Granularity 1 keeps x labels at whole-step spacing, matching the month values used as x.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.color4));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Each line is labelled with a name from the house bean, the building name for the first
        // and the region name for the second, and the two are drawn in different colours.
        LineDataSet premisesDataSet = new LineDataSet(premisesEntries, mHouseBeen.getPremises_name());
        premisesDataSet.setColor(getResources().getColor(R.color.color4));
        premisesDataSet.setValueTextColor(getResources().getColor(R.color.text_gray));
        LineDataSet regionDataSet = new LineDataSet(regionEntries, mHouseBeen.getRegion_name());
        regionDataSet.setColor(getResources().getColor(R.color.text_gray));
        regionDataSet.setValueTextColor(getResources().getColor(R.color.text_gray));
        LineData data = new LineData(premisesDataSet, regionDataSet);
        mChart.setData(data);
        // invalidate forces a redraw so the newly set data appears at once.
        mChart.invalidate();

        //地图
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        // With every gesture and control turned off the map is display only; the camera position
        // below is fixed by code.
        mUiSettings.setAllGesturesEnabled(false);
        // LatLng takes latitude first, so premises_y is used as latitude and premises_x as
        // longitude; a y of "30.5" becomes latitude 30.5. The camera uses zoom 13 with no tilt and
        // no bearing. A non-numeric coordinate string throws NumberFormatException.
        mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                Double.parseDouble(mHouseBeen.getPremises_y()),
                Double.parseDouble(mHouseBeen.getPremises_x())
        ), 13, 0, 0));
        mAMap.animateCamera(mUpdate);

        // The marker icon is decoded from a mipmap resource stream; the stream is closed after
        // decoding and a close failure is only printed.
        InputStream is = getResources().openRawResource(R.mipmap.dangqianweizhi);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so a pin-shaped
        // image points at the spot.
        mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .position(new LatLng(Double.parseDouble(mHouseBeen.getPremises_y()),
                        Double.parseDouble(mHouseBeen.getPremises_x())))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        );

        //小区
        if (mPremisesBeen == null) {
            return;
        } else {
            mNearbyAdapter = new NearbyAdapter(mPremisesBeen);
            mRl1.setAdapter(mNearbyAdapter);
            // Tapping a nearby item opens another instance of this activity with that item's
            // house_id, stacking it on top of the current one.
            mNearbyAdapter.setOnItemClickListener(new NearbyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(HouseDetailActivity.this, HouseDetailActivity.class);
                    intent.putExtra("house_id", mPremisesBeen.get(position).getHouse_id());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Turns off every touch interaction on the chart so it stays a static picture inside the
     * scrolling page.
     */
    private void setAllUnable() {
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragDecelerationEnabled(false);
    }

    /*******************简单弹窗*****************/
    private void showShare(View view) {
        // handleShareClick wires the option views before the popup is built; mCustomPopWindow is
        // assigned here before any option can be tapped, which the click handlers need for
        // dismissing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_share, null);
        handleShareClick(inflate);
        // The popup wraps its content, sits centred, takes focus, closes on an outside touch and
        // dims the background.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }

    //处理点击每个选项
    private String mShareTitle = "";
    /**
     * Share values come from the detail response; until it arrives they stay empty strings and a
     * share sends empty fields.
     */
    private String mShareImgUrl = "";
    private String mShareDesc = "";
    private String mShareLink = "";//分享用的到
    /**
     * Both options dismiss the popup first, then send a webpage share built from the same four
     * share fields; ll_1 targets WeChat friends and ll_2 WeChat Moments, and only the platform
     * differs between them.
     */
    private void handleShareClick(View inflate) {
        LinearLayout ll_1 = inflate.findViewById(R.id.ll_1);
        LinearLayout ll_2 = inflate.findViewById(R.id.ll_2);
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                //设置分享参数
                Platform.ShareParams sp = new Platform.ShareParams();
                // SHARE_WEBPAGE makes the share a link card, using the URL together with the
                // title, text and image URL set below.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(mShareLink);
                //设置分享内容
                sp.setText(mShareDesc);   //分享文本
                sp.setTitle(mShareTitle);  //分享title
                sp.setImageUrl(mShareImgUrl);  //网络图片url
                //分享
                wechat.share(sp);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                //设置分享参数
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(mShareLink);
                //设置分享内容
                sp.setText(mShareDesc);   //分享文本
                sp.setTitle(mShareTitle);  //分享title
                sp.setImageUrl(mShareImgUrl);  //网络图片url
                //分享
                moments.share(sp);
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // The web view and the map view are resumed with the activity; the AMap map view has to
        // receive these lifecycle calls.
        mWebView.onResume();
        mMapView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {

        // The web view is paused before the activity and the map view after it; the map view's
        // pause is still forwarded either way.
        mWebView.onPause();
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed only when the field is non-null, while the web view is
        // destroyed unconditionally.
        mWebView.onDestroy();
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded so the web view can receive the outcome of activities it started
        // itself.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // When the web view's own back handling returns false the key press is consumed here and
        // the activity stays open; only a true result lets the default back behaviour close the
        // activity.
        if (!mWebView.onBackPressed()) { return; }
        super.onBackPressed();
    }

    /**
     * These listener callbacks are left empty, so page start, finish, error, download and
     * external-link events lead to no action in this activity.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) { }

    @Override
    public void onPageFinished(String url) { }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) { }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) { }

    @Override
    public void onExternalPageRequest(String url) { }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the phone-call request code is handled; a grant dials through CallPhone, and a
        // denial or an empty result array shows a failure toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                CallPhone();
            } else {

                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }

        }


    }

}
