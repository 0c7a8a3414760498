/*
 * Test screen with one button that runs a compute through a WVDaiApiPlugin instance created along
 * with the activity.
 */
package com.tmall.android.dai.internal.test;

import android.os.Bundle;

import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.windvane.WVDaiApiPlugin;

/**
 * 测试Windvane功能
 */
public class WindvaneTestActivity extends BaseTestActivity {

    /**
     * Shared with WindvaneRunComputeClickListener, which reads it as activity.plugin.
     */
    WVDaiApiPlugin plugin = new WVDaiApiPlugin();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.runCompute_button).setOnClickListener(new WindvaneRunComputeClickListener
                (this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dai_activity_test_windvane;
    }
}
