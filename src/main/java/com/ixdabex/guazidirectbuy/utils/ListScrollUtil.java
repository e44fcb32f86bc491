package com.ixdabex.guazidirectbuy.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Gives a ListView the full height of its rows, so it can sit inside a ScrollView. Call it after
 * setAdapter.
 */
public class ListScrollUtil {

    public static void setListViewHeightBasedOnChildren(Context context, ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Rows are measured at most as wide as the screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom() + extra;
        listView.setLayoutParams(params);
    }
}
