// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    /** position is the row's position in the wrapped (inner) adapter. */
    void onItemClick(View view, int position);
}
