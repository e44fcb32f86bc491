package com.ixdabex.guazidirectbuy.adapter;

import com.ixdabex.guazidirectbuy.entity.HouseListBean;

import java.util.List;

//地铁站点: a line's stations are MetroBeans too, shown in the same rows as the lines
public class MetroLine1Adapter extends MetroAdapter {

    public MetroLine1Adapter(List<HouseListBean.InfoBean.MetroBeanX.MetroBean> bean) {
        super(bean);
    }
}
