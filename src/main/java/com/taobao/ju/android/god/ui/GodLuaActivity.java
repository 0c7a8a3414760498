/*
 * Activity whose creation runs the base setup, then reads the "GOD_PARAM" string from its
 * launching intent.
 */
package com.taobao.ju.android.god.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class GodLuaActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is null when the intent carries no extra under this key.
        final String param = getIntent().getStringExtra("GOD_PARAM");
        new StringBuilder().append(param);
    }
}
