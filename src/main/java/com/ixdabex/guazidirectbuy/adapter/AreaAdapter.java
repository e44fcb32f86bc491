/*
 * Lists area names in a RecyclerView and highlights one chosen row. A tap is passed to the
 * registered listener, then the tapped index becomes selectedPosition and every row is rebound, so
 * onBindViewHolder paints that row in color4 and all others in text_gray. Without a listener a tap
 * changes nothing.
 */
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

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private List<HouseListBean.InfoBean.AreaBean> mAreaBeen;
    public AreaAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AreaAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AreaAdapter(List<HouseListBean.InfoBean.AreaBean> bean) {
        this.mAreaBeen = bean;

    }

    // the second argument is not used
    public AreaAdapter(List<HouseListBean.InfoBean.AreaBean> bean, int flag) {
        this.mAreaBeen = bean;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_1;

        public ViewHolder(View rootView) {
            super(rootView);
            rootView.setOnClickListener(this);
            this.tv_1 = rootView.findViewById(R.id.tv_1);
        }

        @Override
        public void onClick(View v) {
            // Selection is only updated inside this check, so the highlight moves only while a
            // listener is registered.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
                selectedPosition = getPosition();
                // Rebinding all rows is what clears the colour on the previously chosen row.
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(AreaAdapter.ViewHolder holder, int position) {
        // Both branches set a colour because RecyclerView reuses holders; a holder last bound to
        // the selected row would otherwise keep color4.
        holder.tv_1.setText(mAreaBeen.get(position).getArea_name());
        if (selectedPosition == position) {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color4));
        } else {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * -5 matches no position, so before the first tap every row is drawn in text_gray.
     */
    private int selectedPosition = -5;

    @Override
    public int getItemCount() {
        return mAreaBeen.size();
    }



}
