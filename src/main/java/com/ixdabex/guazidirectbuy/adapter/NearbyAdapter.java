/*
 * Binds a list of HousePremisesBean entries into house cards, each with a picture, house name,
 * premises name, layout with area, and total price. The list is held by reference, and the item
 * count reads its current size each time. Clicks are passed with the row position to the listener
 * set by setOnItemClickListener; nothing is passed before one is set.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseDetailBean;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//周边房源
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ViewHolder> {
    private List<HouseDetailBean.InfoBean.HousePremisesBean> mPremisesBeen;
    public OnItemClickListener itemClickListener;

    public NearbyAdapter(List<HouseDetailBean.InfoBean.HousePremisesBean> pBeanList) {
        mPremisesBeen = pBeanList;
    }

    /***
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the picture asynchronously into iv_1. Loading into the same ImageView again
        // when the card is reused cancels the earlier request for that view.
        Glide.with(holder.itemView.getContext()).load(mPremisesBeen.get(position).getHouse_pictures()).into(holder.iv_1);
        holder.tv_1.setText(mPremisesBeen.get(position).getHouse_name());
        holder.tv_2.setText(mPremisesBeen.get(position).getPremises_name());
        // Values "X" and 89.5 give "X(89.5㎡)". Because this is string concatenation, a null field
        // prints as "null".
        holder.tv_3.setText(mPremisesBeen.get(position).getHouse_fangxing()+"("+mPremisesBeen.get(position).getHouse_chuanquanmianji()+"㎡)");
        // A total of 120 shows as "120万".
        holder.tv_4.setText(mPremisesBeen.get(position).getHouse_totle()+"万");
    }

    @Override
    public int getItemCount() {
        return mPremisesBeen.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_1, tv_2, tv_3, tv_4;
        private ImageView iv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Applies the autolayout library's size scaling to the card once, when the holder is
            // created, not on every bind.
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position comes from getPosition at click time, not from the last bind.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
