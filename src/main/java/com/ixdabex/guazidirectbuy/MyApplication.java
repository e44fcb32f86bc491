/*
 * Sets up the app process. On creation it stores itself in static fields, opens a private
 * preferences file, sets up screen scaling and third-party login, then writes a default city,
 * coordinates and server base address and starts continuous location. The inner listener handles
 * each location result. It saves the city and coordinates, picks a base address by city name,
 * resets a payment flag and configures an update check against that address. getVersion points the
 * update library's global config at the chosen base address and parses its JSON reply into an
 * Update. State is shared through preferences (SPUtils and mEditor) and the static context.
 */
package com.ixdabex.guazidirectbuy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.mob.MobSDK;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

/**
 * Android creates this class once per process and calls onCreate before any activity starts.
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns it from then on.
     */
    public static MyApplication sInstance;

    /** AppKey */
    protected String getAppKey() {

        return null;
    }

    /** AppSecret */
    protected String getAppSecret() {

        return null;
    }

    /**
     * Returns sInstance, constructing one lazily only if onCreate has not assigned it yet.
     */
    public static MyApplication getInstance() {
        if (sInstance == null) {
            sInstance = new MyApplication();
        }
        return sInstance;
    }

    /**
     * Private preferences opened in onCreate; the listener writes has_pay through mEditor and
     * commits it on each result.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private static MyApplication instance;

    public static void setInstance(MyApplication instance) {
        MyApplication.instance = instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        setInstance(this);
        sInstance=this;

        // The editor is created once here and reused by every listener callback.
        mSharedPreferences = getSharedPreferences("pay_success", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        AutoLayoutConifg.getInstance().useDeviceSize();
        //第三方登录参数..
        MobSDK.init(this, getAppKey(), getAppSecret());
        // Must be set before init, because init and the listener write preferences through this
        // static context.
        mContext = getApplicationContext();
        init();
    }


    /**
     * 定位monitor
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();

    /**
     * 定位参数
     */
    public AMapLocationClientOption mLocationOption = null;

    private String url;
    private String url1 = "http://updates.service.example/public/api/Version/upgrade/version/";
    private static Context mContext;
    private static OkHttpClient sOkHttpClient;

    /**
     * Built on the first call with 20-second timeouts and request logging, then the same client is
     * returned.
     */
    public static OkHttpClient getSOkHttpClient() {
        if (null == sOkHttpClient) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LoggerInterceptor("TAG"))
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Overwritten with the description text each time the parser reads an "info" object.
     */
    private static String mUpdateContent = "";



    /**
     * Replaces the global OkHttpUtils client with one using 10-second timeouts, then sets the
     * check URL, parser and callbacks. The base address already ends in "?", so "BASE?" becomes
     * "BASE?g=App&m=About&a=version".
     */
    public static void getVersion(final String url) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
        UpdateConfig.getConfig()
                .url(url +
                        "g=App&m=About&a=version")
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String response) {
                        Log.d("MyApplication",response);
                        JSONObject jsonobject = null;
                        Update update = null;
                        try {
                            jsonobject = new JSONObject(response);
                            update = new Update(response);
                            Log.d("MyApplication","233223"+jsonobject.optString("info"));

                            // A missing "info" makes optString return "", which skips this block.
                            // For example,
                            // {"info":{"version_code":"12","version_force_update":"1"}} yields
                            // version code 12 and forced true. Any force value other than "1"
                            // gives false.
                            if(!jsonobject.optString("info").equals("")){
                                JSONObject json=jsonobject.getJSONObject("info");
                                update.setUpdateUrl(json.optString("version_down"));
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // or empty code, and only JSONException is caught here.
                                update.setVersionCode(Integer.parseInt(json.optString("version_code")));
                                update.setVersionName(json.optString("version_no"));
                                mUpdateContent = json.optString("version_update_desc");
                                update.setForced(json.optString("version_force_update").equals("1"));
                                update.setUpdateTime(System.currentTimeMillis());
                                update.setUpdateContent(json.optString("version_update_desc"));

                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                        Log.d("MyApplication","update:"+update);
                        return update;
                    }
                 })
                .checkCB(new UpdateCheckCB() {
                    @Override
                    public void onCheckError(int code, String message) {
                        Log.d("MyApplication", "更新失败：code:" + code + ",errorMsg:" + message);
                    }

                    @Override
                    public void onUserCancel() {
                        Log.d("MyApplication", "用户取消更新");
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                        Log.d("MyApplication", "用户忽略此版本更新");
                    }

                    @Override
                    public void hasUpdate(Update update) {
                        Log.d("MyApplication", "检查到有更新");
                    }

                    @Override
                    public void noUpdate() {
                        Log.d("MyApplication","无更新");
                    }
                })
                .downloadCB(new UpdateDownloadCB() {
                    @Override
                    public void onUpdateStart() {
                        Log.d("MyApplication", "下载开始");
                    }

                    @Override
                    public void onUpdateProgress(long current, long total) {
                    }

                    @Override
                    public void onUpdateComplete(File file) {
                        Log.d("MyApplication", "下载完成");
                    }

                    @Override
                    public void onUpdateError(int code, String errorMsg) {
                        Log.d("MyApplication", "下载失败：code:" + code + ",errorMsg:" + errorMsg);

                    }
                });


    }







    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * These three fields stay null or 0 until a successful fix. Preferences, by contrast, already
     * hold the defaults from init.
     */
    public String mCity;

    public double mLatitude;

    public double mLongitude;

    /**
     * 初期化
     */
    public void init(){

        // Rewritten on every start so readers get a city, coordinates and base address before any
        // fix. Coordinates are passed as strings here but as doubles from the listener.
        SPUtils.put(mContext, "mCity", "昆山市");
        SPUtils.put(mContext, "mLatitude", "31.38");
        SPUtils.put(mContext, "mLongitude", "120.98");
        SPUtils.put(mContext, "area", "https://first-city.service.example/index.php?");


        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // Continuous high-accuracy mode with addresses included. Mock positions are refused and
        // the cache is off, so each result comes from a fresh fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false); //关闭单次定位
        mLocationOption.setOnceLocationLatest(true); //返回最近精度的定位结果
        mLocationOption.setNeedAddress(true); //返回地址信息
        mLocationOption.setMockEnable(false);
        // 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        // Results are delivered to mLocationListener. Location is stopped only after the first
        // successful fix.
        mLocationClient.startLocation();

    }

    /**
     * 地图定位回调
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if(location != null){
                // An error code of 0 marks a usable fix.
                if (location.getErrorCode() == 0) {
                    SPUtils.put(mContext, "mCity", location.getCity());
                    SPUtils.put(mContext, "mLatitude", location.getLatitude());
                    SPUtils.put(mContext, "mLongitude", location.getLongitude());

                    mCity = location.getCity();
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();

                    // Only an exact match of the returned city name selects the second base
                    // address. Any other city gets the same default address that init wrote.
                    if(location.getCity().equals("成都市")){
                        SPUtils.put(mContext, "area", "https://second-city.service.example/index.php?");
                        mEditor.putInt("has_pay", 0);
                        getVersion("https://second-city.service.example/index.php?");
                    }else{
                        SPUtils.put(mContext, "area", "https://first-city.service.example/index.php?");
                        mEditor.putInt("has_pay", 0);
                        getVersion("https://first-city.service.example/index.php?");
                    }
                    // commit writes synchronously, so has_pay is on disk before location stops.
                    mEditor.commit();
                    //停止定位后，本地定位服务并不会被销毁
                    mLocationClient.stopLocation();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                    // On a failed fix, the same default address and flag reset are applied, but
                    // location keeps running.
                    SPUtils.put(mContext, "area", "https://first-city.service.example/index.php?");
                    mEditor.putInt("has_pay", 0);
                    mEditor.commit();
                    getVersion("https://first-city.service.example/index.php?");
                }

            }else{

                // A null result is handled exactly like a failed fix.
                SPUtils.put(mContext, "area", "https://first-city.service.example/index.php?");
                mEditor.putInt("has_pay", 0);
                mEditor.commit();
                getVersion("https://first-city.service.example/index.php?");
            }

        }

    }



}
