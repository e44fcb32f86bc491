package com.ixdabex.guazidirectbuy.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "get code" button. A tap runs the listener given to setOnClickListener and then counts down
 * 60 s ("60s", "59s", ..., disabled), after which the label set by setTextBefore returns. The
 * countdown starts only when the listener left the button disabled (the request went out) and did
 * not call setOnEditBefore(true) (the input was refused). setEnabled(true) during the countdown
 * ends it, so the code can be asked for again.
 */
public class TimeButton extends AppCompatButton implements View.OnClickListener {

    private static final long LENGTH = 60 * 1000;

    private String textBefore;
    private boolean onEditBefore;
    private OnClickListener mOnClickListener;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBefore = getText().toString();
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    /** The label shown when no countdown runs. */
    public void setTextBefore(String text) {
        textBefore = text;
        if (timer == null) {
            setText(text);
        }
    }

    /** Called with true by the listener when it refused the input: this tap starts no countdown. */
    public void setOnEditBefore(boolean onEditBefore) {
        this.onEditBefore = onEditBefore;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled && timer != null) {
            timer.cancel();
            timer = null;
            setText(textBefore);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        onEditBefore = false;
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        if (!onEditBefore && !isEnabled()) {
            startCountDown();
        }
    }

    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        super.setEnabled(false);
        timer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(textBefore);
                TimeButton.super.setEnabled(true);
            }
        };
        timer.start();
    }
}
