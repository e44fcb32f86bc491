/*
 * Displays each HouseFangyuanbiaoqianListBean's property value in a SuperTextView tag, one per
 * item_tag view. Binding sets only the text, so tags differ only in their values. Clicks pass the
 * view and its position to the listener from setOnItemClickListener, and nothing happens before
 * one is set.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseDetailBean;
import com.coorchice.library.SuperTextView;

import java.util.List;

//房源标签
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    /**
     * Held by reference. getItemCount reads its current size, so changes to this list must be
     * followed by a notify call before the RecyclerView shows them.
     */
    private List<HouseDetailBean.InfoBean.HouseBean.HouseFangyuanbiaoqianListBean> mHouseFangyuanbiaoqianListBeen;
    public OnItemClickListener itemClickListener;

    public TagAdapter(List<HouseDetailBean.InfoBean.HouseBean.HouseFangyuanbiaoqianListBean> hfList) {
        mHouseFangyuanbiaoqianListBeen = hfList;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text is set, so a reused holder keeps whatever look the layout gave it and just
        // takes the new value.
        holder.st_1.setText(mHouseFangyuanbiaoqianListBeen.get(position).getProperty_value());
    }

    @Override
    public int getItemCount() {
        return mHouseFangyuanbiaoqianListBeen.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SuperTextView st_1;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            st_1 = itemView.findViewById(R.id.st_1);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position comes from getPosition at click time, which can differ from the
                // bound one if items moved since then.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
