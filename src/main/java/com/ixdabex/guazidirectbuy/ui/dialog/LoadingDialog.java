package com.ixdabex.guazidirectbuy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;

/**
 * A spinner with a label ("加载中" unless set), shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView mTvLoadingText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        mTvLoadingText = findViewById(R.id.tv_loading_text);
    }

    public void setLoadingText(String text) {
        mTvLoadingText.setText(text);
    }
}
