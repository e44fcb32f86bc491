/*
 * Lets the user pick any number of property values from a list of tag rows, tracking the choice as
 * one boolean per item in isChooseList. Each constructor fills the flags, as all false or from a
 * preselection, then posts the list to the Handler with what set to 44. Rows are colored from
 * their flags when bound, and a click toggles the flag, recolors the row and posts again. The
 * receiver always gets the adapter's own list object.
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

public class More4Adapter extends RecyclerView.Adapter<More4Adapter.ViewHolder>  {

    private List<HouseListBean.InfoBean.PropertyZhuangxiuBean> mPropertyZhuangxiuBeen;
    /**
     * Index i holds the choice for item i; the list handed to the Handler is this same object.
     */
    private List<Boolean> isChooseList = new ArrayList<>();
    private ArrayList<Boolean> mPreselected = new ArrayList<>();
    private Handler mHandler;
    private Message msg;

    public More4Adapter(List<HouseListBean.InfoBean.PropertyZhuangxiuBean> propertyZhuangxiuBeen, Handler handler) {
        mPropertyZhuangxiuBeen = propertyZhuangxiuBeen;
        this.mHandler = handler;
        for (int i = 0; i < mPropertyZhuangxiuBeen.size(); i++) {
            isChooseList.add(i, false);
        }
        msg = new Message();
        // The same what value is used by every message this adapter sends.
        msg.what = 44;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
    }

    public More4Adapter(List<HouseListBean.InfoBean.PropertyZhuangxiuBean> propertyZhuangxiuBeen, ArrayList<Boolean> preselected, Handler handler) {
        mPropertyZhuangxiuBeen = propertyZhuangxiuBeen;
        this.mHandler = handler;
        this.mPreselected = preselected;
        for (int i = 0; i < mPropertyZhuangxiuBeen.size(); i++) {
            // preselected is read by index, so it must be empty or at least as long as the items;
            // for example [true] with one item starts that item chosen.
            isChooseList.add(i, preselected.size() != 0 && preselected.get(i));
        }
        msg = new Message();
        msg.what = 44;
        msg.obj = isChooseList;
        mHandler.sendMessage(msg);
    }

    @Override
    public More4Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
        return new More4Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(More4Adapter.ViewHolder holder, int position) {

        // The constructor took the preselection into the flags. A bound tag shows its own flag, so a
        // reused row carries no colors from another.
        boolean chosen = isChooseList.get(position);
        holder.tv_1.setTextColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.white : R.color.foot_gray));
        holder.tv_1.setBackgroundColor(holder.tv_1.getContext().getResources().getColor(chosen ? R.color.color4 : R.color.item_bg));
        // When a preselection exists, the flags are reposted on each bind, so several messages can
        // arrive as rows scroll.
        if (mPreselected.size() != 0) {
            msg = new Message();
            msg.what = 44;
            msg.obj = isChooseList;
            mHandler.sendMessage(msg);
        }
        holder.tv_1.setText(mPropertyZhuangxiuBeen.get(position).getProperty_value());

    }

    @Override
    public int getItemCount() {
        return mPropertyZhuangxiuBeen.size();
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
            // If no listener has been set, the click is ignored: no toggle, no repaint, no
            // message.
            if (itemClickListener != null) {
                /*
                这里itemClickListener相当于是一个接口的抽象对象，实现了onItemClick()抽象方法，
                可以定义自己的抽象方法，在这里传给调用者使用
                 */
                itemClickListener.onItemClick(view, getPosition());

                // Flips the flag after notifying the listener; example: item 0 chosen becomes
                // unchosen, shown as foot_gray on item_bg.
                if (isChooseList.get(getPosition())) {
                    isChooseList.set(getPosition(), false);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.foot_gray));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.item_bg));

                } else {
                    isChooseList.set(getPosition(), true);
                    tv_1.setTextColor(tv_1.getContext().getResources().getColor(R.color.white));
                    tv_1.setBackgroundColor(tv_1.getContext().getResources().getColor(R.color.color4));

                }
                // Posted after the toggle so the receiver reads the updated flags.
                msg = new Message();
                msg.what = 44;
                msg.obj = isChooseList;
                mHandler.sendMessage(msg);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public More4Adapter.OnItemClickListener itemClickListener;

    //声明方法
    public void setOnItemClickListener(More4Adapter.OnItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null stops clicks from toggling.
        this.itemClickListener = itemClickListener;
    }

}
