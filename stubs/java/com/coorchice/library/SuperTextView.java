// Stand-in for the SuperTextView library (com.coorchice.library): only the members this app calls.
// The app uses it as a plain TextView (XML tag, text, colours, clicks).
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
