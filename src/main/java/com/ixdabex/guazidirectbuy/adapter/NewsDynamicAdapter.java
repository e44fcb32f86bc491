/*
 * Fills a ListView with dynamic records and picks the text by each record's type. Types 0 and 1
 * show a string resource followed by the admin name. Type 2 shows the old total and change text,
 * with the new total in a separate price view. Rows are reused through the convertView tag, which
 * holds a ViewHolder whose three TextViews are looked up on first use. The context serves both for
 * inflation and for resource strings.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.NewsdynamicModel;

import java.util.List;

public class NewsDynamicAdapter extends BaseAdapter {

    private Context context;
    private List<NewsdynamicModel.RecordsBean> list;
    private LayoutInflater inflater;

    public NewsDynamicAdapter(Context context, List<NewsdynamicModel.RecordsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A row is inflated only when no convertView is given. Storing the holder as the view's
        // tag lets later calls with that view skip inflation and lookups.
        if (view == null){
            view = inflater.inflate(R.layout.item_news_dynamic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // This is hidden on every call, so a reused row that last showed a price change does not
        // keep the price view for type 0 or 1. Only type 2 shows it again.
        holder.tvNewsPrice().setVisibility(View.GONE);

        if (list.get(position).getType() == 0){
            //type == 0  分配经纪人
            holder.tvDynamicContent().setText(context.getResources().getString(R.string.distribution_agent) + "  " + list.get(position).getAdmin_name());
            holder.tvDynamicTime().setText(list.get(position).getCreatetime());
        }else if (list.get(position).getType() == 1){
            //type == 1  经纪人变更
            holder.tvDynamicContent().setText(context.getResources().getString(R.string.agent_change) + "  " + list.get(position).getAdmin_name());
            holder.tvDynamicTime().setText(list.get(position).getCreatetime());
        }else if (list.get(position).getType() == 2){
            //type == 2  价格变化
            holder.tvNewsPrice().setVisibility(View.VISIBLE);

            // With an old total of 150 this builds "<housing_price>  150<ten_thousand>  <change>".
            // The new total then goes to the separate price view, for example "180<ten_thousand>".
            String content = context.getResources().getString(R.string.housing_price) + "  " + list.get(position).getOld_total() +
                    context.getResources().getString(R.string.ten_thousand) + "  " + context.getResources().getString(R.string.change);
            holder.tvDynamicContent().setText(content);
            holder.tvNewsPrice().setText(list.get(position).getNew_total() + context.getResources().getString(R.string.ten_thousand));
            holder.tvDynamicTime().setText(list.get(position).getCreatetime());
        }

        return view;
    }

    /**
     * Looks up views lazily. Each getter calls findViewById only while its field is null, so each
     * lookup happens at most once per row view, however often the row is reused.
     */
    public static class ViewHolder{

        private View baseView;
        private TextView tv_news_dynamic_content;
        private TextView tv_news_dynamic_time;
        private TextView tv_news_price;

        public ViewHolder(View v){
            baseView = v;
        }

        public TextView tvDynamicContent(){
            if (tv_news_dynamic_content == null){
                tv_news_dynamic_content = baseView.findViewById(R.id.tv_news_dynamic_content);
            }
            return tv_news_dynamic_content;
        }

        public TextView tvDynamicTime(){
            if (tv_news_dynamic_time == null){
                tv_news_dynamic_time = baseView.findViewById(R.id.tv_news_dynamic_time);
            }
            return tv_news_dynamic_time;
        }

        public TextView tvNewsPrice(){
            if (tv_news_price == null){
                tv_news_price = baseView.findViewById(R.id.tv_news_price);
            }
            return tv_news_price;
        }

    }
}
