/*
 * Empty serializable base type that bounds the result type used by CallBack and CacheParams.
 */
package com.ixdabex.guazidirectbuy.entity.model;

import java.io.Serializable;

public class BaseResult implements Serializable {


    @Override
    public String toString() {
        return "BaseResult{" +
                '}';
    }
}
