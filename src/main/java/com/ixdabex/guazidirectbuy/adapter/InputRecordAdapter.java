/*
 * Shows a list of strings in a RecyclerView, one activity_one_view row each, and reports taps to a
 * listener. The type passed in decides binding: with type 1 each bind paints the text grey on a
 * light background, while a tap repaints the tapped row with white text on a bright background.
 * The listener must be set before any tap, since the click handler calls it without checking for
 * null.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;

import java.util.List;

public class InputRecordAdapter extends RecyclerView.Adapter<InputRecordAdapter.ListHold> {

    private Context context;
    private List<String> list;
    private int type;

    public InputRecordAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ListHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_one_view, parent, false);
        return new ListHold(view);
    }

    @Override
    public void onBindViewHolder(final ListHold holder, int position) {
        holder.item_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than taken from the
                // bind argument, so it stays correct if rows have moved since binding.
                int layoutPosition = holder.getLayoutPosition();//这是你点击的位置
                mOnItemClickListener.onItemClick(holder.item_input, layoutPosition);
                holder.tv_title_content.setBackgroundColor(Color.parseColor("#FF3380"));
                holder.tv_title_content.setTextColor(Color.parseColor("#ffffff"));
            }
        });
        // Only type 1 resets the colours on bind; for any other type a row keeps whatever colours
        // it last had.
        if (type == 1) {
            holder.tv_title_content.setBackgroundColor(Color.parseColor("#f3f3f3"));
            holder.tv_title_content.setTextColor(Color.parseColor("#959595"));
        }
        holder.tv_title_content.setText(list.get(position));
    }

    class ListHold extends RecyclerView.ViewHolder {
        private TextView tv_title_content;
        private LinearLayout item_input;

        private ListHold(View v) {
            super(v);
            tv_title_content = v.findViewById(R.id.tv_title_content);
            item_input = v.findViewById(R.id.item_input);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and any exception while sizing is logged and also
        // yields zero.
        int num = 0;
        try {
            if (list != null) {
                num = list.size();
            }
        } catch (Exception e) {
            Log.d("InputRecordAdapter", "ToPredictAdapter-getItemCount" + e);
        }
        return num;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
