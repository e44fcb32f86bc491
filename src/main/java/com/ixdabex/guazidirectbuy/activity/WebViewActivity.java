/*
 * Hosts an AdvancedWebView for one page given by extras. It forwards the activity's resume, pause,
 * destroy and Back events to the web view, so the page's state follows the screen.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the page of the "url" extra under the title of the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    private AdvancedWebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title leaves the text empty, since TextView shows null as an empty string.
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause, and destroyed before super.onDestroy, the
        // reverse order of onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // False means the web view went back in its own history.
        if (!mWebView.onBackPressed()) { return; }
        super.onBackPressed();
    }
}
