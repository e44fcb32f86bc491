/*
 * Shows PropertyPriceBean values as a single-choice list. The row whose position equals mTag gets
 * color4 text, and every other row gets text_gray. A click stores its position in mTag, tells the
 * listener, posts to the handler if one exists, and rebinds all rows so only the clicked row stays
 * highlighted. The one-argument constructor leaves the handler null and mTag at 0, so row 0 starts
 * highlighted and clicks post nothing.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;

import java.util.List;

//面积、售价
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.ViewHolder> {
    private List<HouseListBean.InfoBean.PropertyPriceBean> mPropertyPriceBeen;
    public OnItemClickListener itemClickListener;
    private Handler mHandler;
    private Message msg;
    /**
     * Position of the highlighted row. The three-argument constructor takes it from the caller, so
     * tag 2 highlights the third row, and a value outside 0 to size-1 highlights none.
     */
    private int mTag;
    /**
     * Every bind overwrites this with mTag before comparing, and every click sets it to the
     * clicked position, so its initial value is never compared.
     */
    private int selectedPosition = -5;

    public PriceAdapter(List<HouseListBean.InfoBean.PropertyPriceBean> pList) {
        mPropertyPriceBeen = pList;
    }

    public PriceAdapter(List<HouseListBean.InfoBean.PropertyPriceBean> pList, Handler handler, int tag) {
        mPropertyPriceBeen = pList;
        mHandler = handler;
        mTag = tag;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_1.setText(mPropertyPriceBeen.get(position).getProperty_value());
        // The highlight follows mTag, which a click updates before it rebinds, so every rebind
        // reflects the latest choice.
        selectedPosition = mTag;
        if (selectedPosition == position) {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color4));
        } else {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public int getItemCount() {
        return mPropertyPriceBeen.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }

        @Override
        public void onClick(View v) {
            // Sends the clicked position in arg1 with what 66 when a handler was given, then
            // rebinds all rows. The click moves mTag, so rebinding highlights the clicked row.
            if (itemClickListener != null) {
                // The listener gets the position before mTag moves. Without a listener the click
                // changes nothing, not even the highlight.
                itemClickListener.onItemClick(v, getPosition());
                selectedPosition = getPosition();
                mTag = selectedPosition;
                if (mHandler != null) {
                    msg = new Message();
                    msg.what = 66;
                    msg.arg1 = selectedPosition;
                    mHandler.sendMessage(msg);
                }
                notifyDataSetChanged();
            }
        }
    }
}
