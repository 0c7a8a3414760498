/*
 * Activity that, when created, runs the base setup and then fetches the "GOD_PARAM" string passed
 * in its starting intent.
 */
package com.taobao.ju.android.god.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class GodNativeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null here rather than an exception.
        final String param = getIntent().getStringExtra("GOD_PARAM");
        new StringBuilder().append(param);
    }
}
