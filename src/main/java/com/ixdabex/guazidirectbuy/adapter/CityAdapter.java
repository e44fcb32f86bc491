/*
 * Shows cities as rows of item_area, each showing the city name. The data list and the context
 * come from ListBaseAdapter.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.CitysBean;

//城市列表
public class CityAdapter extends ListBaseAdapter<CitysBean.InfoBean, CityAdapter.ViewHolder> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mDataList and mContext are inherited. position must lie within the list the base class
        // holds.
        holder.tv_1.setText(mDataList.get(position).getCity_name());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }
}
