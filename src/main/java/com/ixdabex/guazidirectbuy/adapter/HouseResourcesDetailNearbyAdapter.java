/*
 * Shows nearby premises as RecyclerView cards built from item_house_resource, one per
 * HousePremisesBean. onBindViewHolder loads the house picture with Glide and fills in name,
 * premises, layout with area, and total price. Row taps are forwarded to the registered listener
 * with the holder's position; no selection is kept.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HousingResourcesDetailModel;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HouseResourcesDetailNearbyAdapter extends RecyclerView.Adapter<HouseResourcesDetailNearbyAdapter.ViewHolder> {

    private List<HousingResourcesDetailModel.HousePremisesBean> mPremisesBeen;
    public HouseResourcesDetailNearbyAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HouseResourcesDetailNearbyAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list is kept as passed and read on every count and bind, so it must not be null.
     */
    public HouseResourcesDetailNearbyAdapter(List<HousingResourcesDetailModel.HousePremisesBean> premises) {
        this.mPremisesBeen = premises;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private  TextView tv_1;   //房源名称
        private  TextView tv_2;   //小区名字
        private  TextView tv_3;   //户型和面积
        private  TextView tv_4;   //价格
        private ImageView iv_1;

        public ViewHolder(View rootView) {
            super(rootView);
            // Runs once per created holder, before the child views are looked up, so every
            // recycled row keeps the sizes adjusted at creation.
            AutoUtils.autoSize(rootView);
            rootView.setOnClickListener(this);
            this.tv_1 = rootView.findViewById(R.id.tv_1);
            this.tv_2 = rootView.findViewById(R.id.tv_2);
            this.tv_3 = rootView.findViewById(R.id.tv_3);
            this.tv_4 = rootView.findViewById(R.id.tv_4);
            this.iv_1 = rootView.findViewById(R.id.iv_1);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
            }
        }

    }

    @Override
    public HouseResourcesDetailNearbyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_resource, viewGroup, false);
        return new HouseResourcesDetailNearbyAdapter.ViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HouseResourcesDetailNearbyAdapter.ViewHolder holder, int position) {

        // Glide is tied to the row's own context and loads into iv_1 on each bind, replacing
        // whatever image a recycled holder showed.
        Glide.with(holder.itemView.getContext()).load(this.mPremisesBeen.get(position).getHouse_pictures()).into(holder.iv_1);
        holder.tv_1.setText(mPremisesBeen.get(position).getHouse_name());
        holder.tv_2.setText(mPremisesBeen.get(position).getPremises_name());
        // Layout is followed by the area in parentheses; fangxing "2-1" with area 89 gives
        // "2-1(89㎡)".
        holder.tv_3.setText(mPremisesBeen.get(position).getHouse_fangxing()+"("+ mPremisesBeen.get(position).getHouse_chuanquanmianji()+"㎡)");
        // Total price gets the 万 suffix, so 120 is shown as "120万".
        holder.tv_4.setText(mPremisesBeen.get(position).getHouse_totle()+"万");
    }

    @Override
    public int getItemCount() {
        return mPremisesBeen.size();
    }
}
