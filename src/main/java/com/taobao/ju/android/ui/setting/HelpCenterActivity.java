/*
 * Activity for the help center screen. onCreate runs the JuActivity setup and then sets the help
 * center layout as its content.
 */
package com.taobao.ju.android.ui.setting;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends JuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting_helpcenter);
    }
}
