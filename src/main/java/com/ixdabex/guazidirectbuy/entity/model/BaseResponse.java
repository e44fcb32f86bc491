package com.ixdabex.guazidirectbuy.entity.model;

import java.io.Serializable;

/**
 * The reply envelope {code, msg, info}; info is the payload of type T. Error replies may carry a
 * text under "data" instead of info.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T info;
    private String data;

    public int getCode() {
        return code;
    }

    public T getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                ", data='" + data + '\'' +
                '}';
    }
}
