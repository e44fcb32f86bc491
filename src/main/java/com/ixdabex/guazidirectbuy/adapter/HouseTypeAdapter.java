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

public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.ViewHolder> {

    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBeen;

    public HouseTypeAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HouseTypeAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HouseTypeAdapter(List<HouseListBean.InfoBean.PropertyFangxingBean> bean) {
        this.mPropertyFangxingBeen = bean;
    }

    /**
     * Only the three-argument constructor sets mHandler and mTag. A tap while a listener is set
     * moves mTag to the tapped row and sends to mHandler when there is one.
     */
    private Handler mHandler;
    private int mTag;

    public HouseTypeAdapter(List<HouseListBean.InfoBean.PropertyFangxingBean> bean, Handler handler, int tag) {
        this.mPropertyFangxingBeen = bean;
        this.mHandler = handler;
        this.mTag = tag;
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
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
                selectedPosition = getPosition();
                mTag = selectedPosition;
                if (mHandler != null) {
                    // A fresh Message is made for every tap, because a Message already sent to a
                    // Handler must not be reused while it is queued.
                    msg = new Message();
                    // The Handler receives what 77, with the tapped index in arg1.
                    msg.what = 77;
                    msg.arg1 = selectedPosition;
                    mHandler.sendMessage(msg);
                }
                notifyDataSetChanged();

            }
        }

    }

    @Override
    public HouseTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop_price, viewGroup, false);
        return new HouseTypeAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(HouseTypeAdapter.ViewHolder holder, int position) {
        holder.tv_1.setText(mPropertyFangxingBeen.get(position).getProperty_value());
        // selectedPosition is reset to mTag on every bind, so the highlighted row is index mTag:
        // the one given when the adapter was built, or the one tapped last.
        selectedPosition = mTag;
        if (selectedPosition == position) {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color4));
        } else {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * -5 matches no position. It is replaced by mTag as soon as any row is bound.
     */
    private int selectedPosition = -5;

    @Override
    public int getItemCount() {
        return mPropertyFangxingBeen.size();
    }

    private Message msg;
}
