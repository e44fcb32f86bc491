/*
 * Hosts the app's four-page home screen and a server-driven update check. onCreate builds the
 * dialogs and tab titles, binds the views, calls getVersionInfo and initTab, and shows the
 * statement dialog when the stored "statement" value is 1. initTab pairs a tab bar with a pager so
 * that selecting either one moves the other. The update path runs getVersionInfo, checkVersion,
 * showVersionDialog, checkWiFi and then loadNewVersionProgress. In that last step a worker thread
 * downloads the APK, compares its signatures with the installed package through
 * isSignedLikeThisApp, and only then hands the file to the installer.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.TabEntity;
import com.ixdabex.guazidirectbuy.fragment.AboutFragment;
import com.ixdabex.guazidirectbuy.fragment.HousingSaleFragment;
import com.ixdabex.guazidirectbuy.fragment.MapFindHouse1Fragment;
import com.ixdabex.guazidirectbuy.fragment.MoneyFindHouseFragment;
import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.ixdabex.guazidirectbuy.utils.MyDialog;
import com.ixdabex.guazidirectbuy.utils.NetworkHelper;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.ixdabex.guazidirectbuy.utils.ToastUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;
import com.ixdabex.guazidirectbuy.utils.VersionDownloadUtils;
import com.ixdabex.guazidirectbuy.view.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AutoPermissionsActivity {

    @BindView(R.id.tab_main)
    CommonTabLayout mTabMain;
    @BindView(R.id.vp_main)
    NoScrollViewPager mVpMain;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts empty and is filled in onCreate from string resources; initTab builds one tab per
     * entry, so this must be set before initTab runs.
     */
    private String[] mTitles = new String[]{};
    /**
     * Indexed in the same order as mTitles and mFragments; initTab reads index i for every title,
     * so this array and mIconSelectIds need at least as many entries as mTitles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.map_un_choosed, R.mipmap.buy_un_choosed,
            R.mipmap.sale_un_choosed, R.mipmap.about_un_choosed};

    private int[] mIconSelectIds = {
            R.mipmap.map_choosed, R.mipmap.buy_choosed,
            R.mipmap.sale_choosed, R.mipmap.adbout_choosed};
    /**
     * Filled by initTab; MyPagerAdapter takes both its page count and its pages from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MapFindHouse1Fragment mMapFindHouseFragment = new MapFindHouse1Fragment();

    private MoneyFindHouseFragment mBuyHouseFragment = new MoneyFindHouseFragment();
    private HousingSaleFragment mSaleHouseFragment = new HousingSaleFragment();
    private HousingSaleFragment housingSaleFragment = new HousingSaleFragment();

    private AboutFragment mAboutFragment = new AboutFragment();
    /**
     * Set by onNewIntent to 1 or 2 to record which page the latest intent asked for.
     */
    private int mFlag = -1;


    private MyDialog myVersionDialog;
    private MyDialog myCheckDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each dialog is built once here and reused; every show method inflates a fresh layout
        // into it.
        myVersionDialog = new MyDialog(MainActivity.this, R.style.dialog);
        myCheckDialog = new MyDialog(MainActivity.this, R.style.dialog);
        statementDialog = new MyDialog(MainActivity.this, R.style.dialog);


        // Read from resources before initTab, which sizes the tab list by this array.
        mTitles = new String[]{getResources().getString(R.string.map_finding_room),
                getResources().getString(R.string.free_room_search), getResources().getString(R.string.housing_sale),
                getResources().getString(R.string.about_hu_dou)};


        // With ADJUST_PAN the window pans to keep a focused input visible above the keyboard
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        // Must run after setContentView so the @BindView fields resolve; initTab uses them right
        // after.
        ButterKnife.bind(this);
        // The stored "area" string defaults to empty and is the same prefix getVersionInfo puts in
        // front of its query.
        MyApplication.getVersion((String) SPUtils.get(MainActivity.this, "area", ""));
        getVersionInfo();
        initTab();

        // A default of 0 means the dialog appears only after something stores 1, and pressing its
        // button stores 0 again.
        int state = (int) SPUtils.get(MainActivity.this, "statement", 0);
        if (state == 1) {
            showStatementDialog();
        }

    }

    private void initTab() {
        // Emptying the list first matters because add(index, ...) with an index past the current
        // size throws, so the adds at 0 to 3 need an empty list to start from.
        mFragments.clear();/**清空*/

        /*Fragment添加*/
        mFragments.add(0, mMapFindHouseFragment);
        mFragments.add(1, mBuyHouseFragment);
        mFragments.add(2, housingSaleFragment);
        mFragments.add(3, mAboutFragment);


        for (int i = 0; i < mTitles.length; i++) {
            // Each tab pairs the selected and unselected icon at the same index as its title.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]) {});
        }

        mVpMain.setNoScroll(true);
        mVpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabMain.setTabData(mTabEntities);

        mTabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; onPageSelected below moves the tab bar back, keeping
                // the two on the same index.
                mVpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpMain.setCurrentItem(0);
    }

    /**
     * Serves pages and titles by position, reading mFragments and mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to exitBy2Click instead of the superclass handler, and the method returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Static, so the flag is shared by every instance of this activity; the timer in exitBy2Click
     * clears it.
     */
    private static Boolean isExit = false;

    /**
     * The first back press arms the flag and shows a toast, and a second press while it is armed
     * finishes and ends the process. For example, presses at 0 s and 1.5 s exit, while a second
     * press at 2.5 s finds the flag already cleared and only shows the toast again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            Timer timer = new Timer();
            // The TimerTask runs on the Timer's own thread and clears the flag 2000 ms after the
            // first press.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            finish();
            // Ends the whole process after finishing the activity, so no other activity on the
            // back stack is shown.
            System.exit(0);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 记得 把新的intent赋值给getIntent，不然获取不到
        setIntent(intent);
        Log.d("MainActivity", "getIntent().getIntExtr" + getIntent().getIntExtra("flag", 0));
        // A flag of 1 selects page 0 and a flag of 2 selects page 1; a missing flag reads as 0 and
        // leaves the page unchanged.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            mFlag = 1;
            mVpMain.setCurrentItem(0);
            intent.putExtra("flag", 1);
            getIntent().putExtras(intent);
            return;
        }
        if (getIntent().getIntExtra("flag", 0) == 2) {
            mFlag = 2;
            mVpMain.setCurrentItem(1);
            intent.putExtra("flag", 2);
            getIntent().putExtras(intent);
            return;
        }

    }


    /**
     * 获取服务器版本信息
     */
    private void getVersionInfo() {
        // The URL is the stored "area" prefix followed by the version query, so an empty prefix
        // leaves only the query string.
        OkHttpUtils
                .post()
                .url(SPUtils.get(this, "area", "") + "g=App&m=About&a=version")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.d("MainActivity", "onError: 访问超时");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.optString("code");//返回码
                            // Only code "200" continues. A missing "info" object makes jsonObject
                            // null, and the NullPointerException that follows is caught below.
                            if (code.equals("200")) {
                                JSONObject jsonObject = json.optJSONObject("info");
                                String info = jsonObject.optString("version_code");
                                String url = jsonObject.optString("version_down");
                                // version_code is itself a JSON string, which checkVersion parses
                                // a second time.
                                checkVersion(info, url);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 对比版本号
     */

    public void checkVersion(String info, String url) {
        try {
            JSONObject json = new JSONObject(info);
            if (Utils.getVersionCode(MainActivity.this) < json.optInt("version_no")) {

                showVersionDialog(url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private MyDialog statementDialog;

    /**
     * 声明弹窗
     */

    private void showStatementDialog() {
        // Not cancelable, so only btn_know closes the dialog; it stores "statement" as 0, so
        // onCreate skips the dialog on later launches.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_show_statement, null);
        statementDialog.setCancelable(false);
        statementDialog.setLayout(view).show();
        statementDialog.optimizationDialog(225, 270);
        TextView tvStatementContent = view.findViewById(R.id.tv_statement_content);
        Utils.setColorText(MainActivity.this, tvStatementContent, R.color.color4, 35, 40);
        Button btnKnow = view.findViewById(R.id.btn_know);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(MainActivity.this, "statement", 0);
                statementDialog.dismiss();

            }
        });
    }

    /**
     * 版本弹窗
     */

    private void showVersionDialog(final String url) {
        // Not cancelable, so the user must choose: cancel ends the process, and OK goes on to
        // checkWiFi.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_version_new, null);
        myVersionDialog.setCancelable(false);
        myVersionDialog.setLayout(view).show();
        myVersionDialog.optimizationDialog(260, 160);
        Button btn_version_cancel = view.findViewById(R.id.btn_version_cancel);
        Button btn_version_ok = view.findViewById(R.id.btn_version_ok);

        btn_version_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myVersionDialog.dismiss();
                System.exit(0);
            }
        });
        btn_version_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkWiFi(url);
                myVersionDialog.dismiss();
            }
        });
    }


    /**
     * 判断是否是wifi
     */

    private void checkWiFi(final String url) {
        // Wi-Fi downloads at once. No connection only shows a toast. Any other type asks
        // first, and declining ends the process.
        if (NetworkHelper.getNetWorkType(this) == NetworkHelper.NETWORK_WIFI) {
            loadNewVersionProgress(url);
        } else if (NetworkHelper.getNetWorkType(this) == NetworkHelper.NETWORK_NONE) {
            ToastUtil.getToast(MainActivity.this, "没有网络连接");
        } else {
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_check_wifi, null);
            myCheckDialog.setLayout(view).show();
            myCheckDialog.optimizationDialog(260, 200);
            view.findViewById(R.id.btn_check_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadNewVersionProgress(url);
                    myCheckDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_check_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myCheckDialog.dismiss();
                    System.exit(0);
                }
            });
        }
    }

    /**
     * 下载并安装新版本
     */
    private void loadNewVersionProgress(final String url) {
        // Non-cancelable and horizontal; the same dialog is passed to the downloader, which
        // receives it along with the URL.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        // The download, check and install run on this worker thread, off the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = VersionDownloadUtils.getFileFromServer(url, pd);
                    sleep(3000);
                    // A null, unparsable or differently signed file throws into the catch, so
                    // installApk runs only for a file that passes the check.
                    if (!isSignedLikeThisApp(file)) {
                        throw new IllegalStateException("apk signature mismatch");
                    }
                    VersionDownloadUtils.installApk(MainActivity.this, file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    Log.d("MainActivity", "run: e=======>" + e.getMessage());
                    // The toast is shown on the main thread, so this worker ends.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getToast(MainActivity.this, "下载新版本失败");
                        }
                    });
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns false for a null file, an archive the package manager can't read, a different
     * package name, or missing signatures. Otherwise it compares the installed and archive
     * signature arrays with Arrays.equals, which needs the same length and element-wise equality
     * in order; one matching certificate on each side gives true.
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
