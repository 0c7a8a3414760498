/*
 * Hosts the settings screen: it styles the action bar title, inflates the container layout and
 * places a SettingFragment in it. The UIUrl annotation associates the screen with its jhs URL.
 */
package com.taobao.ju.android.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.R;

@UIUrl(urls = "jhs://go/ju/settings")
public class SettingActivity extends JuActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar may be absent, so its title colour is set only when it exists.
        if (getJuActionBar() != null)
            getJuActionBar().getCenter().setTextColor(0xFF333333);
        setContentView(R.layout.jhs_ac_setting_main);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            SettingFragment settingFragment = new SettingFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.jhs_settings_container, settingFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is only logged and passed on; getIntent() is not replaced.
        Log.w("SettingActivity", "onNewIntent intent:" + intent);
        super.onNewIntent(intent);
    }



}
