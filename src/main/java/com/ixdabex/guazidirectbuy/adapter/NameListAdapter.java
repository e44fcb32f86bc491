/*
 * Turns a list of beans into one-line text rows, with each row's text supplied by the subclass's
 * name(bean). A tap passes the row position to the listener and then moves the highlight to that
 * row. The highlight lives in selectedPosition: onClick writes it, and onBindViewHolder reads it
 * during the full rebind that follows, so only one row is coloured at a time.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.MyApplication;
import com.ixdabex.guazidirectbuy.R;

import java.util.List;

/**
 * One level of the area/metro popup (rows item_area, the tapped row in color4), as AreaAdapter
 * shows the districts; name(bean) gives a row's text.
 */
public abstract class NameListAdapter<T> extends RecyclerView.Adapter<NameListAdapter<T>.ViewHolder> {

    /**
     * The caller's list itself is kept, so rows follow its later changes once the adapter is
     * notified.
     */
    private List<T> mBeen;
    public NameListAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(NameListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NameListAdapter(List<T> bean) {
        this.mBeen = bean;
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
            // Without a listener a tap does nothing, and the highlight does not move either.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.getPosition());
                // The tapped row turns color4 and the previous one back to text_gray.
                selectedPosition = getPosition();
                // A full rebind is used because two rows, the old and the new, both change colour.
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public NameListAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NameListAdapter<T>.ViewHolder holder, int position) {
        holder.tv_1.setText(name(mBeen.get(position)));
        if (selectedPosition == position) {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color4));
        } else {
            holder.tv_1.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * -5 matches no adapter position, since those are 0 or more, so no row is highlighted until
     * the first tap.
     */
    private int selectedPosition = -5;

    @Override
    public int getItemCount() {
        // The list may be null when the reply had none.
        return mBeen == null ? 0 : mBeen.size();
    }

    /**
     * Called on every bind of a row, including each full rebind after a tap.
     */
    protected abstract String name(T bean);
}
