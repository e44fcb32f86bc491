/*
 * Feeds a fixed array of strings to an AdapterView, one row of the platform's simple_list_item_1
 * layout per entry.
 */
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
    private String[] mOrientations;

    public ChooseOrientationAdapter(Context context, String[] orientations) {
        this.mContext = context;
        this.mOrientations = orientations;
    }

    @Override
    public int getCount() {
        return mOrientations.length;
    }

    @Override
    public Object getItem(int position) {
        return mOrientations[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused; a recycled convertView only has its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tv_1 = convertView.findViewById(android.R.id.text1);
        tv_1.setText(mOrientations[position]);
        return convertView;
    }
}
