package com.taobao.ju.android.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;

@UIUrl(urls = "jhs://go/ju/my_profile")
public class MyProfileActivity extends JuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jhs_ac_my_profile);

        if(!MyProfileBridge.needToShowActionbar()) {
            hideActionBar();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        MyProfileFragment fragment = new MyProfileFragment();

        // The fragment has just been constructed, so this check passes here.
        if(!fragment.isAdded()) {
            // commitAllowingStateLoss commits even if the activity's state has already been saved,
            // where plain commit would throw.
            ft.add(R.id.jhs_myprofile_container, fragment).commitAllowingStateLoss();
        }

    }
}
