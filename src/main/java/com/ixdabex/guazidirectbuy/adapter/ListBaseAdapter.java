package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the paged list adapters: the rows are kept here, and a page is inserted at the
 * offset the caller has already shown. Row taps come from the wrapping LRecyclerViewAdapter.
 */
public abstract class ListBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Inserts list at position, which must not exceed the rows already held. A null page adds
     * nothing.
     */
    public void addAll(List<T> list, int position) {
        if (list != null) {
            mDataList.addAll(position, list);
            notifyDataSetChanged();
        }
    }
}
