package com.ixdabex.guazidirectbuy.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS-code countdown on a TextView: it shows the seconds left ("60s") and takes no taps until
 * the end, when it shows "获取验证码" again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}
