/*
 * Activity built on JuWindVaneActivity that, on creation, reads the GOD_PARAM string extra from
 * its launching intent.
 */
package com.taobao.ju.android.god.ui;

import android.os.Bundle;

import com.taobao.ju.android.ui.common.JuWindVaneActivity;

public class GodH5Activity extends JuWindVaneActivity {

    String fuckNoField = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent, getStringExtra returns null and the concatenation yields the
        // four-character string "null".
        String param = getIntent().getStringExtra("GOD_PARAM") + fuckNoField ;
    }
}
