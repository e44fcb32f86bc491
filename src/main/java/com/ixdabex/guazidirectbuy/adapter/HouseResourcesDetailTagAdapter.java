/*
 * Shows a house's tags as a RecyclerView of SuperTextView chips inflated from item_tag, one per
 * HouseFangyuanbiaoqianListBean, each chip's text taken from its property_value. Taps on a chip
 * are passed to the registered listener together with the holder's position; nothing is
 * highlighted or stored.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HousingResourcesDetailModel;
import com.coorchice.library.SuperTextView;

import java.util.List;

public class HouseResourcesDetailTagAdapter extends RecyclerView.Adapter<HouseResourcesDetailTagAdapter.ViewHolder> {

    private List<HousingResourcesDetailModel.HouseBean.HouseFangyuanbiaoqianListBean> mHouseFangyuanbiaoqianListBeen;
    public HouseResourcesDetailTagAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HouseResourcesDetailTagAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HouseResourcesDetailTagAdapter(List<HousingResourcesDetailModel.HouseBean.HouseFangyuanbiaoqianListBean> tags) {
        // Kept as passed and read on every count and bind, so it must not be null.
        this.mHouseFangyuanbiaoqianListBeen = tags;

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SuperTextView st_1;


        public ViewHolder(View rootView) {
            super(rootView);
            // The whole row is the click target, not only the text.
            rootView.setOnClickListener(this);
            this.st_1 = rootView.findViewById(R.id.st_1);

        }


        @Override
        public void onClick(View v) {
            // No listener means taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
            }
        }

    }

    @Override
    public HouseResourcesDetailTagAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Passing the parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag, viewGroup, false);
        return new HouseResourcesDetailTagAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(HouseResourcesDetailTagAdapter.ViewHolder holder, int position) {
        // Only the text is set, so any styling is left as the layout defines it.
        holder.st_1.setText(this.mHouseFangyuanbiaoqianListBeen.get(position).getProperty_value());
    }

    @Override
    public int getItemCount() {
        return mHouseFangyuanbiaoqianListBeen.size();
    }
}
