/*
 * Binds house entries to item_house_resource rows. Each row gets a picture loaded by Glide and
 * four texts: the name, the premises, the layout with its area, and the total price. The list and
 * the context are held by ListBaseAdapter.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;
import com.zhy.autolayout.utils.AutoUtils;

//二手房列表
public class HouseListAdapter extends ListBaseAdapter<HouseListBean.InfoBean.HouseBean, HouseListAdapter.ViewHolder> {

    public HouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseListBean.InfoBean.HouseBean house = mDataList.get(position);
        // Glide clears any earlier load into this recycled ImageView before starting, so a fast
        // scroll does not show another row's picture.
        Glide.with(mContext).load(house.getHouse_pictures()).into(holder.iv_1);
        holder.tv_1.setText(house.getHouse_name());
        holder.tv_2.setText(house.getPremises_name());
        // The layout label followed by the area, e.g. "3室2厅(89㎡)".
        holder.tv_3.setText(house.getHouse_fangxing_id() + "(" + house.getHouse_chuanquanmianji() + "㎡)");
        // Total price followed by 万; for example, 120 gives "120万".
        holder.tv_4.setText(house.getHouse_totle() + "万");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_1, tv_2, tv_3, tv_4;
        private ImageView iv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row's sizes to the screen once, when the holder is made, not on every
            // bind.
            AutoUtils.autoSize(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }
}
