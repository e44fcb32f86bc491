/*
 * Holds a splash layout for 1.5 seconds, then opens MainActivity and finishes. One Handler and one
 * Runnable do this, and onDestroy cancels the Runnable.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ixdabex.guazidirectbuy.R;

/**
 * Shown briefly on later launches, then MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();

    private Runnable mGoMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing keeps Back from MainActivity from returning to the splash.
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The delay of 1500 ms runs on the main thread's queue, because the Handler was created
        // with the activity on that thread.
        mHandler.postDelayed(mGoMain, 1500);
    }

    @Override
    protected void onDestroy() {
        // Left early with Back: MainActivity is not opened afterwards.
        mHandler.removeCallbacks(mGoMain);
        super.onDestroy();
    }
}
