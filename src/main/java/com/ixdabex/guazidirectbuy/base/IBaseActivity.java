package com.ixdabex.guazidirectbuy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * description: UI 统一管理
 */


public interface IBaseActivity {


    /**
     * 绑定layout
     * @return
     */
    int bindLayout();

    /**
     * 初始化View
     */
    void initView(View view);

    /**
     * 业务操作
     * @param mContext
     */
    void doBusiness(Context mContext);//入口参数一般为this

    /**
     * bundle方式
     * @param mContext
     * @param savedInstanceState
     */
    void doBusiness(Context mContext,Bundle savedInstanceState);


}
