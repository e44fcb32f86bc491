package com.ixdabex.guazidirectbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;

import java.util.List;

//地铁站点
public class MetroLine1Adapter extends RecyclerView.Adapter<MetroLine1Adapter.ViewHolder> {

    private List<HouseListBean.InfoBean.MetroBeanX.MetroBean> mBeen;
    public MetroLine1Adapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MetroLine1Adapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MetroLine1Adapter(List<HouseListBean.InfoBean.MetroBeanX.MetroBean> bean) {
        this.mBeen = bean;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_1;

        public ViewHolder(View rootView) {
            super(rootView);
            rootView.setOnClickListener(this);
            this.tv_1 = (TextView) rootView.findViewById(R.id.tv_1);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
                // The tapped row turns color4 and the previous one back to text_gray.
                selectedPosition = getPosition();
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public MetroLine1Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MetroLine1Adapter.ViewHolder holder, int position) {
        holder.tv_1.setText(mBeen.get(position).getMetro_name());
        if (selectedPosition == position) {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color4));
        } else {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * -5 matches no position, so no row is highlighted until the first tap.
     */
    private int selectedPosition = -5;

    @Override
    public int getItemCount() {
        // The list may be null when the reply had none.
        return mBeen == null ? 0 : mBeen.size();
    }
}
