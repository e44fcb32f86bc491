/*
 * Shows house counts on an AMap map at three levels picked by zoom: areas below 13, regions from
 * 13 to under 15, premises from 15 up. Each camera-finish compares the new zoom with mCurrentZoom,
 * the zoom of the last load, and may clear the map and post a request for that level. Answers
 * become markers drawn from inflated layouts. Marker taps zoom one level deeper or, at premises
 * level, open the listing for the marker title. A popup loads seven filter groups into grids whose
 * adapters report selections through myHandler, and its result button sends the chosen ids to the
 * listing screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.CityPickActivity;
import com.ixdabex.guazidirectbuy.activity.HouseResourceListActivity;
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
import com.ixdabex.guazidirectbuy.utils.AreaUrlUtils;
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
 * 首页的地图找房页面
 */

public class MapFindHouseFragment extends Fragment implements AMapLocationListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Set by ButterKnife.bind in onCreateView; unbind in onDestroyView clears the bound view
     * fields below, so they are null after the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Hosts the map; the fragment forwards its own onCreateView, onResume, onPause,
     * onSaveInstanceState and onDestroyView callbacks to this view's lifecycle methods.
     */
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    /**
     * Shows the name of the city being queried: the intent's city_name when a city was chosen,
     * otherwise the default city.
     */
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    /**
     * Hidden by message 88 three seconds after the default-city start; by then it may already be
     * null, hence the check in myHandler.
     */
    @BindView(R.id.tv_map_warn)
    TextView mTvMapWarn;
    /**
     * A new popup is built each time the filter icon is tapped; the result button dismisses
     * whichever one this field holds, the most recent.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * The seven adapters are rebuilt together when the filter data loads and whenever the first
     * popup button is pressed; setMoreOnItemClick needs all seven assigned.
     */
    private More1Adapter mMore1Adapter;
    private More2Adapter mMore2Adapter;
    private More3Adapter mMore3Adapter;
    private More4Adapter mMore4Adapter;
    private More5Adapter mMore5Adapter;
    private More6Adapter mMore6Adapter;
    private More7Adapter mMore7Adapter;
    /**
     * Rebuilt empty on each press of the result button, then filled with the property id of every
     * selected item, each followed by a comma.
     */
    private StringBuilder mMore1String;
    private StringBuilder mMore2String;
    private StringBuilder mMore3String;
    private StringBuilder mMore4String;
    private StringBuilder mMore5String;
    private StringBuilder mMore6String;
    private StringBuilder mMore7String;
    private MyApplication myApplication;
    /**
     * Query strings for area counts, region counts, premises counts and filter options;
     * onCreateView prefixes each with the base URL to form mUrl, mUrl1, mUrl2 and mUrl3 in that
     * order.
     */
    private String url = "g=App&m=Index&a=getAreaHouseCountByCity";
    private String url1 = "g=App&m=Index&a=getRegionHouseCountByArea";
    private String url2 = "g=App&m=Index&a=getPremisesHouseCountByRegion";
    private String url3 = "g=App&m=Search&a=getParamsList";
    private String mUrl = "";
    private String mUrl1 = "";
    private String mUrl2 = "";
    private String mUrl3 = "";
    private double mLatitude;//纬度
    private double mLongitude;//经度
    /**
     * Scratch holder for the camera update most recently built; every use overwrites it before
     * moving or animating the camera.
     */
    private CameraUpdate mUpdate;
    private AMap mAMap;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last decoded answer for each marker level; every successful response replaces the whole
     * list, nothing is appended.
     */
    private List<AreaHouseBean.InfoBean.AreaBean> mAreaBeanList = new ArrayList<>();
    private List<RegionHouseBean.InfoBean.RegionBean> mRegionBeanList = new ArrayList<>();
    private List<PlotHouseBean.InfoBean.PremisesBean> mPremisesBeenList = new ArrayList<>();
    /**
     * Zoom at which the last marker load started, 0 before any load. onCameraChangeFinish compares
     * it with the new zoom to decide whether to reload.
     */
    private float mCurrentZoom = 0;
    /**
     * 0 until the first area-band camera-finish, which always loads; after that area reloads
     * follow the zoom rule like the other bands.
     */
    private int flag = 0;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Filter options from getParamsList, in server order. Item i of each list pairs with flag i of
     * the matching mMoreNList when the result button builds its id strings.
     */
    private List<HouseListBean.InfoBean.PropertyPriceBean> mPropertyPriceBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyChaoxiangBean> mChaoxiangBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyMianjiBean> mMianjiBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyLoulingBean> mLoulingBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyZhuangxiuBean> mZhuangxiuBean = new ArrayList<>();
    private List<HouseListBean.InfoBean.PropertyBiaoqianBean> mBiaoqianBean = new ArrayList<>();
    /**
     * Selection flags per filter grid, each replaced as a whole by myHandler. While a list is
     * still empty, the result button sends an empty string for that group.
     */
    private ArrayList<Boolean> mMore1List = new ArrayList<>();
    private ArrayList<Boolean> mMore2List = new ArrayList<>();
    private ArrayList<Boolean> mMore3List = new ArrayList<>();
    private ArrayList<Boolean> mMore4List = new ArrayList<>();
    private ArrayList<Boolean> mMore5List = new ArrayList<>();
    private ArrayList<Boolean> mMore6List = new ArrayList<>();
    private ArrayList<Boolean> mMore7List = new ArrayList<>();
    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs the
     * fragment; the flag lists therefore change between other messages on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 11 to 77 pick the filter group by their tens digit, 11 for mMore1List up to 77
            // for mMore7List, and carry that group's whole flag list in msg.obj. Code 88 hides the
            // map warning.
            switch (msg.what) {
                case 11:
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
                    mMore6List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 77:
                    mMore7List = (ArrayList<Boolean>) msg.obj;
                    break;
                case 88:
                    if (mTvMapWarn != null) {
                        mTvMapWarn.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String mCity = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind first: mMap and the other bound views are null until ButterKnife.bind
        // has run.
        final View view = inflater.inflate(R.layout.fragment_map_find_house, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The MapView gets onCreate with the saved state before getMap is called below.
        mMap.onCreate(savedInstanceState);
        myApplication = (MyApplication) getActivity().getApplication();
        // Each endpoint is the stored area base URL (AreaUrlUtils) followed by its query string.
        mUrl = AreaUrlUtils.getURL(getActivity()) + url;
        mUrl1 = AreaUrlUtils.getURL(getActivity()) + url1;
        mUrl2 = AreaUrlUtils.getURL(getActivity()) + url2;
        mUrl3 = AreaUrlUtils.getURL(getActivity()) + url3;
        if (mAMap == null) {
            mAMap = mMap.getMap();
        } else {
            mAMap = mMap.getMap();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //管理地图的所有UI元素
        mUiSettings = mAMap.getUiSettings();
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        // 定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(1);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.dingwei));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setMyLocationButtonEnabled(false); // 是否显示定位按钮
        // Zoom buttons are off; zoom changes come from gestures, marker taps and the location
        // button.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);//设置地图是否可以顺时针/逆时针（手动）翻转
        mUiSettings.setTiltGesturesEnabled(false); //设置地图是否允许扭曲（手动）
        Log.d("MapFindHouseFragment", "getActivity().getIntent()" + getActivity().getIntent().getIntExtra("flag", 0));
        // A nonzero flag in the host intent means a city was chosen; latitude and longitude must
        // then be decimal strings, since parseDouble throws on null or other text. Zoom 10 puts
        // the camera in the area band.
        if (getActivity().getIntent().getIntExtra("flag", 0) != 0) {
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("city_name"));
            mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble(getActivity().getIntent().getStringExtra("latitude")),
                            Double.parseDouble(getActivity().getIntent().getStringExtra("longitude"))),
                    10, 0, 0));
            mAMap.animateCamera(mUpdate);
            mTv1.setText(getActivity().getIntent().getStringExtra("city_name"));
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("latitude"));
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("longitude"));
        } else {
            // Null on a device with no cached fix (a fresh install or after boot).
            Log.d("MapFindHouseFragment", "mLocationClient.getLastKnownLocation():" +
                    mLocationClient.getLastKnownLocation());
            // Without a chosen city the view opens on fixed coordinates at zoom 10 and the label
            // names the default city, the same city_name that showArea posts when flag is 0.
            mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble("30.679943"), Double.parseDouble("104.079867")),
                    10, 0, 0));
            mAMap.animateCamera(mUpdate);
            mTv1.setText("成都市");
            // Only this path schedules message 88, which hides mTvMapWarn after 3000 ms; with a
            // chosen city the warning is left as the layout set it.
            myHandler.sendEmptyMessageDelayed(88, 3000);
        }
        /**
         * 添加marker前，先初始化AMap对象：aMap = mapView.getMap()。
         addMarker(MarkerOptions options)方法返回marker对象，可以更改标记的图标、位置、标题、子标题、透明度、生命周期等。
         */
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.d("MapFindHouseFragment", "mAMap.getCameraPosition().zoom:" + mAMap.getCameraPosition().zoom + "");
                // Clicks below 15 only move the camera; the resulting camera-finish then loads the
                // next marker level. At 15 or above the click opens the listing for the marker's
                // title; the current-position marker has none and opens nothing.
                if (mAMap.getCameraPosition().zoom < 13) {
                    // Example: a tap at zoom 11 builds a position on the marker at zoom 13, snaps
                    // the zoom to 13 first, then animates the pan. The finish lands in the region
                    // band and, since the last load was at 11, loads regions.
                    mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), 13, 0, 0));
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                    mAMap.animateCamera(mUpdate);
                } else if (mAMap.getCameraPosition().zoom >= 13 & mAMap.getCameraPosition().zoom < 15) {
                    // From 13 up to under 15 the same two steps target zoom 15, which is the
                    // premises band.
                    mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), 15, 0, 0));
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    mAMap.animateCamera(mUpdate);
                } else if (mAMap.getCameraPosition().zoom >= 15 & marker.getOptions().getTitle() != null) {
                    Log.d("getTitle", marker.getOptions().getTitle());
                    // Reached at zoom 15 or more for a marker with a title; every premises marker
                    // carries its name as title, which goes to the listing as the title extra.
                    Intent intent = new Intent(getActivity(), HouseResourceListActivity.class);
                    intent.putExtra("title", marker.getOptions().getTitle());
                    startActivity(intent);
                }
                // Returning false leaves the event unconsumed, so the map's own marker handling
                // still runs after this.
                return false;
            }
        });
        //点击屏幕或者移动地图合适会走后两个方法
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Fires repeatedly while the camera moves and only logs; all loading waits for
            // onCameraChangeFinish.
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.d("MapFindHouseFragment", "cameraPosition.zoom:" + cameraPosition.zoom);
                Log.d("MapFindHouseFragment", "mAMap.getProjection().getVisibleRegion().latLngBounds.northeast:" +
                        mAMap.getProjection().getVisibleRegion().latLngBounds.northeast);
            }

            // Reload rule per band: load when the zoom has entered this band or has not grown
            // since the last load, so zooming out or panning at the same zoom reloads. Example in
            // the region band with the last load at 13.5: a pan at 13.5 reloads for the new
            // bounds, zooming in to 14 keeps the markers, zooming out to 13.2 reloads.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (cameraPosition.zoom < 13) {
                    // The first area-band finish loads whatever mCurrentZoom holds, such as the
                    // one ending the zoom-10 camera move from onCreateView; flag then stays 1.
                    if (flag == 0) {
                        showArea(cameraPosition);
                        Log.d("MapFindHouseFragment", "showArea1");
                        flag = 1;
                    } else {
                        // Example with the last load at 10: a finish at 11 does nothing, a finish
                        // at 10 or 9 reloads, and coming back from 13.5 reloads because the old
                        // zoom was outside the band.
                        if (mCurrentZoom >= 13 | mCurrentZoom >= cameraPosition.zoom) {
                            Log.d("MapFindHouseFragment", "showArea");
                            showArea(cameraPosition);
                        }
                    }
                } else if (cameraPosition.zoom >= 13 & cameraPosition.zoom < 15) {
                    if (mCurrentZoom < 13 | mCurrentZoom >= 15 | mCurrentZoom >= cameraPosition.zoom) {
                        Log.d("MapFindHouseFragment", "showRegion");
                        // The visible bounds are sent as a box: the southwest corner gives the
                        // minimum longitude and latitude, the northeast corner the maximums.
                        showRegion(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,
                                cameraPosition);
                    }
                } else if (cameraPosition.zoom >= 15) {
                    Log.d("MapFindHouseFragment", "show cameraPosition.zoom >= 15");
                    // The premises band has no upper end, so zooming in beyond the last load keeps
                    // the current premises markers.
                    if (mCurrentZoom < 15 | mCurrentZoom >= cameraPosition.zoom) {
                        Log.d("MapFindHouseFragment", "showPlot");
                        showPlot(mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,
                                mAMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,
                                cameraPosition);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 地图上显示区域
     */
    private void showArea(final CameraPosition cameraPosition) {
        // Clearing removes every marker, the position icon included, which is why showLocationIcon
        // runs after it.
        if (mAMap != null) {
            mAMap.clear();
        }
        // Recorded before the request goes out, so the reload rule sees this zoom even if no
        // answer arrives.
        mCurrentZoom = cameraPosition.zoom;
        Log.d("MapFindHouseFragment", "" + cameraPosition.zoom);
        // With a chosen city, each area load also snaps the camera back to that city at zoom 10,
        // without animation, and resets the label.
        if (getActivity().getIntent().getIntExtra("flag", 0) != 0) {
            mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble(getActivity().getIntent().getStringExtra("latitude")),
                            Double.parseDouble(getActivity().getIntent().getStringExtra("longitude"))),
                    10, 0, 0));
            mAMap.moveCamera(mUpdate);
            mTv1.setText(getActivity().getIntent().getStringExtra("city_name"));
        }
        showLocationIcon();
        // The city sent is the default one when flag is 0 and the intent's city_name otherwise,
        // the same choice onCreateView made for the label.
        OkHttpUtils.post()
                .url(mUrl)
                .addParams("city_name", getActivity().getIntent().getIntExtra("flag", 0) == 0 ? "成都市" : getActivity().getIntent().getStringExtra("city_name"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The user may have left before the answer; there is no activity then. Likewise below.
                if (getView() == null) return;
                Log.d("MapFindHouseFragment", response);
                // The anonymous TypeToken subclass keeps the generic list type available to Gson
                // at runtime.
                Type listType = new TypeToken<List<AreaHouseBean.InfoBean.AreaBean>>() {
                }.getType();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives an empty string when code is missing, so any answer without
                    // code 200 leaves only the position icon. getJSONObject and getJSONArray throw
                    // JSONException when info or area is absent, and that is only logged.
                    if (jsonObject.optString("code").equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("info").getJSONArray("area");
                        // String.valueOf on the JSONArray yields its JSON text, which Gson decodes
                        // into the area list.
                        mAreaBeanList = gson.fromJson(String.valueOf(jsonArray), listType);
                        addAreaMarkersToMap(mAreaBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 地图上显示区域
     */
    private void showRegion(double minLongtitude, double maxLongtitude, double minLatitude, double maxLatitude, final CameraPosition cameraPosition) {
        // Same steps as showArea, but the request carries the visible box instead of a city and
        // the camera is not reset.
        if (mAMap != null) {
            mAMap.clear();
        }
        mCurrentZoom = cameraPosition.zoom;
        showLocationIcon();
        OkHttpUtils.post()
                .url(mUrl1)
                .addParams("minLongtitude", minLongtitude + "")
                .addParams("maxLongtitude", maxLongtitude + "")
                .addParams("minLatitude", minLatitude + "")
                .addParams("maxLatitude", maxLatitude + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getView() == null) return;
                        Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) return;
                        Log.d("MapFindHouseFragment", response);
                        Type listType = new TypeToken<List<RegionHouseBean.InfoBean.RegionBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Answers other than code 200 are dropped without a message; region
                            // markers come only from a 200 answer holding info.region.
                            if (jsonObject.optString("code").equals("200")) {
                                JSONArray jsonArray = jsonObject.getJSONObject("info").getJSONArray("region");
                                mRegionBeanList = gson.fromJson(String.valueOf(jsonArray), listType);
                                addRegionMarkersToMap(mRegionBeanList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 地图上显示单个小区
     */
    private void showPlot(double minLongtitude, double maxLongtitude, double minLatitude, double maxLatitude, final CameraPosition cameraPosition) {
        // Same flow for the premises level; info.premises becomes markers showing count, name and
        // average price.
        if (mAMap != null) {
            mAMap.clear();
        }
        mCurrentZoom = cameraPosition.zoom;
        showLocationIcon();
        OkHttpUtils.post()
                .url(mUrl2)
                .addParams("minLongtitude", minLongtitude + "")
                .addParams("maxLongtitude", maxLongtitude + "")
                .addParams("minLatitude", minLatitude + "")
                .addParams("maxLatitude", maxLatitude + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getView() == null) return;
                        Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) return;
                        Log.d("MapFindHouseFragment", response);
                        Type listType = new TypeToken<List<PlotHouseBean.InfoBean.PremisesBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("code").equals("200")) {
                                JSONArray jsonArray = jsonObject.getJSONObject("info").getJSONArray("premises");
                                mPremisesBeenList = gson.fromJson(String.valueOf(jsonArray), listType);
                                addPlotMarkersToMap(mPremisesBeenList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 地图上显示区域marker
     */
    private void addAreaMarkersToMap(List<AreaHouseBean.InfoBean.AreaBean> areas) {
        // Each entry gets its own inflated bubble converted to a bitmap, so every marker carries
        // its own label.
        for (int i = 0; i < areas.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.custom_info_window, null);
            SuperTextView superTextView = view.findViewById(R.id.st_1);
            Log.d("MapFindHouseFragment", areas.get(i).getArea_name());
            // The label is the area name over the count with the 套 suffix; the same count text
            // also becomes the marker snippet.
            superTextView.setText(areas.get(i).getArea_name() + "\n" + areas.get(i).getTotal() + "套");
            Bitmap bitmap = MapFindHouseFragment.convertViewToBitmap(view);
            Log.d("MapFindHouseFragment", "isDouble(areas.get(i).getArea_latitude()):" + isDouble(areas.get(i).getArea_latitude()) + areas.get(i).getArea_latitude());
            boolean latitudeIsDecimal = isDouble(areas.get(i).getArea_latitude());
            boolean longitudeIsDecimal = isDouble(areas.get(i).getArea_longitude());
            // Entries whose latitude or longitude fails isDouble are skipped without notice: 30.67
            // passes, while 30 or an empty string fails, since the pattern needs a decimal point
            // except for a bare 0.
            if (latitudeIsDecimal & longitudeIsDecimal) {
                drawMarkerOnMap(new LatLng(Double.parseDouble(areas.get(i).getArea_latitude()), Double.parseDouble(areas.get(i).getArea_longitude())), bitmap, areas.get(i).getArea_name(), areas.get(i).getTotal() + "套");
            }
        }
    }

    /**
     * 地图上显示区域marker
     */
    private void addRegionMarkersToMap(List<RegionHouseBean.InfoBean.RegionBean> regions) {
        // Same bubble layout, skip rule and title/snippet pairing as the area markers, using the
        // region fields.
        for (int i = 0; i < regions.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.custom_info_window, null);
            SuperTextView superTextView = view.findViewById(R.id.st_1);
            superTextView.setText(regions.get(i).getRegion_name() + "\n" + regions.get(i).getTotal() + "套");
            Bitmap bitmap = MapFindHouseFragment.convertViewToBitmap(view);
            boolean latitudeIsDecimal = isDouble(regions.get(i).getRegion_latitude());
            boolean longitudeIsDecimal = isDouble(regions.get(i).getRegion_longitude());
            if (latitudeIsDecimal & longitudeIsDecimal) {
                drawMarkerOnMap(new LatLng(Double.parseDouble(regions.get(i).getRegion_latitude()), Double.parseDouble(regions.get(i).getRegion_longitude())), bitmap, regions.get(i).getRegion_name(), regions.get(i).getTotal() + "套");
            }
        }
    }

    /**
     * 地图上显示单个小区
     */
    private void addPlotMarkersToMap(List<PlotHouseBean.InfoBean.PremisesBean> premises) {
        Log.d("MapFindHouseFragment", "premises.size():" + premises.size());
        for (int i = 0; i < premises.size(); i++) {
            // Premises use a three-line layout: count with 套, premises name, and average price
            // with 元.
            View view = View.inflate(getActivity(), R.layout.custom_plot_info, null);
            TextView tv_1 = view.findViewById(R.id.tv_1);
            TextView tv_2 = view.findViewById(R.id.tv_2);
            TextView tv_3 = view.findViewById(R.id.tv_3);
            tv_1.setText(premises.get(i).getTotal() + "套");
            tv_2.setText(premises.get(i).getPremises_name());
            tv_3.setText(premises.get(i).getPremises_avgprice() + "元");
            Bitmap bitmap = MapFindHouseFragment.convertViewToBitmap(view);
            // premises_y is taken as latitude and premises_x as longitude, matching the LatLng
            // argument order below.
            boolean latitudeIsDecimal = isDouble(premises.get(i).getPremises_y());
            boolean longitudeIsDecimal = isDouble(premises.get(i).getPremises_x());
            if (latitudeIsDecimal & longitudeIsDecimal) {
                // The premises name becomes the marker title, which the click listener hands to
                // the listing at zoom 15 and above.
                drawMarkerOnMap(new LatLng(Double.parseDouble(premises.get(i).getPremises_y()), Double.parseDouble(premises.get(i).getPremises_x())), bitmap, premises.get(i).getPremises_name(), premises.get(i).getTotal() + "套");
            }
        }
    }

    /**
     * 显示当前位置图标
     */
    private void showLocationIcon() {
        // The icon bitmap is decoded from the raw resource on every marker reload, and the stream
        // is closed as soon as it is decoded.
        InputStream is = getResources().openRawResource(R.mipmap.dangqianweizhi);//得到资源
        Bitmap bitmap = BitmapFactory.decodeStream(is);//得到图片
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The icon sits at the last known position of the location client, and is left out while
        // there is none; mLatitude and mLongitude are not used here.
        AMapLocation location = mLocationClient.getLastKnownLocation();
        if (location != null) {
            // Anchor 0.5, 1 puts the bottom centre of the icon on the position, the same anchor
            // the data markers use.
            mAMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view and the location client made in onCreateView end with the view, before
        // unbind sets mMap to null.
        mMap.onDestroy();
        mLocationClient.stopLocation();
        unbinder.unbind();
        Log.d("MapFindHouseFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MapFindHouseFragment", "onDestroy");
    }

    /**
     * Only flag exactly 1 moves the camera here, while onCreateView acts on any nonzero flag; with
     * flag 1, every resume animates back to the intent city at zoom 10 and resets the label.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("MapFindHouseFragment", "onResume");
        mMap.onResume();
        if (getActivity().getIntent().getIntExtra("flag", 0) == 1) {
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("city_name"));
            mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble(getActivity().getIntent().getStringExtra("latitude")),
                            Double.parseDouble(getActivity().getIntent().getStringExtra("longitude"))),
                    10, 0, 0));
            mAMap.animateCamera(mUpdate);
            mTv1.setText(getActivity().getIntent().getStringExtra("city_name"));
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("latitude"));
            Log.d("MapFindHouseFragment", getActivity().getIntent().getStringExtra("longitude"));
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
        // mMap is null once unbind has run, so map state is saved only while the view is still
        // bound.
        if (mMap != null)
            mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        mLatitude = aMapLocation.getLatitude();
        mLongitude = aMapLocation.getLongitude();
        mCity = aMapLocation.getCity();
        Log.d("MapFindHouseFragment", "aMapLocation.getErrorCode():" + aMapLocation.getErrorCode());
        Log.d("MapFindHouseFragment", aMapLocation.getCity());
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes the size its content asks for, lays it out
     * at that size from the origin, then returns the view's drawing cache as the bitmap. The view
     * is never attached to a window; measure and layout give it the size the cache is drawn at.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Returns the added marker, or null when there is no map or point; callers here ignore the
     * result. The title stored in MarkerOptions is what the click listener reads back.
     */
    private Marker drawMarkerOnMap(LatLng point, Bitmap markerIcon, String title, String snippet) {
        if (mAMap != null && point != null) {
            return mAMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).position(point).title(title).
                    snippet(snippet).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
        } else {
            return null;
        }
    }

    /**
     * 正则判断是double类型
     */
    public static boolean isDouble(String value) {
        // Accepts an optional minus, then one of: digits starting 1-9 with a point and optional
        // fraction (12. or 12.5), 0 and a point with some nonzero digit (0.05), a point-zero form
        // (.0 or 0.000), or a bare 0. Other integers such as 30, exponents and surrounding spaces
        // fail. The ^ and $ anchors make find() a whole-string match.
        String regex = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(value).find();
    }

    @OnClick({R.id.iv_1, R.id.ll_1, R.id.iv_2, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                // The popup content is inflated before handleCondition so the request can fill its
                // grids; they stay empty until the filter answer arrives, which may be after the
                // popup is shown.
                View popContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_main, null);
                handleCondition(popContentView);
                // Full height on the left edge of mRl1, offset 27 down; touching outside dismisses
                // it, and the built window is kept in mCustomPopWindow for the result button.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(popContentView)
                        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setFocusable(true)//是否获取焦点
                        .setOutsideTouchable(true) //是否PopupWindow 以外触摸dissmiss
                        .setAnimationStyle(R.style.AnimationLeftFade)
                        .create()
                        .showAtLocation(mRl1, Gravity.LEFT, 0, 27);
                break;
            case R.id.ll_1://选择城市
                Intent intent = new Intent(getActivity(), CityPickActivity.class);
                // Current city and coordinates, when there is a fix, go to the city picker as strings.
                AMapLocation current = mLocationClient.getLastKnownLocation();
                if (current != null) {
                    intent.putExtra("cur_city", current.getCity());
                    intent.putExtra("cur_longitude", current.getLongitude() + "");
                    intent.putExtra("cur_latitude", current.getLatitude() + "");
                }
                startActivity(intent);
                break;
            case R.id.iv_2://搜索
                startActivity(new Intent(getActivity(), SearchHistoryActivity.class));
                break;
            case R.id.iv_location:
                // Zoom 15 enters the premises band, so the camera-finish after this animation
                // loads premises around the current position. Without a fix nothing moves.
                AMapLocation fix = mLocationClient.getLastKnownLocation();
                if (fix != null) {
                    mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(fix.getLatitude(), fix.getLongitude()),
                            15, 0, 0));
                    mAMap.animateCamera(mUpdate);
                }
                break;
        }
    }

    /**
     * 筛选跟多中的条件
     */
    private void handleCondition(View view) {
        // rl_1 to rl_7 here are ids inside the popup layout, not the fragment's bound mRl1.
        RecyclerView grid1 = view.findViewById(R.id.rl_1);
        RecyclerView grid2 = view.findViewById(R.id.rl_2);
        RecyclerView grid3 = view.findViewById(R.id.rl_3);
        RecyclerView grid4 = view.findViewById(R.id.rl_4);
        RecyclerView grid5 = view.findViewById(R.id.rl_5);
        RecyclerView grid6 = view.findViewById(R.id.rl_6);
        RecyclerView grid7 = view.findViewById(R.id.rl_7);
        SuperTextView st_1 = view.findViewById(R.id.st_1);
        SuperTextView st_2 = view.findViewById(R.id.st_2);
        // Three columns per grid.
        grid1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid3.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid4.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid5.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid6.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid7.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // getParamsList is posted with no parameters; one answer fills all seven groups at once.
        OkHttpUtils.post()
                .url(mUrl3)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getView() == null) return;
                        Toast.makeText(getActivity(), "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) return;
                        // Seven element types, one per filter group, each decoded into its own
                        // LinkedList.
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
                            if (jsonObject.optString("code").equals("200")) {
                                // If any of the seven keys is missing, JSONException is thrown
                                // before any adapter is set; it is logged and the grids stay
                                // empty.
                                JSONObject info = jsonObject.getJSONObject("info");
                                JSONArray propertyPrice = info.getJSONArray("property_price");
                                JSONArray propertyFangxing = info.getJSONArray("property_fangxing");
                                JSONArray propertyChaoxiang = info.getJSONArray("property_chaoxiang");
                                JSONArray propertyMianji = info.getJSONArray("property_mianji");
                                JSONArray propertyLouling = info.getJSONArray("property_louling");
                                JSONArray propertyZhuangxiu = info.getJSONArray("property_zhuangxiu");
                                JSONArray propertyBiaoqian = info.getJSONArray("property_biaoqian");
                                // Item order follows the server arrays, and that order fixes what
                                // each index in the selection flags means.
                                mPropertyPriceBean = gson.fromJson(propertyPrice.toString(), priceListType);
                                mPropertyFangxingBean = gson.fromJson(propertyFangxing.toString(), fangxingListType);
                                mChaoxiangBean = gson.fromJson(propertyChaoxiang.toString(), chaoxiangListType);
                                mMianjiBean = gson.fromJson(propertyMianji.toString(), mianjiListType);
                                mLoulingBean = gson.fromJson(propertyLouling.toString(), loulingListType);
                                mZhuangxiuBean = gson.fromJson(propertyZhuangxiu.toString(), zhuangxiuListType);
                                mBiaoqianBean = gson.fromJson(propertyBiaoqian.toString(), biaoqianListType);
                                // Grid order differs from JSON order: grids 1 to 5 show the
                                // chaoxiang, mianji, louling, zhuangxiu and biaoqian lists, grid 6
                                // the price list and grid 7 fangxing. Each adapter gets myHandler,
                                // through which the mMoreNList flags are set.
                                mMore1Adapter = new More1Adapter(mChaoxiangBean, myHandler);
                                grid1.setAdapter(mMore1Adapter);
                                mMore2Adapter = new More2Adapter(mMianjiBean, myHandler);
                                grid2.setAdapter(mMore2Adapter);
                                mMore3Adapter = new More3Adapter(mLoulingBean, myHandler);
                                grid3.setAdapter(mMore3Adapter);
                                mMore4Adapter = new More4Adapter(mZhuangxiuBean, myHandler);
                                grid4.setAdapter(mMore4Adapter);
                                mMore5Adapter = new More5Adapter(mBiaoqianBean, myHandler);
                                grid5.setAdapter(mMore5Adapter);
                                mMore6Adapter = new More6Adapter(mPropertyPriceBean, myHandler);
                                grid6.setAdapter(mMore6Adapter);
                                mMore7Adapter = new More7Adapter(mPropertyFangxingBean, myHandler);
                                grid7.setAdapter(mMore7Adapter);
                                // Listeners are attached only after all seven adapters exist.
                                setMoreOnItemClick();
                                // Replaces each grid's adapter with a new one over the same loaded
                                // lists, in the same grid order, then reattaches the listeners.
                                st_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mMore1Adapter = new More1Adapter(mChaoxiangBean, myHandler);
                                        grid1.setAdapter(mMore1Adapter);
                                        mMore2Adapter = new More2Adapter(mMianjiBean, myHandler);
                                        grid2.setAdapter(mMore2Adapter);
                                        mMore3Adapter = new More3Adapter(mLoulingBean, myHandler);
                                        grid3.setAdapter(mMore3Adapter);
                                        mMore4Adapter = new More4Adapter(mZhuangxiuBean, myHandler);
                                        grid4.setAdapter(mMore4Adapter);
                                        mMore5Adapter = new More5Adapter(mBiaoqianBean, myHandler);
                                        grid5.setAdapter(mMore5Adapter);
                                        mMore6Adapter = new More6Adapter(mPropertyPriceBean, myHandler);
                                        grid6.setAdapter(mMore6Adapter);
                                        mMore7Adapter = new More7Adapter(mPropertyFangxingBean, myHandler);
                                        grid7.setAdapter(mMore7Adapter);
                                        setMoreOnItemClick();
                                    }
                                });
                                st_2.setOnClickListener(new View.OnClickListener() {//查看结果
                                    @Override
                                    public void onClick(View v) {
                                        // Each press starts from empty builders, so ids from
                                        // earlier presses are never carried over.
                                        mMore1String = new StringBuilder();
                                        mMore2String = new StringBuilder();
                                        mMore3String = new StringBuilder();
                                        mMore4String = new StringBuilder();
                                        mMore5String = new StringBuilder();
                                        mMore6String = new StringBuilder();
                                        mMore7String = new StringBuilder();
                                        // Flag i picks item i of the paired bean list, so a flag
                                        // list must be no longer than its bean list. Example:
                                        // mMore1List [true, false, true] with chaoxiang ids 3, 5,
                                        // 8 gives 3,8, in mMore1String.
                                        for (int i = 0; i < mMore1List.size(); i++) {
                                            if (mMore1List.get(i)) {
                                                mMore1String.append(mChaoxiangBean.get(i).getProperty_id() + ",");
                                            }
                                        }
                                        // The same pairing runs for the other six groups: list 2
                                        // with mianji, 3 louling, 4 zhuangxiu, 5 biaoqian, 6 price
                                        // and 7 fangxing.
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
                                        for (int i = 0; i < mMore6List.size(); i++) {
                                            if (mMore6List.get(i)) {
                                                mMore6String.append(mPropertyPriceBean.get(i).getProperty_id() + ",");
                                            }
                                        }
                                        for (int i = 0; i < mMore7List.size(); i++) {
                                            if (mMore7List.get(i)) {
                                                mMore7String.append(mPropertyFangxingBean.get(i).getProperty_id() + ",");
                                            }
                                        }
                                        // The listing intent carries seven more_N extras; a group
                                        // with nothing selected sends an empty string.
                                        Intent intent = new Intent(getActivity(), HouseResourceListActivity.class);
                                        // Groups 1 to 5 are sent with the trailing comma kept, for
                                        // example 3,8,.
                                        intent.putExtra("more_1", mMore1String.toString());
                                        intent.putExtra("more_2", mMore2String.toString());
                                        intent.putExtra("more_3", mMore3String.toString());
                                        intent.putExtra("more_4", mMore4String.toString());
                                        intent.putExtra("more_5", mMore5String.toString());
                                        // Groups 6 and 7 drop the final comma when there is one:
                                        // 4,9, becomes 4,9, and an empty builder is sent as an
                                        // empty string.
                                        intent.putExtra("more_6", mMore6String.length() == 0 ? mMore6String.toString() : mMore6String.substring(0, mMore6String.length() - 1));
                                        intent.putExtra("more_7", mMore7String.length() == 0 ? mMore7String.toString() : mMore7String.substring(0, mMore7String.length() - 1));
                                        // flag 2 goes along with the seven groups, while the
                                        // marker path sends only the title extra.
                                        intent.putExtra("flag", 2);
                                        startActivity(intent);
                                        // Dismisses the popup held in mCustomPopWindow, the one
                                        // opened most recently.
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                            } else {
                                // Any code other than 200 shows the server's data field as a
                                // toast.
                                Toast.makeText(getActivity(), jsonObject.optString("data"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 筛选跟多条件的点击事件
     */
    private void setMoreOnItemClick() {
        // Dereferences all seven adapter fields, so it must run only after they are assigned, as
        // both callers in handleCondition do.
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
     * 背景透明度
     */
    public void backgroundAlpaha(Activity context, float bgAlpha) {
        // Sets the whole window's alpha, where 1 is opaque and 0 transparent, and adds
        // FLAG_DIM_BEHIND; neither change shows until setAttributes applies the modified
        // parameters.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
