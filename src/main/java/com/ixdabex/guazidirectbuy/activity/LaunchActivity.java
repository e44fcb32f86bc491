/*
 * Gets the location permissions on the launch screen before moving on. onCreate and onRestart both
 * call goLocationPer. It goes straight to goActivity below Android M or when every permission in
 * Constants.PERMISSIONS_LOCATION is granted; otherwise it asks for the whole set with request code
 * 2. onRequestPermissionsResult either re-runs that check or, for a denial that will not be asked
 * again, offers the app's settings page. goActivity opens the guide screen on the first launch and
 * the splash screen afterwards, then finishes this activity.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.ixdabex.guazidirectbuy.utils.AutoPermissionsActivity;
import com.ixdabex.guazidirectbuy.utils.Constants;
import com.ixdabex.guazidirectbuy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends AutoPermissionsActivity {

    private Intent mIntent;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private boolean isFirstLaunch;
    private String TAG = "LaunchActivity";
    private AlertDialog dialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断用户有没有给予app权限 首先是手机的定位位置权限
        goLocationPer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the settings page the dialog opened: check the permissions again.
        goLocationPer();
    }
    private void goActivity() {
        // The flag lives in the "first_launch" preferences file and defaults to true, so a fresh
        // install takes the guide branch.
        mSharedPreferences = getSharedPreferences("first_launch", MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        isFirstLaunch = mSharedPreferences.getBoolean("first_launch", true);
        if (isFirstLaunch) {//第一次进入app
            mIntent = new Intent(this, GuideActivity.class);
            mEditor.putBoolean("first_launch", false);
            // commit writes synchronously, so the flag is stored before the next screen starts.
            mEditor.commit();
        } else {//第二次进入app
            mIntent = new Intent(LaunchActivity.this, SplashActivity.class);
        }
        startActivity(mIntent);
        // Finishing removes the launch screen from the back stack, so back from the next screen
        // does not return here.
        finish();
    }

    /**
     * 申请定位权限
     */
    private void goLocationPer() {
        //6.0以下默认已经获得权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            goActivity();
            return;
        }
        //保存缺的的权限
        List<String> missingPermissions = new ArrayList<>();
        //循环判断需要的权限是否已通过
        for (int i = 0; i < Constants.PERMISSIONS_LOCATION.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, Constants.PERMISSIONS_LOCATION[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Constants.PERMISSIONS_LOCATION[i]);
            }
        }
        if (missingPermissions.size() > 0) {
            //activity：调起系统权限弹窗，申请权限
            ActivityCompat.requestPermissions(this, Constants.PERMISSIONS_LOCATION, 2);
        } else {
            //权限都已授予，进入下一个页面
            goActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否已经赋予权限
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2) {
                    //重新检查定位权限
                    goLocationPer();
                    // goLocationPer checks every permission, so one pass is enough: a second one
                    // would open the next screen twice.
                    return;
                }
            } else {
                //判断是否勾选禁止后不再询问
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(LaunchActivity.this, permissions[i]);
                // After a denial, false here means the system will no longer show the prompt, so
                // only the settings page can grant the permission.
                if (!showRationale) {
                    dialog = new AlertDialog.Builder(LaunchActivity.this)
                            .setMessage("权限已经被禁止，请先打开权限")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //调用系统的跳转到app应用信息页面
                                    Intent intent = new Intent();
                                    // Opens the system details page for this package; on return
                                    // onRestart runs the permission check again.
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(),
                                            null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToastUtil.getToast(LaunchActivity.this, "权限未打开");
                                }
                            }).show();
                    // one dialog for the whole result, as the granted branch acts once
                    return;
                } else if (requestCode == 2) {
                    //未勾选不再询问，继续弹出权限询问弹窗
                    goLocationPer();
                    return;
                }
            }

        }
    }
}
