/*
 * Carries request parameters as a mutable string-keyed map; addParam puts into the current map, so
 * a key added twice keeps its last value.
 */
package com.ixdabex.guazidirectbuy.entity.model;

import java.io.Serializable;
import java.util.HashMap;

public class BaseRequest implements Serializable {
    private HashMap<String, Object> mParam = new HashMap<>();

    public HashMap<String, Object> getmParam() {
        return mParam;
    }

    public void setmParam(HashMap<String, Object> mParam) {
        this.mParam = mParam;
    }

    public void addParam(String key,Object object){
        this.mParam.put(key,object);
    }

}
