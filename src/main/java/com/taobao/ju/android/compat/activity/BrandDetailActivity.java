/*
 * Brand-detail screen that, after the JuPluginBaseActivity setup in onCreate, only sets
 * jhs_ac_brand_detail as its content.
 */
package com.taobao.ju.android.compat.activity;

import android.os.Bundle;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuPluginBaseActivity;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends JuPluginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jhs_ac_brand_detail);
    }

}
