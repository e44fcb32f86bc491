/*
 * Base screen that inflates the layout a subclass names, passes the root view to initView, then
 * runs the business hooks. It also owns one loading dialog whose shows and hides are counted, so
 * overlapping requests keep it open until hides match shows. Back presses can be routed to a
 * chosen view, and resources are served with a reset configuration.
 */
package com.ixdabex.guazidirectbuy.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.ixdabex.guazidirectbuy.ui.dialog.LoadingDialog;
import com.ixdabex.guazidirectbuy.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * description: Activity的基类
 */

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity{

    private View view = null;
    private  LoadingDialog loadingDialog;
    /**
     * When false, a back press in onKeyDown sends the user to the home screen instead of the
     * default back handling.
     */
    private boolean allowDestroy = true;
    /**
     * View that receives back key-down events first; while it is null, back presses get the
     * default handling.
     */
    private View destroyView;
    private AtomicInteger dialogCount;//弹出数量

    /**
     * Inflates the layout, gives the root to initView, then calls both doBusiness overloads; only
     * the first calls business by default, so it runs once.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(bindLayout(),null);
        setContentView(view);
        initView(view);
        doBusiness(this);
        doBusiness(this,savedInstanceState);

    }

    @Override
    public void doBusiness(Context mContext) {
        business(mContext);
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
    }

    //业务
    protected void business(Context mContext){

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // closed even while other shows are still counted, so its window does not outlive the screen
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showLoading() {
        showLoading("加载中");
    }

    public void showLoading(String hint) {
        LogUtils.d("ddd");
        // The dialog is created lazily and reused across shows until hideLoading drops the count
        // to zero and clears the reference.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (dialogCount == null) {
            dialogCount = new AtomicInteger(0);
        }
        loadingDialog.setLoadingText(hint);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        //设置返回监听
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (dialogCount != null)
                    dialogCount.set(0);
            }
        });
        this.loadingDialog.show();
        // Counted after show(): two shows give 2, the first hide leaves 1 with the dialog still
        // up, and the second reaches 0 and dismisses it.
        dialogCount.incrementAndGet();
        LogUtils.e("showLoading===>num" + dialogCount.get());
    }


    public void hideLoading() {
        //如果是空 没有什么操作;
        if (dialogCount != null && loadingDialog != null && loadingDialog.isShowing()) {
            dialogCount.decrementAndGet();
            LogUtils.e("hideLoading===>num" + dialogCount.get());
            if (dialogCount.get() <= 0) {
               loadingDialog.dismiss();
               loadingDialog = null;
                dialogCount.set(0);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && destroyView != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            destroyView.onKeyDown(keyCode, event);
            if (!allowDestroy){
                // Only a back key-down with a chosen view gets here; NEW_TASK plus the HOME
                // category opens the launcher, leaving this activity in the background, and
                // returning true skips the default handling.
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);

                startActivity(mHomeIntent);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        // A fresh default Configuration replaces the current one on every call, so settings such
        // as font scale fall back to 1.0 whatever the system uses.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

}
