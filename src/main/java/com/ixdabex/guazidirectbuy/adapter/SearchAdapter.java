/*
 * Builds a ListView row for each SearchBean.InfoBean, showing its name, its total followed by 套,
 * and a tag that reads 小区 when type equals "0" and 商圈 otherwise. getView inflates a new row on
 * every call and does not use convertView. The list is held by reference, and getCount reads its
 * size each time.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.SearchBean;
import com.coorchice.library.SuperTextView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchAdapter extends BaseAdapter{

    private List<SearchBean.InfoBean> mList;
    private LayoutInflater mInflater = null;
    private Context context;
    public SearchAdapter(List<SearchBean.InfoBean> list, Context context){
        this.context = context;
        mList = list;
        //根据context上下文加载布局
        mInflater = LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against parent with attachToRoot false, so its root layout params
        // are resolved for the parent while the ListView itself attaches the row.
        View itemView = mInflater.inflate(R.layout.item_search_list, parent, false);

        TextView tvName = itemView.findViewById(R.id.tv_1);  //名称
        TextView tvTotal = itemView.findViewById(R.id.tv_2);  //套数
        SuperTextView stType = itemView.findViewById(R.id.st_1);  //类型
        // Scales the row's sizes with the autolayout library before the texts are set.
        AutoUtils.autoSize(itemView);

        tvName.setText(mList.get(position).getName());
        // A total of 12 shows as "12套".
        tvTotal.setText(mList.get(position).getTotal() + "套");
        // getType must be non-null, because equals is called on it. Any other value, for example
        // "1", shows 商圈.
        stType.setText(mList.get(position).getType().equals("0") ? "小区" : "商圈");
        return itemView;
    }
}
