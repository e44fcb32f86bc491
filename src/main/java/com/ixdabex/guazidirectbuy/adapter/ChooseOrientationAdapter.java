package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

//选择朝向
public class ChooseOrientationAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mStr;

    public ChooseOrientationAdapter(Context context, String[] str) {
        this.mContext = context;
        this.mStr = str;
    }

    @Override
    public int getCount() {
        return mStr.length;
    }

    @Override
    public Object getItem(int position) {
        return mStr[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tv_1 = convertView.findViewById(android.R.id.text1);
        tv_1.setText(mStr[position]);
        return convertView;
    }
}
