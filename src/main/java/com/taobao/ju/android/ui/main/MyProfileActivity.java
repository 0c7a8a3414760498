/*
 * Shows the profile screen by inflating its layout, hiding the action bar unless the profile
 * bridge asks for it, and adding a new Tab5DrawerFragment to the layout's container.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.providers.MyProfileBridge;

@UIUrl(urls = "tmall://go/ju/my_profile")
public class MyProfileActivity extends JuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout first, because the fragment below is added into a container view that
        // this layout defines.
        setContentView(R.layout.jhs_ac_my_profile);
        // The action bar is hidden unless the profile provider asks for it.
        if (!MyProfileBridge.needToShowActionbar()) {
            hideActionBar();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Tab5DrawerFragment mDrawer = new Tab5DrawerFragment();

        if (!mDrawer.isAdded()) {
            // commit schedules the add rather than running it at once.
            fragmentTransaction.add(R.id.jhs_myprofile_container, mDrawer)
                    .commit();
        }
    }

}
