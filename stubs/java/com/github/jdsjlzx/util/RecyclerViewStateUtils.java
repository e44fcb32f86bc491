// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /**
     * Sets the footer state of the list; errorListener (may be null) runs when the footer is tapped
     * in the NetWorkError state. pageSize is not used.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance != null && instance.isFinishing()) {
            return;
        }
        if (recyclerView instanceof LRecyclerView) {
            ((LRecyclerView) recyclerView).setFooterState(state, errorListener);
        }
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        if (recyclerView instanceof LRecyclerView) {
            ((LRecyclerView) recyclerView).setFooterState(state, null);
        }
    }
}
