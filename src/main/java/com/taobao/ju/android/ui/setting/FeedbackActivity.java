/*
 * Activity that, when created, runs the base JuActivity setup and then shows the feedback layout
 * as its content.
 */
package com.taobao.ju.android.ui.setting;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

public class FeedbackActivity extends JuActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting_feedback);
    }

}
