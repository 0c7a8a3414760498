/*
 * Shows the brand detail screen by setting the ac_plugin_brand_detail layout after the base
 * activity's own onCreate, and inherits everything else from JuPluginBaseActivity.
 */
package com.taobao.ju.android.activity;

import android.os.Bundle;

import com.taobao.ju.android.AppResources;
import com.taobao.ju.android.activity.base.JuPluginBaseActivity;

public class BrandDetailActivity extends JuPluginBaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.ac_plugin_brand_detail);

    }

}
