/*
 * Shows houses for sale on an AMap map at three detail tiers chosen by zoom: districts below 13,
 * regions from 13 up to 15, and estates from 15 up. Each tier is drawn as count bubbles rendered
 * from inflated layouts. Each settled camera goes through onCameraChangeFinish, which compares the
 * new zoom with the zoom of the last load and may call showArea, showRegion or showPlot. Those
 * clear the map, redraw the location pin and POST either the city name or the visible bounds, plus
 * seven filter id strings. A side popup offers filter options fetched by loadFilterData, receives
 * selection flags through myHandler, and on apply rebuilds the id strings and reloads the current
 * tier. Every request URL is a stored prefix plus a fixed suffix, so the URLs must be built before
 * any request starts.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.CityPickActivity;
import com.ixdabex.guazidirectbuy.activity.HouseResourceList1Activity;
import com.ixdabex.guazidirectbuy.activity.SearchHistoryActivity;
import com.ixdabex.guazidirectbuy.adapter.More1Adapter;
import com.ixdabex.guazidirectbuy.adapter.More2Adapter;
import com.ixdabex.guazidirectbuy.adapter.More3Adapter;
import com.ixdabex.guazidirectbuy.adapter.More4Adapter;
import com.ixdabex.guazidirectbuy.adapter.More5Adapter;
import com.ixdabex.guazidirectbuy.adapter.More6Adapter;
import com.ixdabex.guazidirectbuy.adapter.More7Adapter;
import com.ixdabex.guazidirectbuy.entity.AreaHouseBean;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;
import com.ixdabex.guazidirectbuy.entity.PlotHouseBean;
import com.ixdabex.guazidirectbuy.entity.RegionHouseBean;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.coorchice.library.SuperTextView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:地图找房
 */
public class MapFindHouse1Fragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after which
     * the bound view fields below can no longer be used.
     */
    Unbinder unbinder;
    /**
     * Fixed query suffixes for the district count, region count, estate count and filter option
     * requests. Each is appended to the stored "area" prefix to form the mUrl field with the same
     * digit. As statics they are shared by every instance of this fragment.
     */
    public static  String url = "g=App&m=Index&a=getAreaHouseCountByCity";
    public static  String url1 = "g=App&m=Index&a=getRegionHouseCountByArea";
    public static  String url2 = "g=App&m=Index&a=getPremisesHouseCountByRegion";
    public static  String url3 = "g=App&m=Search&a=getParamsList";
    /**
     * Full request URLs, rebuilt from the stored prefix in onCreateView and again in showArea when
     * the intent carries a nonzero "flag". They are static, so a later instance overwrites what an
     * earlier one built.
     */
    public static  String mUrl="";
    public static  String mUrl1="";
    public static  String mUrl2="";
    public static  String mUrl3="";

    /**
     * Views bound by ButterKnife in onCreateView. Network callbacks check getView() before
     * touching them, because they can arrive after the view is gone.
     */
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_map_warn)
    TextView mTvMapWarn;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    private String TAG = "MapFindHouse1Fragment";

    public AMapLocationClient mLocationClient      = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Markers from the latest answer of each tier, parsed by Gson. Each load replaces its list
     * instead of merging into it, and the list is used only to draw that answer.
     */
    private List<AreaHouseBean.InfoBean.AreaBean> mAreaBeanList = new ArrayList<>();
    private List<RegionHouseBean.InfoBean.RegionBean> mRegionBeanList = new ArrayList<>();
    private List<PlotHouseBean.InfoBean.PremisesBean> mPremisesBeenList = new ArrayList<>();
    /**
     * Zoom of the last tier load, set at the start of showArea, showRegion and showPlot before
     * their requests go out. onCameraChangeFinish compares it with each settled zoom to decide on
     * a reload, and the filter apply button uses it to pick which tier to reload. Starting at 0
     * places the first load in the district tier.
     */
    private float mCurrentZoom =0;
    /**
     * Stays 0 until the first district load, which onCameraChangeFinish starts on the first settle
     * whatever the zoom history, and is set to 1 right after it. showArea reads it while it is
     * still 0, so only that first load moves the camera.
     */
    private int flag = 0;
    private MyApplication myApplication;

    private AMap mAMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Filter option lists from loadFilterData, one per category. They start empty, so a popup
     * opened before that answer arrives shows empty grids. Position i in each list pairs with
     * position i in the matching selection flag list.
     */
    private List<HouseListBean.InfoBean.PropertyPriceBean> mPropertyPriceBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyChaoxiangBean> mChaoxiangBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyMianjiBean> mMianjiBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyLoulingBean> mLoulingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyZhuangxiuBean> mZhuangxiuBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyBiaoqianBean> mBiaoqianBean = new ArrayList<>();
    private More1Adapter mMore1Adapter;
    private More2Adapter mMore2Adapter;
    private More3Adapter mMore3Adapter;
    private More4Adapter mMore4Adapter;
    private More5Adapter mMore5Adapter;
    private More6Adapter mMore6Adapter;
    private More7Adapter mMore7Adapter;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Selection flags per filter category, replaced as whole lists by myHandler messages 11 to 77.
     * They outlive the popup, so reopening it gives the new adapters the previous selection.
     */
    private ArrayList<Boolean> mMore1List = new ArrayList<>();
    private ArrayList<Boolean> mMore2List = new ArrayList<>();
    private ArrayList<Boolean> mMore3List = new ArrayList<>();
    private ArrayList<Boolean> mMore4List = new ArrayList<>();
    private ArrayList<Boolean> mMore5List = new ArrayList<>();
    private ArrayList<Boolean> mMore6List = new ArrayList<>();
    private ArrayList<Boolean> mMore7List = new ArrayList<>();

    /**
     * Selected option ids per category, each followed by a comma, for example "3,7,". They are
     * rebuilt only by the popup's apply button. Every tier load sends them with the last character
     * removed.
     */
    private StringBuilder mMore1String;

    private StringBuilder mMore2String;
    private StringBuilder mMore3String;
    private StringBuilder mMore4String;
    private StringBuilder mMore5String;
    private StringBuilder mMore6String;
    private StringBuilder mMore7String;

    /**
     * Given to all seven filter adapters. Messages 11 to 77 carry a complete selection list in
     * obj, and message 88 hides the count banner. No other code needs handling.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The code picks the list: 11 fills mMore1List and so on up to 77 filling mMore7List.
            // The cast is unchecked, so obj must be an ArrayList of Boolean, in the same order as
            // the option list it is later read against.
            switch (msg.what){
                case 11:
                    //朝向
                    mMore1List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 22:
                    //面积
                    mMore2List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 33:
                    //楼龄
                    mMore3List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 44:
                    //装修
                    mMore4List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 55:
                    //房源标签
                    mMore5List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 66:
                    //价格
                    mMore6List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 77:
                    //房型
                    mMore7List = (ArrayList<Boolean>) msg.obj;
                    break;
                // Posted 3000 ms after a tier load shows the banner. The null check covers a
                // message that fires after onDestroyView has unbound the view.
                case 88:
                    if (mTvMapWarn!=null){
                        mTvMapWarn.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 0 means the next district load shows the count banner. That load sets it to 1, and later
     * district loads hide the banner until the apply button sets it back to 0. Region and estate
     * loads show the banner every time, whatever this value is.
     */
    private int mAreaFlag=0;
    /**
     * Last settled camera, stored by onCameraChangeFinish and passed on by the apply button when
     * it reloads. It stays null until the camera first settles.
     */
    private CameraPosition mCameraPosition=null;

    /**
     * Builds the screen in order: binds views, creates the map, builds URLs, styles the map,
     * starts the filter option request and moves the camera to the stored location. It then
     * registers the marker and camera listeners that drive every later load.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_map_find_house, container, false);
        unbinder = ButterKnife.bind(this, view);
        // MapView needs its lifecycle forwarded. onCreate with the saved state must run before
        // getMap below, and the later overrides forward resume, pause, save and destroy.
        mMap.onCreate(savedInstanceState);
        // The stored "area" value prefixes every request URL. The URLs are built here, before
        // loadFilterData posts to mUrl3 and before any camera settle can trigger a tier load.
        String areaUrl = (String) SPUtils.get(getActivity(), "area", "");
        Log.d("123456", "onCreateView: "+areaUrl);
        myApplication = (MyApplication) getActivity().getApplication();
        mUrl = areaUrl+url;
        mUrl1 = areaUrl+url1;
        mUrl2 = areaUrl+url2;
        mUrl3 = areaUrl+url3;
        //初始化地图控制器对象
        if (mAMap == null) {
            mAMap = mMap.getMap();
        }else{
            mAMap = mMap.getMap();

        }

        // Fresh empty builders mean no filter on the first loads. Each empty builder is sent as an
        // empty parameter rather than left out.
        mMore1String = new StringBuilder();

        mMore2String = new StringBuilder();
        mMore3String = new StringBuilder();
        mMore4String = new StringBuilder();
        mMore5String = new StringBuilder();
        mMore6String = new StringBuilder();
        mMore7String = new StringBuilder();


        mUiSettings = mAMap.getUiSettings();
        myLocationStyle = new MyLocationStyle();
        // Sets a custom my-location icon on the map's location style.
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei));
        mAMap.setMyLocationStyle(myLocationStyle);
        // The built-in location and zoom buttons are hidden, and iv_location does the re-centering
        // instead. Rotation and tilt gestures are off, so the camera stays flat and north-up.
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);


        try {
            // Only starts an asynchronous POST. The option lists stay empty until its answer
            // arrives on the callback.
            loadFilterData();
            Log.d("mxc_mip", "getActivity().getIntent()" + getActivity().getIntent().getIntExtra("flag",0));
            // Every branch parses the stored coordinates from their string form. Any exception in
            // this block is swallowed, and that also skips registering the marker click listener below.
            if (getActivity().getIntent().getIntExtra("flag",0)!=0){
                // Zoom 10 lies in the district tier. When this camera settles,
                // onCameraChangeFinish therefore runs the first showArea through its flag branch.
                CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()),Double.parseDouble(SPUtils.get(getActivity(), "mLongitude",  "0").toString())),10,0,0));
                mAMap.animateCamera(update);
                // The label text is also the city_name parameter of the district request, so it is
                // set here before the first showArea can read it.
                mTv1.setText(SPUtils.get(getActivity(), "mCity", "").toString());

                Log.d("MapFindHouseFragment", "latitude:" + getActivity().getIntent().getStringExtra("latitude"));
                Log.d("MapFindHouseFragment", "longitude:" + getActivity().getIntent().getStringExtra("longitude"));
            }else {
                if (StringUtils.isEmpty(SPUtils.get(getActivity(), "mCity", "").toString())){
                    Log.d("123456", "onCreateView: >>>>>>1111111111");
                    CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()),Double.parseDouble(SPUtils.get(getActivity(), "mLongitude",  "0").toString())),10,0,0));
                    mAMap.animateCamera(update);
                    mTv1.setText(SPUtils.get(getActivity(), "mCity", "").toString() );
                }else {
                    Log.d("123456", "onCreateView: >>>>>>222222222222222");
                    CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()),Double.parseDouble(SPUtils.get(getActivity(), "mLongitude",  "0").toString())),10,0,0));
                    mAMap.animateCamera(update);
                    mTv1.setText(SPUtils.get(getActivity(), "mCity", "").toString() );
                }

            }

            // A marker tap steps one tier inward. A region tap animates to the marker at zoom 15,
            // which is the estate tier. At 15 and above, the marker title, which drawMarkerOnMap
            // sets to the district, region or estate name, is passed as "title"; the location pin
            // has none and opens nothing. Returning false also lets the map run its default marker
            // handling.
            mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Log.d("MapFindHouseFragment","mAMap.getCameraPosition().zoom:" +mAMap.getCameraPosition().zoom);
                    //地图显示为区域
                    if (mAMap.getCameraPosition().zoom<13){
                        // District tier: centers on the tapped marker at zoom 13. The last load
                        // was below 13, so the settle passes the region test in
                        // onCameraChangeFinish and loads regions inside the new bounds.
                        CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude),13,0,0));
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                        mAMap.animateCamera(update);
                    }else if (mAMap.getCameraPosition().zoom>=13&mAMap.getCameraPosition().zoom<15){
                        CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude),15,0,0));
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                        mAMap.animateCamera(update);
                    }else if (mAMap.getCameraPosition().zoom>=15&marker.getOptions().getTitle()!=null){
                        Log.d("getTitle", marker.getOptions().getTitle());
                        Intent intent = new Intent(getActivity(), HouseResourceList1Activity.class);
                        intent.putExtra("title",marker.getOptions().getTitle() );
                        startActivity(intent);
                    }

                    //返回 true 表示点击事件已被处理，不再做默认处理
                    return false;
                }
            });

        }catch (Exception e){

        }


        /**
         * 地图位置移动时及移动完毕时的回调
         */
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Only logs. Every reload waits for onCameraChangeFinish, so a drag in progress loads
            // nothing.
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                Log.d("MapFindHouseFragment","cameraPosition.zoom:" +cameraPosition.zoom);
                Log.d("MapFindHouseFragment", ""+"mAMap.getProjection().getVisibleRegion().latLngBounds.northeast:"+mAMap.getProjection().getVisibleRegion().latLngBounds.northeast);
            }

            // Decides after each settled camera whether to reload. A load starts when the tier
            // changes, when the user zooms out, or when the zoom equals the last load's zoom, as
            // after a pan. Zooming in within one tier keeps the current markers. Example in the
            // district tier with mCurrentZoom 10: settling at 11 loads nothing, while settling at
            // 10 after a pan, or at 9, reloads districts.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Stored before any branch, so the apply button reloads with the latest camera
                // even when this settle itself loaded nothing.
                mCameraPosition=cameraPosition;
                //地图显示为区域
                if (cameraPosition.zoom<13){
                    //地图初始化完成后，调用的showArea方法
                    if (flag==0){
                        // First settle: loads districts whatever the last zoom was, then sets flag
                        // so this branch does not run again.
                        showArea(cameraPosition);
                        Log.d("MapFindHouseFragment","showArea1");
                        flag = 1;
                    }else if (mCurrentZoom>=13|mCurrentZoom>=cameraPosition.zoom){//手指缩放，或者根据定位显示当前城市时，调用的showArea方法
                        Log.d("MapFindHouseFragment","showArea");
                        showArea(cameraPosition);
                    }
                }else if (cameraPosition.zoom>=13&cameraPosition.zoom<15){
                    //手指放大，由区域变为地域时，调用的showRegion方法
                    if (mCurrentZoom<13|mCurrentZoom>=15|mCurrentZoom>=cameraPosition.zoom){
                        Log.d("MapFindHouseFragment","showRegion");
                        // Sends the visible bounds: southwest gives the minimum longitude and
                        // latitude, northeast the maximums. Example: last load at 12 and settling
                        // at 13.5 passes the first test and loads regions. Last load at 14 and
                        // settling at 14.5 loads nothing.
                        showRegion(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,cameraPosition);
                    }
                }else if (cameraPosition.zoom>=15){
                    Log.d("MapFindHouseFragment","show cameraPosition.zoom >= 15");
                    //地图显示为小区
                    if (mCurrentZoom<15|mCurrentZoom>=cameraPosition.zoom){
                        Log.d("MapFindHouseFragment","showPlot");
                        // Same bounds order as the region load. It reloads on entering from below
                        // 15, or after a pan or zoom out. Zooming in from 16 to 17 keeps the
                        // markers.
                        showPlot(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,cameraPosition);
                    }
                }
            }
        });


        return view;
    }

    //地图显示为区域
    private void showArea(final CameraPosition position) {
        // Loads district counts for the city named in the label. Clearing removes every marker,
        // the location pin included, so the pin is redrawn next; district markers follow when the
        // answer arrives.
        if (mAMap!=null){
            mAMap.clear();
        }

        // Recorded before the request, so later settles are compared with this load even if its
        // answer never arrives.
        mCurrentZoom = position.zoom;
        Log.d("MapFindHouseFragment1",""+position.zoom);

        // With a nonzero "flag" extra, the first load moves the camera to the stored location at
        // zoom 10 (later loads keep the user's camera), and the request URLs are rebuilt from the
        // stored "area" prefix.
        if (getActivity().getIntent().getIntExtra("flag",0)!=0){
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()),Double.parseDouble(SPUtils.get(getActivity(), "mLongitude",  "0").toString())),10,0,0));
            if (flag==0){
                mAMap.moveCamera(update);
            }
            mTv1.setText(SPUtils.get(getActivity(), "mCity", "").toString() );

            String areaUrl = (String) SPUtils.get(getActivity(), "area", "");
            Log.d("123456", "onCreateView: "+areaUrl);
            mUrl = areaUrl+url;
            mUrl1 = areaUrl+url1;
            mUrl2 = areaUrl+url2;
            mUrl3 = areaUrl+url3;
        }

        showLocationIcon();


        Log.d("MapFindHouse1Fragment",  "plot3333333333"+mUrl+" 。。。。。。。  "+mTv1.getText().toString()+mMore7String+ "    "+mMore1String+"     "+mMore2String+"   "+mMore3String+"     "+mMore4String+"    "+mMore5String + "    " +mTv1.getText().toString()+ "     "+getActivity().getIntent().getIntExtra("flag",0));

        // Posts the city name and seven filter parameters. Each id string drops its last
        // character: "3,7," becomes "3,7", and an empty builder sends "". house_shoujia_id takes
        // builder 6, house_fangxing_id builder 7, and the other five follow builders 1 to 5 in
        // order.
        OkHttpUtils.post()
                .url(mUrl)
                .addParams("city_name", mTv1.getText().toString())
                .addParams("house_shoujia_id",mMore6String.toString().length()==0?"":mMore6String.substring(0,mMore6String.length()-1))
                .addParams("house_fangxing_id",mMore7String.toString().length()==0?"":mMore7String.substring(0,mMore7String.length()-1))
                .addParams("house_chaoxiang_id",mMore1String.toString().length()==0?"":mMore1String.substring(0,mMore1String.length()-1))
                .addParams("house_chuanquanmianji_id",mMore2String.toString().length()==0?"":mMore2String.substring(0,mMore2String.length()-1))
                .addParams("house_louling_id",mMore3String.toString().length()==0?"":mMore3String.substring(0,mMore3String.length()-1))
                .addParams("house_zhuangxiu_id",mMore4String.toString().length()==0?"":mMore4String.substring(0,mMore4String.length()-1))
                .addParams("house_fangyuanbiaoqian",mMore5String.toString().length()==0?"":mMore5String.substring(0,mMore5String.length()-1))
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (getView()==null) return;
                                 Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                             }

                             @SuppressLint("SetTextI18n")
                             @Override
                             public void onResponse(String response, int id) {
                                 // The user may have left before an answer; its views are unbound then. Likewise below.
                                 if (getView()==null) return;

                                 Log.d(TAG, "获取的数据======>" + response);
                                 // The anonymous TypeToken subclass keeps the generic element
                                 // type, so Gson builds AreaBean objects rather than plain maps.
                                 Type areaListType = new TypeToken<List<AreaHouseBean.InfoBean.AreaBean>>() {
                                 }.getType();
                                 Gson gson = new Gson();
                                 // org.json reads the outer envelope. Gson maps only the array
                                 // found inside info.
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     // code is compared as text, so a JSON number 200 and the
                                     // string "200" both pass. Any other code draws nothing and
                                     // shows no message.
                                     if (jsonObject.optString("code").equals("200")){
                                         JSONObject info = jsonObject.getJSONObject("info");
                                         Log.d("MapFindHouse1Fragment", info.optString("count"));
                                         //显示可视范围内含有多少套房源
                                         if (mAreaFlag==0){
                                             // Banner example: a filterCount of 12 and a count of
                                             // 80 read as 12 houses in view out of 80 in total.
                                             mTvMapWarn.setVisibility(View.VISIBLE);
                                             mTvMapWarn.setText("可视范围内有"+info.optString("filterCount")+"套房源，共"+info.optString("count")+"套");
                                             // Message 88 hides the banner after 3000 ms. A
                                             // pending one from an earlier load is dropped first.
                                             myHandler.removeMessages(88);
                                             myHandler.sendEmptyMessageDelayed(88,3000);
                                             mAreaFlag=1;
                                         }else if (mTvMapWarn!=null){
                                             mTvMapWarn.setVisibility(View.GONE);

                                         }

                                         Log.d(TAG, "onResponse: info.optString(\"area\")======>" + info.optString("area"));
                                         if (info.optString("area") != null) {
                                             // getJSONArray throws JSONException when "area" is
                                             // missing or not an array. That reaches the catch
                                             // below, which shows the no-data toast.
                                             JSONArray jsonArray = info.getJSONArray("area");
                                             // String.valueOf gives the array's JSON text, which
                                             // Gson maps through the TypeToken type.
                                             mAreaBeanList = gson.fromJson(String.valueOf(jsonArray), areaListType);
                                             addAreaMarkersToMap(mAreaBeanList);

                                         }
                                     }
                                 } catch (JSONException e) {
                                     // Malformed JSON, a missing info object or a missing array
                                     // all end here, with the no-data toast.
                                     e.printStackTrace();
                                     Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                 }catch (NullPointerException e){
                                     e.printStackTrace();
                                     Log.d("", "onResponse: "+e.getMessage());
                                 }
                             }
                         }

                );

    }
    //地图显示为地域
    private void showRegion(double minLongtitude, double maxLongtitude, double minLatitude, double maxLatitude, final CameraPosition position) {

        // Loads region counts inside the given bounds, with the same clear, pin and filter steps
        // as showArea. It never moves the camera or rebuilds URLs.
        if (mAMap!=null){
            mAMap.clear();
        }

        // Recorded before the request, the same as in showArea.
        mCurrentZoom = position.zoom;
        showLocationIcon();



        Log.d("MapFindHouseFragment",  "plot22222222222"+minLongtitude+"   "+maxLongtitude+"    "+minLatitude+"    "+maxLatitude+"    "+mMore6String+ "   "+mMore7String+"    "+mMore1String+"     "+mMore2String+"   "+mMore3String+"     "+mMore4String+"    "+mMore5String);

        // Sends the four bounds as text built by string concatenation, followed by the seven
        // trimmed filter strings, in the same pairing as the district request.
        OkHttpUtils.post()
                .url(mUrl1)
                .addParams("minLongtitude", minLongtitude + "")
                .addParams("maxLongtitude", maxLongtitude + "")
                .addParams("minLatitude", minLatitude + "")
                .addParams("maxLatitude", maxLatitude + "")
                .addParams("house_shoujia_id",mMore6String.toString().length()==0?"":mMore6String.substring(0,mMore6String.length()-1))
                .addParams("house_fangxing_id",mMore7String.toString().length()==0?"":mMore7String.substring(0,mMore7String.length()-1))
                .addParams("house_chaoxiang_id",mMore1String.toString().length()==0?"":mMore1String.substring(0,mMore1String.length()-1))
                .addParams("house_chuanquanmianji_id",mMore2String.toString().length()==0?"":mMore2String.substring(0,mMore2String.length()-1))
                .addParams("house_louling_id",mMore3String.toString().length()==0?"":mMore3String.substring(0,mMore3String.length()-1))
                .addParams("house_zhuangxiu_id",mMore4String.toString().length()==0?"":mMore4String.substring(0,mMore4String.length()-1))
                .addParams("house_fangyuanbiaoqian",mMore5String.toString().length()==0?"":mMore5String.substring(0,mMore5String.length()-1))
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (getView()==null) return;
                                 Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                             }

                             @SuppressLint("SetTextI18n")
                             @Override
                             public void onResponse(String response, int id) {
                                 if (getView()==null) return;
                                 Log.d("MapFindHouseFragment", response);

                                 // Same TypeToken technique as the district load, here for
                                 // RegionBean elements.
                                 Type regionListType = new TypeToken<List<RegionHouseBean.InfoBean.RegionBean>>() {
                                 }.getType();
                                 Gson gson = new Gson();
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     if (jsonObject.optString("code").equals("200")){
                                         JSONObject info = jsonObject.getJSONObject("info");

                                         // Unlike the district load, every region load shows the
                                         // banner and restarts its 3000 ms hide timer.
                                         mTvMapWarn.setVisibility(View.VISIBLE);

                                         mTvMapWarn.setText("可视范围内有"+info.optString("filterCount")+"套房源，共"+info.optString("count")+"套");
                                         myHandler.removeMessages(88);
                                         myHandler.sendEmptyMessageDelayed(88,3000);
                                         // A missing or non-array "region" throws here and goes to
                                         // the catch.
                                         JSONArray jsonArray = info.getJSONArray("region");


                                         mRegionBeanList = gson.fromJson(String.valueOf(jsonArray), regionListType);
                                         addRegionMarkersToMap(mRegionBeanList);

                                     }

                                 } catch (JSONException e) {
                                     // No NullPointerException catch here, unlike the district
                                     // load; a JSON error shows the no-data toast.
                                     e.printStackTrace();
                                     Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }

                );

    }
    //地图显示为楼盘
    private void showPlot(double minLongtitude, double maxLongtitude, double minLatitude, double maxLatitude, final CameraPosition position) {
        // Loads estate markers inside the given bounds the same way as showRegion, but from mUrl2
        // and the "premises" array.
        if (mAMap!=null){
            mAMap.clear();
        }

        mCurrentZoom = position.zoom;
        showLocationIcon();


        Log.d("MapFindHouseFragment",  "plot111111"+minLongtitude+"   "+maxLongtitude+"    "+minLatitude+"    "+maxLatitude+ "    "+mMore6String+"   "+mMore7String+"    "+mMore1String+"     "+mMore2String+"   "+mMore3String+"     "+mMore4String+"    "+mMore5String);


        // Same four bounds and seven filter parameters as the region request.
        OkHttpUtils.post()
                .url(mUrl2)
                .addParams("minLongtitude", minLongtitude + "")
                .addParams("maxLongtitude", maxLongtitude + "")
                .addParams("minLatitude", minLatitude + "")
                .addParams("maxLatitude", maxLatitude + "")
                .addParams("house_shoujia_id",mMore6String.toString().length()==0?"":mMore6String.substring(0,mMore6String.length()-1))
                .addParams("house_fangxing_id",mMore7String.toString().length()==0?"":mMore7String.substring(0,mMore7String.length()-1))
                .addParams("house_chaoxiang_id",mMore1String.toString().length()==0?"":mMore1String.substring(0,mMore1String.length()-1))
                .addParams("house_chuanquanmianji_id",mMore2String.toString().length()==0?"":mMore2String.substring(0,mMore2String.length()-1))
                .addParams("house_louling_id",mMore3String.toString().length()==0?"":mMore3String.substring(0,mMore3String.length()-1))
                .addParams("house_zhuangxiu_id",mMore4String.toString().length()==0?"":mMore4String.substring(0,mMore4String.length()-1))
                .addParams("house_fangyuanbiaoqian",mMore5String.toString().length()==0?"":mMore5String.substring(0,mMore5String.length()-1))
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (getView()==null) return;
                                 Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                             }

                             @SuppressLint("SetTextI18n")
                             @Override
                             public void onResponse(String response, int id) {
                                 if (getView()==null) return;
                                 Log.d("MapFindHouseFragment", "plot"+response);
                                 Type premisesListType = new TypeToken<List<PlotHouseBean.InfoBean.PremisesBean>>() {
                                 }.getType();
                                 Gson gson = new Gson();
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     // Same text compare of code as the other tier loads.
                                     if (jsonObject.optString("code").equals("200")){
                                         JSONObject info = jsonObject.getJSONObject("info");

                                         mTvMapWarn.setVisibility(View.VISIBLE);

                                         // Every estate load shows the banner and restarts its
                                         // hide timer, like the region load.
                                         mTvMapWarn.setText("可视范围内有"+info.optString("filterCount")+"套房源，共"+info.optString("count")+"套");

                                         myHandler.removeMessages(88);
                                         myHandler.sendEmptyMessageDelayed(88,3000);
                                         JSONArray jsonArray = info.getJSONArray("premises");


                                         mPremisesBeenList = gson.fromJson(String.valueOf(jsonArray), premisesListType);
                                         // Each estate bubble shows count, name and average price;
                                         // see addPlotMarkersToMap.
                                         addPlotMarkersToMap(mPremisesBeenList);

                                     }

                                 } catch (JSONException e) {
                                     // A missing "premises" array or bad JSON ends here with the
                                     // no-data toast.
                                     e.printStackTrace();
                                     Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }

                );

    }

    //地图加载行政区大头针
    private void addAreaMarkersToMap(List<AreaHouseBean.InfoBean.AreaBean> areas) {
        // Turns each district into a bubble bitmap and a marker. A fresh layout is inflated for
        // every item because the bitmap is taken from that view's own drawing cache.
        View view;
        // A null list, as Gson gives for a JSON null, draws nothing.
        if (areas!=null){
            for (int i = 0; i < areas.size(); i++) {
                view = View.inflate(getActivity(), R.layout.custom_info_window, null);
                SuperTextView superTextView = view.findViewById(R.id.st_1);
                // Two-line bubble: the name, then the count followed by the unit 套, for example
                // "35套".
                superTextView.setText(areas.get(i).getArea_name() + "\n" + areas.get(i).getTotal() + "套");
                Bitmap bitmap = convertViewToBitmap(view);
                Log.d("MapFindHouseFragment", "isDouble(areas.get(i).getArea_latitude()):"+isDouble(areas.get(i).getArea_latitude())+ areas.get(i).getArea_latitude());
                // Items whose latitude or longitude fails isDouble get no marker, so a bad
                // coordinate cannot throw in parseDouble.
                if (isDouble(areas.get(i).getArea_latitude())
                        & isDouble(areas.get(i).getArea_longitude())) {
                    // The title carries the district name, which a tap at estate zoom passes on.
                    // The snippet repeats the count.
                    drawMarkerOnMap(new LatLng(Double.parseDouble(areas.get(i).getArea_latitude()),
                                    Double.parseDouble(areas.get(i).getArea_longitude())), bitmap,
                            areas.get(i).getArea_name(), areas.get(i).getTotal() + "套");

                }

            }
        }



    }
    //地图加载地域大头针
    private void addRegionMarkersToMap(List<RegionHouseBean.InfoBean.RegionBean> regions) {
        // Same steps as addAreaMarkersToMap, using region names, totals and coordinates.
        View view;
        if (regions!=null){
            for (int i = 0; i < regions.size(); i++) {
                view = View.inflate(getActivity(), R.layout.custom_info_window, null);
                SuperTextView superTextView = view.findViewById(R.id.st_1);
                superTextView.setText(regions.get(i).getRegion_name() + "\n" + regions.get(i).getTotal() + "套");
                Bitmap bitmap = convertViewToBitmap(view);
                // Region coordinates must both pass isDouble, the same rule as for districts.
                if (isDouble(regions.get(i).getRegion_latitude())
                        & isDouble(regions.get(i).getRegion_longitude())) {
                    drawMarkerOnMap(new LatLng(Double.parseDouble(regions.get(i).getRegion_latitude()),
                                    Double.parseDouble(regions.get(i).getRegion_longitude())), bitmap,
                            regions.get(i).getRegion_name(), regions.get(i).getTotal() + "套");
                }

            }
        }

    }
    //地图加载楼盘大头针
    private void addPlotMarkersToMap(List<PlotHouseBean.InfoBean.PremisesBean> premises) {
        // Estate bubbles use a three-field layout: count, name, and average price followed by the
        // unit 元.
        View view;
        if (premises!=null){
            for (int i = 0; i < premises.size(); i++) {
                // Inflated fresh per estate, because its drawing cache becomes that marker's icon.
                view = View.inflate(getActivity(), R.layout.custom_plot_info, null);
                TextView tv1 = view.findViewById(R.id.tv_1);
                TextView tv2 = view.findViewById(R.id.tv_2);
                TextView tv3 = view.findViewById(R.id.tv_3);
                tv1.setText(premises.get(i).getTotal()+"套");
                tv2.setText(premises.get(i).getPremises_name());
                tv3.setText(premises.get(i).getPremises_avgprice()+"元");

                Bitmap bitmap = convertViewToBitmap(view);
                // premises_y is used as latitude and premises_x as longitude when building the
                // LatLng.
                if (isDouble(premises.get(i).getPremises_y())
                        & isDouble(premises.get(i).getPremises_x())) {
                    drawMarkerOnMap(new LatLng(Double.parseDouble(premises.get(i).getPremises_y()),
                                    Double.parseDouble(premises.get(i).getPremises_x())), bitmap,
                            premises.get(i).getPremises_name(), premises.get(i).getTotal() + "套");
                }

            }
        }

    }

    /**
     * 添加定位大头图标
     */
    private void showLocationIcon() {
        // Opens the pin image as a raw stream, decodes it, and closes the stream once decoding is
        // done.
        InputStream is = getResources().openRawResource(R.mipmap.dangqianweizhi);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Pin at the stored coordinates, bottom center on the point. Missing stored values fall
        // back to "0", which puts the pin at latitude 0, longitude 0.
        mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()), Double.parseDouble(SPUtils.get(getActivity(), "mLongitude", "0").toString())))

                //绘制大头针
                .icon(BitmapDescriptorFactory
                        .fromBitmap(bitmap)));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forwards the lifecycle to MapView before unbind sets mMap to null.
        mMap.onDestroy();
        // After unbinding, callbacks still pending see getView() as null and return before
        // touching views.
        unbinder.unbind();
        Log.d("MapFindHouseFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MapFindHouseFragment", "onDestroy");
    }

    /**
     * With a "flag" extra of exactly 1, each resume, the first included, re-centers on the stored
     * location at zoom 10 and resets the city label. onCreateView instead checks for any nonzero
     * value.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("MapFindHouseFragment", "onResume");
        // Forwards resume to MapView, paired with onPause below.
        mMap.onResume();
        if (getActivity().getIntent().getIntExtra("flag",0)==1){
            CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(SPUtils.get(getActivity(), "mLatitude", "0").toString()),Double.parseDouble(SPUtils.get(getActivity(), "mLongitude",  "0").toString())),10,0,0));
            mAMap.animateCamera(update);
            mTv1.setText(SPUtils.get(getActivity(), "mCity", "").toString() );
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("MapFindHouseFragment", "onPause");
        mMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("MapFindHouseFragment", "onSaveInstanceState");
        // The check guards a save that arrives after onDestroyView has already unbound the map
        // view.
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    /**
     * 将view转换为bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A detached view has no size. Measuring with UNSPECIFIED lets it take the size its
        // content asks for, and laying it out at that size must come before the drawing cache can
        // hold an image.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap is the view's drawing cache, so each marker needs its own inflated view
        // instead of one reused view.
        return view.getDrawingCache();
    }

    /**
     * 根据经纬度添加带缩放动画的Marker标志到地图上
     *
     * @param showPoint 位置
     * @param bmp       要显示的气泡
     * @param title     标题
     * @param snippet   描述
     */
    private Marker drawMarkerOnMap(LatLng showPoint, Bitmap bmp, String title, String snippet) {
        // Adds nothing and returns null when the map or the point is missing.
        if (mAMap != null && showPoint != null) {
            // The title and snippet are stored in the marker options. The click listener reads the
            // title back through getOptions().
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(showPoint)
                    .title(title)
                    .snippet(snippet)

                    //绘制大头针
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(bmp)));
            // Each new marker grows from zero to full size on both axes over 400 ms at constant
            // speed.
            Animation markerAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
            markerAnimation.setDuration(400L);
            markerAnimation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(markerAnimation);
            marker.startAnimation();
            return marker;
        }
        return null;
    }

    /**
     * 是否为小数格式（或0）
     */
    public static boolean isDouble(String value) {
        // Compiled on each call. Only decimal forms match: "39.91", "-0.5", "0.0", "3." and "0"
        // pass, while whole numbers such as "116", exponents and surrounding spaces fail. Because
        // of the ^ and $ anchors, find acts as a whole-string match.
        Pattern pattern = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        return pattern.matcher(value).find();

    }



    /**
     * Four click targets: the city picker, search history, re-center, and the filter popup.
     */
    @OnClick({R.id.ll_left,  R.id.ll_1, R.id.ll_right, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_1:
                startActivity(new Intent(getActivity(), CityPickActivity.class));
                break;
            case R.id.ll_right:
                startActivity(new Intent(getActivity(), SearchHistoryActivity.class));


                break;
            case R.id.iv_location:

                try {
                    // Re-centers on the location kept by MyApplication at zoom 15, the estate
                    // tier, so the settle loads estates around it. Any exception here is
                    // swallowed.
                    CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(MyApplication.getInstance().mLatitude,MyApplication.getInstance().mLongitude),15,0,0));
                    mAMap.animateCamera(update);
                }catch (Exception e){

                }

                break;
            case R.id.ll_left:

                // The popup content is inflated fresh each time. handleCondition fills it from the
                // current option and selection lists before it is shown.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_main, null);
                //处理popWindow 显示内容
                handleCondition(contentView);





                // Full height on the left edge of mRl1; it is focusable and closes on outside
                // touches. The instance is kept so the apply button can dismiss it.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                        .setFocusable(true)//是否获取焦点
                        .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                        .setAnimationStyle(R.style.AnimationLeftFade)
                        .create()
                        .showAtLocation(mRl1, Gravity.LEFT, 0, 27);
                break;
        }
    }

        /**
         * Fills the popup with seven three-column grids, one per filter category. Each grid gets a
         * new adapter built from its option list, the current selection flags and myHandler. st_1
         * resets the selection and st_2 applies it.
         */
        private void handleCondition(View contentView) {

        final RecyclerView grid1 = contentView.findViewById(R.id.rl_1);
        final RecyclerView grid2 = contentView.findViewById(R.id.rl_2);
        final RecyclerView grid3 = contentView.findViewById(R.id.rl_3);
        final RecyclerView grid4 = contentView.findViewById(R.id.rl_4);
        final RecyclerView grid5 = contentView.findViewById(R.id.rl_5);
        final RecyclerView grid6 = contentView.findViewById(R.id.rl_6);
        final RecyclerView grid7 = contentView.findViewById(R.id.rl_7);
        SuperTextView st1 = contentView.findViewById(R.id.st_1);
        SuperTextView st2 = contentView.findViewById(R.id.st_2);

        grid1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid3.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid4.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid5.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid6.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid7.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        if (mChaoxiangBean !=null){
            mMore1Adapter = new More1Adapter(mChaoxiangBean,mMore1List,myHandler);
            grid1.setAdapter(mMore1Adapter);
        }
        if (mMianjiBean !=null){
            mMore2Adapter = new More2Adapter(mMianjiBean,mMore2List,myHandler);
            grid2.setAdapter(mMore2Adapter);
        }
        if (mLoulingBean !=null){
            mMore3Adapter = new More3Adapter(mLoulingBean,mMore3List,myHandler);
            grid3.setAdapter(mMore3Adapter);
        }
        if (mZhuangxiuBean !=null){
            mMore4Adapter = new More4Adapter(mZhuangxiuBean,mMore4List,myHandler);
            grid4.setAdapter(mMore4Adapter);
        }
        if (mBiaoqianBean !=null){
            mMore5Adapter = new More5Adapter(mBiaoqianBean,mMore5List,myHandler);
            grid5.setAdapter(mMore5Adapter);
        }
        if (mPropertyPriceBean!=null){
            mMore6Adapter = new More6Adapter(mPropertyPriceBean,mMore6List,myHandler);
            grid6.setAdapter(mMore6Adapter);
        }

        if (mPropertyFangxingBean!=null){
            mMore7Adapter = new More7Adapter(mPropertyFangxingBean,mMore7List,myHandler);
            grid7.setAdapter(mMore7Adapter);
        }


        // Must follow the adapter creation above, since it dereferences every adapter field.
        setMoreOnItemClick();

        // Reset: rebuilds all seven grids with no selection. Each new adapter sends its all-false
        // flags, which replace the selection lists.
        st1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes only the grids. The id strings and the map keep the old filter
                // until st_2 is pressed.
                if (mChaoxiangBean !=null){
                    mMore1Adapter = new More1Adapter(mChaoxiangBean,new ArrayList<Boolean>(),myHandler);
                    grid1.setAdapter(mMore1Adapter);
                }
                if (mMianjiBean !=null){
                    mMore2Adapter = new More2Adapter(mMianjiBean,new ArrayList<Boolean>(),myHandler);
                    grid2.setAdapter(mMore2Adapter);
                }
                if (mLoulingBean !=null){
                    mMore3Adapter = new More3Adapter(mLoulingBean,new ArrayList<Boolean>(),myHandler);
                    grid3.setAdapter(mMore3Adapter);
                }
                if (mZhuangxiuBean !=null){
                    mMore4Adapter = new More4Adapter(mZhuangxiuBean,new ArrayList<Boolean>(),myHandler);
                    grid4.setAdapter(mMore4Adapter);
                }
                if (mBiaoqianBean !=null){
                    mMore5Adapter = new More5Adapter(mBiaoqianBean,new ArrayList<Boolean>(),myHandler);
                    grid5.setAdapter(mMore5Adapter);
                }
                if (mPropertyPriceBean!=null){
                    mMore6Adapter = new More6Adapter(mPropertyPriceBean,new ArrayList<Boolean>(),myHandler);
                    grid6.setAdapter(mMore6Adapter);
                }

                if (mPropertyFangxingBean!=null){
                    mMore7Adapter = new More7Adapter(mPropertyFangxingBean,new ArrayList<Boolean>(),myHandler);
                    grid7.setAdapter(mMore7Adapter);
                }

                // Sets listeners again on the replacement adapters.
                setMoreOnItemClick();
            }
        });
        // Apply: turns the selection flags into id strings, closes the popup and reloads the tier
        // of the last load with the new filters.
        st2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the next district load show the count banner again.
                mAreaFlag=0;
                // New builders replace the old ones, so ids never pile up across repeated applies.
                mMore1String = new StringBuilder();

                mMore2String = new StringBuilder();
                mMore3String = new StringBuilder();
                mMore4String = new StringBuilder();
                mMore5String = new StringBuilder();
                mMore6String = new StringBuilder();
                mMore7String = new StringBuilder();



                // Flag i picks option i of the same category, so a flag list must not be longer
                // than its option list. Example: flags [false, true, true] over options with ids
                // 4, 9 and 12 give "9,12,".
                for (int i = 0; i < mMore1List.size(); i++) {
                    if (mMore1List.get(i)){
                        mMore1String.append(mChaoxiangBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore2List.size(); i++) {
                    if (mMore2List.get(i)){
                        mMore2String.append(mMianjiBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore3List.size(); i++) {
                    if (mMore3List.get(i)){
                        mMore3String.append(mLoulingBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore4List.size(); i++) {
                    if (mMore4List.get(i)){
                        mMore4String.append(mZhuangxiuBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore5List.size(); i++) {
                    if (mMore5List.get(i)){
                        mMore5String.append(mBiaoqianBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore6List.size(); i++) {
                    if (mMore6List.get(i)){
                        mMore6String.append(mPropertyPriceBean.get(i).getProperty_id()+",");
                    }

                }
                for (int i = 0; i < mMore7List.size(); i++) {
                    if (mMore7List.get(i)){
                        mMore7String.append(mPropertyFangxingBean.get(i).getProperty_id()+",");
                    }

                }
                mCustomPopWindow.dissmiss();


                // mCurrentZoom >= mCurrentZoom holds for any non-NaN zoom, so applying filters
                // always reloads the tier of the last load with the stored camera and the current
                // visible bounds. Before the camera has settled once there is no stored camera, so
                // the map's own is used.
                if (mCurrentZoom<13){
                    //地图初始化完成后，调用的showArea方法
                    if (flag==0){
                        showArea(mAMap.getCameraPosition());
                        Log.d("MapFindHouseFragment","showArea1");
                        flag = 1;
                    }else if (mCurrentZoom>=13|mCurrentZoom>=mCurrentZoom){
                        Log.d("MapFindHouseFragment","showArea");
                        // Reloads districts for the stored camera. showArea reads the camera only
                        // to record its zoom.
                        showArea(mCameraPosition);
                    }
                }else if (mCurrentZoom>=13&mCurrentZoom<15){
                    //地图显示为地域
                    if (mCurrentZoom<13|mCurrentZoom>=15|mCurrentZoom>=mCurrentZoom){
                        Log.d("MapFindHouseFragment","showRegion");
                        // The bounds come from the map's current projection, while the zoom
                        // recorded is the stored camera's.
                        showRegion(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,mCameraPosition);
                    }
                }else if (mCurrentZoom>=15){
                    Log.d("MapFindHouseFragment","show cameraPosition.zoom >= 15");
                    //地图显示为小区
                    if (mCurrentZoom<15|mCurrentZoom>=mCurrentZoom){
                        Log.d("MapFindHouseFragment","showPlot");
                        // Same bounds source as the region reload, here for estates.
                        showPlot(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,mCameraPosition);
                    }
                }
            }
        });
    }

    /**
     * Fetches all seven filter option lists with no parameters. Its only caller is onCreateView,
     * so the lists come once per view creation. They stay unchanged if the code is not 200 or
     * parsing fails.
     */
    private void loadFilterData() {


        OkHttpUtils.post()
                .url(mUrl3)
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 if (getView()==null) return;
                                 Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (getView()==null) return;

                                 // Gson builds LinkedList instances for these types, and they are
                                 // stored in the List fields.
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
                                     JSONObject jsonObject = new JSONObject(response);
                                     // A non-200 answer shows the server's "data" text as a toast.
                                     if (jsonObject.optString("code").equals("200")) {
                                         JSONObject info = jsonObject.getJSONObject("info");
                                         // All seven arrays are read before any field is assigned.
                                         // If one is missing, getJSONArray throws first and every
                                         // list keeps its old value.
                                         JSONArray property_price = info.getJSONArray("property_price");
                                         JSONArray property_fangxing = info.getJSONArray("property_fangxing");
                                         JSONArray property_chaoxiang = info.getJSONArray("property_chaoxiang");
                                         JSONArray property_mianji = info.getJSONArray("property_mianji");
                                         JSONArray property_louling = info.getJSONArray("property_louling");
                                         JSONArray property_zhuangxiu = info.getJSONArray("property_zhuangxiu");
                                         JSONArray property_biaoqian = info.getJSONArray("property_biaoqian");
                                         mPropertyPriceBean = gson.fromJson(property_price.toString(), priceListType);
                                         mPropertyFangxingBean = gson.fromJson(property_fangxing.toString(), fangxingListType);
                                         mChaoxiangBean = gson.fromJson(property_chaoxiang.toString(), chaoxiangListType);
                                         mMianjiBean = gson.fromJson(property_mianji.toString(), mianjiListType);
                                         mLoulingBean = gson.fromJson(property_louling.toString(), loulingListType);
                                         mZhuangxiuBean = gson.fromJson(property_zhuangxiu.toString(), zhuangxiuListType);
                                         mBiaoqianBean = gson.fromJson(property_biaoqian.toString(), biaoqianListType);
                                     } else {
                                         Toast.makeText(getActivity(), jsonObject.optString("data"), Toast.LENGTH_SHORT).show();
                                     }

                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                     Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }

                );


    }
    /**
     * Sets an empty item listener on each of the seven adapters. It dereferences all of them, so
     * it runs only after handleCondition or the reset button has created them.
     */
    private void setMoreOnItemClick(){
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
        mMore6Adapter.setOnItemClickListener(new More6Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mMore7Adapter.setOnItemClickListener(new More7Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpaha(Activity context,float bgAlpha){
        // Reads the window's current attributes so that only alpha changes. bgAlpha is the window
        // alpha, from 0 for fully transparent to 1 for opaque.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND asks the system to dim whatever lies behind this window.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed attributes take effect only once they are set back on the window.
        context.getWindow().setAttributes(lp);
    }

}
