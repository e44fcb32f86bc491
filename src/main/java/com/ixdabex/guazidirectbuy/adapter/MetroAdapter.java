/*
 * Supplies the metro name as each row's text for NameListAdapter, which inflates, binds and
 * highlights the tapped row; MetroLine1Adapter reuses it for stations.
 */
package com.ixdabex.guazidirectbuy.adapter;

import com.ixdabex.guazidirectbuy.entity.HouseListBean;

import java.util.List;

//地铁线路
public class MetroAdapter extends NameListAdapter<HouseListBean.InfoBean.MetroBeanX.MetroBean> {

    public MetroAdapter(List<HouseListBean.InfoBean.MetroBeanX.MetroBean> bean) {
        super(bean);
    }

    @Override
    protected String name(HouseListBean.InfoBean.MetroBeanX.MetroBean bean) {
        return bean.getMetro_name();
    }
}
