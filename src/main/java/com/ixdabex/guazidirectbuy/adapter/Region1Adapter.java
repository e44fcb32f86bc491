/*
 * Supplies each business-area region's name as its row text for NameListAdapter, which inflates
 * the item_area rows and highlights the tapped one.
 */
package com.ixdabex.guazidirectbuy.adapter;

import com.ixdabex.guazidirectbuy.entity.HouseListBean;

import java.util.List;

//区域下的商圈
public class Region1Adapter extends NameListAdapter<HouseListBean.InfoBean.AreaBean.RegionBean> {

    public Region1Adapter(List<HouseListBean.InfoBean.AreaBean.RegionBean> bean) {
        super(bean);
    }

    @Override
    protected String name(HouseListBean.InfoBean.AreaBean.RegionBean bean) {
        return bean.getRegion_name();
    }
}
