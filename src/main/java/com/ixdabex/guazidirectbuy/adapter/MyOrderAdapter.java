/*
 * Binds each order in the list held by ListBaseAdapter to an item_my_order row of four labelled
 * text lines. When the row's content is tapped, it opens OrderDetailActivity with the order's
 * search_id and search_tel. ViewHolder is an inner class, so its click handler reads the adapter's
 * mDataList and mContext directly. The order it opens comes from the holder's adapter position at
 * tap time, not from the position seen at binding.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.activity.OrderDetailActivity;
import com.ixdabex.guazidirectbuy.entity.MyOrderBean;

//我的订单
public class MyOrderAdapter extends ListBaseAdapter<MyOrderBean.InfoBean, MyOrderAdapter.ViewHolder> {

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderBean.InfoBean order = mDataList.get(position);
        holder.tvOrderNumber.setText("订单编号：" + order.getSearch_pay_o());
        holder.tvProductName.setText("产品名称：" + order.getSvrproduct_name());
        // Name and phone share one line, separated by two spaces; a null field prints as "null"
        // through string concatenation.
        holder.tvContact.setText("联系人：" + order.getSearch_name() + "  " + order.getSearch_tel());
        holder.tvOrderTime.setText("下单时间：" + order.getSearch_createtime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvOrderNumber, tvProductName, tvContact, tvOrderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderNumber = itemView.findViewById(R.id.tv_1);
            tvProductName = itemView.findViewById(R.id.tv_2);
            tvContact = itemView.findViewById(R.id.tv_3);
            tvOrderTime = itemView.findViewById(R.id.tv_4);
            // The tap is taken on the row's content, not on itemView, whose click listener belongs
            // to the wrapping LRecyclerViewAdapter.
            LinearLayout ll_order = itemView.findViewById(R.id.ll_order);
            ll_order.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the order still matches the row after addAll or
            // clear has shifted the list. NO_POSITION means the row is being removed or the data
            // changed before the next layout, and the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MyOrderBean.InfoBean order = mDataList.get(position);
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("search_id", order.getSearch_id());
            intent.putExtra("search_tel", order.getSearch_tel());
            mContext.startActivity(intent);
        }
    }
}
