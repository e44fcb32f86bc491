/*
 * Feeds a ListView with one row per HouseRecordModel.RecordsBean, showing the admin name and the
 * log creation time. getView inflates item_house_record only for fresh rows and keeps a lazily
 * filled ViewHolder in the view's tag for reuse. Each row also has a contact button wired to pass
 * the record's admin mobile to Utils.call, though getView hides it.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HouseRecordModel;
import com.ixdabex.guazidirectbuy.utils.Utils;

import java.util.List;

/**
 * 房源记录列表
 */
public class HouseRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HouseRecordModel.RecordsBean> list;
    private Context context;

    public HouseRecordAdapter(Context context, List<HouseRecordModel.RecordsBean> list) {
        this.context = context;
        // Stored as passed and read on every getCount and getView, so it must not be null.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_house_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSeeingPeopleName().setText(list.get(position).getAdmin_name());
        holder.tvTime().setText(list.get(position).getPublish_log_createtime());
        // Set to GONE on every bind, so this adapter never shows the button, even on a recycled
        // view.
        holder.BtnContactHim().setVisibility(View.GONE);
        holder.BtnContactHim().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.call(context, list.get(position).getAdmin_mobile());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's root view and finds each child on first request, caching it so later binds
     * of the same row skip findViewById.
     */
    public static class ViewHolder {
        private View baseView;

        public ViewHolder(View convertView) {
            baseView = convertView;
        }

        private TextView seeing_people_name;   //看房人姓名
        private TextView seeing_people;    //看房人名字
        private TextView tv_time;  //时间
        private Button contact_him;   //联系他

        @SuppressWarnings("all")
        private TextView tvSeeingPeopleName() {
            if (seeing_people_name == null) {
                seeing_people_name = baseView.findViewById(R.id.seeing_people_name);
            }
            return seeing_people_name;
        }

        private TextView tvSeeingPeople() {
            if (seeing_people == null) {
                seeing_people = baseView.findViewById(R.id.seeing_people);
            }
            return seeing_people;
        }

        private TextView tvTime() {
            if (tv_time == null) {
                tv_time = baseView.findViewById(R.id.tv_time);
            }
            return tv_time;
        }

        private Button BtnContactHim() {
            if (contact_him == null) {
                contact_him = baseView.findViewById(R.id.contact_him);
            }
            return contact_him;
        }

    }

}
