/*
 * Turns a list of property values into tag rows that can each be chosen or not, keeping the state
 * as one boolean per item in isChooseList. Construction sets the flags, all false or from a
 * preselection, and posts the list to the Handler with what set to 55. Binding paints each row
 * from its flag, while a click flips the flag, repaints the row and posts the list once more. Each
 * message carries the same list object.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseListBean;
import com.coorchice.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class More5Adapter extends RecyclerView.Adapter<More5Adapter.ViewHolder>  {

    private List<HouseListBean.InfoBean.PropertyBiaoqianBean> mPropertyBiaoqianBeen;
    /**
     * Flag per item, true for chosen; sent by reference in every message, so it is only ever
     * updated with set.
     */
    private List<Boolean> isChooseList = new ArrayList<>();
    /**
     * Stays empty with the two-argument constructor, so nothing is preselected.
     */
    private ArrayList<Boolean> mPreselected = new ArrayList<>();
    private Handler mHandler;
    private Message msg;

    public More5Adapter(List<HouseListBean.InfoBean.PropertyBiaoqianBean> propertyBiaoqianBeen, Handler handler) {
        this.mPropertyBiaoqianBeen = propertyBiaoqianBeen;
        this.mHandler = handler;
        for (int i = 0; i < mPropertyBiaoqianBeen.size(); i++) {
            isChooseList.add(i, false);
        }
        msg = new Message();
        // Posted straight away, so the receiver gets the starting flags before any row appears.
        msg.what = 55;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
    }

    public More5Adapter(List<HouseListBean.InfoBean.PropertyBiaoqianBean> propertyBiaoqianBeen, ArrayList<Boolean> preselected, Handler handler) {
        this.mPropertyBiaoqianBeen = propertyBiaoqianBeen;
        this.mHandler = handler;
        this.mPreselected = preselected;
        for (int i = 0; i < mPropertyBiaoqianBeen.size(); i++) {
            // Empty preselected gives all false without calling get(i); otherwise it must have an
            // entry for each item. Items [a, b, c] with [false, true, false] start with only b
            // chosen.
            isChooseList.add(i, preselected.size() != 0 && preselected.get(i));
        }
        msg = new Message();
        msg.what = 55;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
    }

    @Override
    public More5Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
        return new More5Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(More5Adapter.ViewHolder holder, int position) {

        // The constructor took the preselection into the flags. A bound tag shows its own flag, so a
        // reused row carries no colors from another.
        boolean chosen = isChooseList.get(position);
        holder.tv_1.setTextColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.white : R.color.foot_gray));
        holder.tv_1.setBackgroundColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.color4 : R.color.item_bg));
        // Reposts the whole flag list on each bind, but only when a preselection was given.
        if (mPreselected.size() != 0) {
            msg = new Message();
            msg.what = 55;
            msg.obj = isChooseList;
            mHandler.sendMessage(msg);
        }
        holder.tv_1.setText(mPropertyBiaoqianBeen.get(position).getProperty_value());

    }

    @Override
    public int getItemCount() {
        return mPropertyBiaoqianBeen.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SuperTextView tv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_1 = itemView.findViewById(R.id.st_1);
        }

        @Override
        public void onClick(View view) {
            // A click changes nothing unless a listener is set.
            if (itemClickListener != null) {
                /*
                这里itemClickListener相当于是一个接口的抽象对象，实现了onItemClick()抽象方法，
                可以定义自己的抽象方法，在这里传给调用者使用
                 */
                itemClickListener.onItemClick(view, getPosition());

                // Toggles after the listener call: true becomes false with foot_gray on item_bg,
                // false becomes true with white on color4.
                if (isChooseList.get(getPosition())) {
                    isChooseList.set(getPosition(), false);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.foot_gray));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.item_bg));

                } else {
                    isChooseList.set(getPosition(), true);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.white));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.color4));

                }
                // A new Message carrying the updated flags is posted after each toggle.
                msg = new Message();
                msg.what = 55;
                msg.obj = isChooseList;
                mHandler.sendMessage(msg);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public More5Adapter.OnItemClickListener itemClickListener;

    //声明方法
    public void setOnItemClickListener(More5Adapter.OnItemClickListener itemClickListener) {
        // Overwrites any earlier listener; null turns off toggling.
        this.itemClickListener = itemClickListener;
    }

}
