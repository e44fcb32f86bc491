package com.ixdabex.guazidirectbuy.utils;

import android.support.v7.app.AppCompatActivity;

/**
 * Common parent of the app's screens. It sets no content view; each screen sets its own and asks
 * for its own permissions.
 */
public class AutoPermissionsActivity extends AppCompatActivity {
}
