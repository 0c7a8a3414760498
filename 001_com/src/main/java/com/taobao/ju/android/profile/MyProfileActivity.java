/*
 * Shows the profile screen: sets the activity layout, hides the action bar unless MyProfileBridge
 * asks for it, then adds a new MyProfileFragment2 into the container view.
 */
package com.taobao.ju.android.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.providers.MyProfileBridge;

/**
 * 我的聚划算
 */
@UIUrl(urls = "jhs://go/ju/my_profile")
public class MyProfileActivity extends JuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.layout.jhs_ac_my_profile);

        //me页面里，如果需要则显示actionbar，否则隐藏
        if (!MyProfileBridge.needToShowActionbar()) {
            hideActionBar();
        }
        //me页面里，添加fargment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyProfileFragment2 myProfileFragment = new MyProfileFragment2();
        if (!myProfileFragment.isAdded()) {
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved, where a plain commit would throw.
            transaction.add(R2.id.jhs_myprofile_container, myProfileFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean needLightStatus() {
        return false;
    }
}
