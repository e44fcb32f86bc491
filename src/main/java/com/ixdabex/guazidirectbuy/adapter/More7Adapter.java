/*
 * Shows each PropertyFangxingBean's property value as a tag that can be toggled on or off, with
 * one boolean per item kept in isChooseList. Each constructor fills the flags, either all false or
 * copied from a preselection, and posts them to the handler with what 77. Each click flips one
 * flag, recolors that tag and posts the list again. The Message carries the list object itself, so
 * the receiver holds the adapter's live flags and sees later toggles, not a snapshot. Clicks only
 * take effect once setOnItemClickListener has been called.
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

//房型adapter
public class More7Adapter extends RecyclerView.Adapter<More7Adapter.ViewHolder> {
    private List<HouseListBean.InfoBean.PropertyFangxingBean> mPropertyFangxingBeen;
    private Handler mHandler;
    /**
     * One flag per item, at the same index as mPropertyFangxingBeen; true draws white text on
     * color4, false draws foot_gray text on item_bg.
     */
    private List<Boolean> isChooseList;
    public OnItemClickListener itemClickListener;
    private Message msg;
    /**
     * Stays empty with the first constructor, and its emptiness decides whether binds post the
     * flags again.
     */
    private ArrayList<Boolean> mPreselected = new ArrayList<>();

    /**
     * Starts with every flag false, so 5 items give five false flags, and posts them right away;
     * the handler and the list must therefore be non-null before construction.
     */
    public More7Adapter(List<HouseListBean.InfoBean.PropertyFangxingBean> fList, Handler handler) {
        isChooseList = new ArrayList<>();
        mPropertyFangxingBeen = fList;
        mHandler = handler;
        for (int i = 0; i < mPropertyFangxingBeen.size(); i++) {
            isChooseList.add(i, false);
        }
        msg = new Message();
        msg.what = 77;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
    }

    /**
     * Each flag is copied from preselected, or set to false when preselected is empty. For
     * example, 2 items with [false, true] start with only the second tag chosen. A non-empty
     * preselected must have at least as many entries as fList.
     */
    public More7Adapter(List<HouseListBean.InfoBean.PropertyFangxingBean> fList, ArrayList<Boolean> preselected, Handler handler) {
        isChooseList = new ArrayList<>();
        mPropertyFangxingBeen = fList;
        mHandler = handler;
        mPreselected = preselected;
        for (int i = 0; i < mPropertyFangxingBeen.size(); i++) {
            isChooseList.add(i, preselected.size() != 0 && preselected.get(i));
        }
        msg = new Message();
        msg.what = 77;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The constructor took the preselection into the flags. A bound tag shows its own flag, so a
        // reused row carries no colors from another. The flag list is then reported again on
        // every bind.
        boolean chosen = isChooseList.get(position);
        holder.tv_1.setTextColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.white : R.color.foot_gray));
        holder.tv_1.setBackgroundColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.color4 : R.color.item_bg));
        // Only the preselecting constructor leaves this non-empty, so an adapter built without a
        // preselection posts from its constructor and from clicks only.
        if (mPreselected.size() != 0) {
            msg = new Message();
            msg.what = 77;
            msg.obj = isChooseList;
            mHandler.sendMessage(msg);
        }
        holder.tv_1.setText(mPropertyFangxingBeen.get(position).getProperty_value());
    }

    @Override
    public int getItemCount() {
        return mPropertyFangxingBeen.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SuperTextView tv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_1 = itemView.findViewById(R.id.st_1);
        }

        @Override
        public void onClick(View v) {
            // Without a listener a click neither toggles nor posts. The listener is called before
            // the flag flips.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
                // The flag is read and written at the holder's current position, so the colors set
                // here match what onBindViewHolder draws for that row later.
                if (isChooseList.get(getPosition())) {
                    isChooseList.set(getPosition(), false);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.foot_gray));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.item_bg));
                } else {
                    isChooseList.set(getPosition(), true);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.white));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.color4));
                }
                // A fresh Message is built each time because a sent Message belongs to the queue
                // and cannot be sent again.
                msg = new Message();
                msg.what = 77;
                msg.obj = isChooseList;
                mHandler.sendMessage(msg);
            }
        }
    }
}
