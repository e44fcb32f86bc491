package com.ixdabex.guazidirectbuy.base;

/**
 * description: 配置
 */

public class NetConfig {

    //控制是否使用缓存
    public static final boolean USE_CACHE = false;


}
