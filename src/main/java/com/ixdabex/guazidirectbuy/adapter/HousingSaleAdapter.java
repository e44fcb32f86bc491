/*
 * Feeds a ListView with the houses on sale, one item_housing_sale row per
 * HousingSaleModel.HouseListBean. getView reuses a recycled row through the ViewHolder kept in its
 * tag, then sets the picture, name, premises, layout with area, and total price. The picture falls
 * back to the zhanweitufangwu placeholder when Utils.isEmpty reports the URL empty, and is
 * otherwise loaded by Utils.loadImage with that same placeholder.
 */
package com.ixdabex.guazidirectbuy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.entity.HousingSaleModel;
import com.ixdabex.guazidirectbuy.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 在售房源
 */
public class HousingSaleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HousingSaleModel.HouseListBean> list;
    private Context context;

    /**
     * The list is kept as passed and read on every getCount, getItem and getView, so it must not
     * be null.
     */
    public HousingSaleAdapter(Context context,List<HousingSaleModel.HouseListBean> list) {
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

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflation happens only when no recycled view is offered; the null root leaves the
            // row unattached, and the ListView attaches it itself.
            convertView = inflater.inflate(R.layout.item_housing_sale, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Setting the placeholder directly on the empty branch matters for recycled rows, which
        // would otherwise keep the previous house's picture.
        if (Utils.isEmpty(list.get(position).getHouse_pictures())){
            holder.imvHousePic().setImageResource(R.mipmap.zhanweitufangwu);
        }else {
            // Glide is bound to the adapter's context here, and the placeholder id is handed to
            // the loading helper as well.
            Utils.loadImage(Glide.with(context), list.get(position).getHouse_pictures(), holder.imvHousePic(),R.mipmap.zhanweitufangwu);
        }
        holder.tvHouseTitle().setText(list.get(position).getHouse_name());
        holder.tvHouseLocation().setText(list.get(position).getPremises_name());
        // Layout, three spaces, then area with m²: fangxing "2-1" and mianji 89 give "2-1   89m²".
        holder.tvHouseHall().setText(list.get(position).getHouse_fangxing()+"   "+list.get(position).getHouse_mianji()+"m²");
        // Total price gets the 万 suffix, so 120 becomes "120万".
        holder.tvHouseMoney().setText(list.get(position).getHouse_totle() + "万");

        return convertView;
    }

    /**
     * Public accessors find each child view on first call and cache it, so findViewById runs at
     * most once per child for each inflated row.
     */
    public static class ViewHolder {
        private View baseView;

        public ViewHolder(View convertView) {
            baseView = convertView;
        }

        private ImageView imv_house_pic;   //图片
        private TextView tv_house_title;    //房源标题
        private TextView tv_house_location;  //房源位置
        private TextView tv_house_hall;   //房源户型
        private TextView tv_house_money;   //房源价格

        @SuppressWarnings("all")
        public ImageView imvHousePic() {
            if (imv_house_pic == null) {
                imv_house_pic = baseView.findViewById(R.id.imv_house_pic);
            }
            return imv_house_pic;
        }

        public TextView tvHouseTitle() {
            if (tv_house_title == null) {
                tv_house_title = baseView.findViewById(R.id.tv_house_title);
            }
            return tv_house_title;
        }

        public TextView tvHouseLocation() {
            if (tv_house_location == null) {
                tv_house_location = baseView.findViewById(R.id.tv_house_location);
            }
            return tv_house_location;
        }

        public TextView tvHouseHall() {
            if (tv_house_hall == null) {
                tv_house_hall = baseView.findViewById(R.id.tv_house_hall);
            }
            return tv_house_hall;
        }

        public TextView tvHouseMoney() {
            if (tv_house_money == null) {
                tv_house_money = baseView.findViewById(R.id.tv_house_money);
            }
            return tv_house_money;
        }
    }


}
