/*
 * Feeds a ListView with one row per AddRecordModel.RecordsBean, showing each record's house,
 * creation time and a coloured status label. getView inflates item_add_record only when no
 * recycled view is offered, and keeps a ViewHolder in the view's tag so recycled rows reuse their
 * looked-up TextViews. The status text and colour are chosen in getView from the record's
 * publish_state string.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.AddRecordModel;

import java.util.List;

/**
 * 加入自己房源
 */
public class AddRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Stored as passed and read directly by getCount, getItem and getView, so it must not be null.
     */
    private List<AddRecordModel.RecordsBean> list;
    private Context context;

    public AddRecordAdapter(Context context,List<AddRecordModel.RecordsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_add_record, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag is what lets the else branch get it back when the
            // ListView hands this view in again for another position.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvRecordTitle().setText(list.get(position).getPublish_house());
        holder.tvRecordTime().setText(list.get(position).getPublish_createtime());
        // publish_state maps three ways: "1" shows successful_registration in color7, "0" shows
        // examine in color4, and any other value, say "2", falls through to examine_failure in
        // deep_gray. The state must not be null, since equals is called on it.
        if (list.get(position).getPublish_state().equals("1")){
            holder.tvRecordStatus().setText(context.getResources().getString(R.string.successful_registration));
            holder.tvRecordStatus().setTextColor(context.getResources().getColor(R.color.color7));
        }else if (list.get(position).getPublish_state().equals("0")){
            holder.tvRecordStatus().setText(context.getResources().getString(R.string.examine));
            holder.tvRecordStatus().setTextColor(context.getResources().getColor(R.color.color4));
        }else {
            holder.tvRecordStatus().setText(context.getResources().getString(R.string.examine_failure));
            holder.tvRecordStatus().setTextColor(context.getResources().getColor(R.color.deep_gray));
        }

        return convertView;
    }

    /**
     * Looks up each TextView on first use and caches it, so findViewById runs at most once per
     * child for each inflated row.
     */
    public static class ViewHolder {
        private View baseView;

        public ViewHolder(View convertView) {
            baseView = convertView;
        }

        private TextView tv_record_title;   //标题
        private TextView tv_record_time;    //时间
        private TextView tv_record_status;  //状态

        @SuppressWarnings("all")
        private TextView tvRecordTitle() {
            if (tv_record_title == null) {
                tv_record_title = baseView.findViewById(R.id.tv_record_title);
            }
            return tv_record_title;
        }

        private TextView tvRecordTime() {
            if (tv_record_time == null) {
                tv_record_time = baseView.findViewById(R.id.tv_record_time);
            }
            return tv_record_time;
        }

        private TextView tvRecordStatus() {
            if (tv_record_status == null) {
                tv_record_status = baseView.findViewById(R.id.tv_record_status);
            }
            return tv_record_status;
        }
    }
}
