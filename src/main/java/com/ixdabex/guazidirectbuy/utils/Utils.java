package com.ixdabex.guazidirectbuy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

public class Utils {

    /** Taps closer together than this (SystemClock.elapsedRealtime) count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the previous call came less than FAST_CLICK_INTERVAL ago; such a tap is to be
     * dropped. The first call is never fast.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && time - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = time;
        return fast;
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && phoneNumber.matches("1\\d{10}");
    }

    /** Lets the field take at most two digits after the decimal point. */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int point = text.indexOf(".");
                if (point >= 0 && text.length() - 1 - point > 2) {
                    text = text.substring(0, point + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The installed versionCode of this app, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Colours the characters [start, end) of the view's current text with the colour resource. */
    public static void setColorText(Context context, TextView textView, int colorRes, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /** Loads the picture at url into the view, showing the placeholder until it arrives or fails. */
    public static void loadImage(RequestManager requestManager, String url, ImageView imageView, int placeholder) {
        requestManager.load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Opens the dialer with the number; the user places the call, so no permission is needed. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
