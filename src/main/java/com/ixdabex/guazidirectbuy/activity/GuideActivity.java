/*
 * Welcome screen whose single button replaces it with MainActivity.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixdabex.guazidirectbuy.R;

/**
 * Shown on the first launch only. Its button leads on to MainActivity.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_experience).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing takes the guide off the back stack, so Back from MainActivity does not
                // come here.
                finish();
            }
        });
    }
}
