package com.ixdabex.guazidirectbuy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog whose content is set from a view and whose window can be sized in dp after show().
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Sets the content and returns this dialog, so show() can follow. */
    public MyDialog setLayout(View view) {
        setContentView(view);
        return this;
    }

    /** Sizes the window to width x height dp; a 0 keeps that side's default size. */
    public void optimizationDialog(int width, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = window.getAttributes();
        if (width > 0) {
            params.width = (int) (width * density + 0.5f);
        }
        if (height > 0) {
            params.height = (int) (height * density + 0.5f);
        }
        window.setAttributes(params);
    }
}
