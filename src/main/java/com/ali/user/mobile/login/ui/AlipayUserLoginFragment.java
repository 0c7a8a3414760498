/*
 * Account-type variant of the login screen: it fixes the login type, shows the register entry only
 * for one app id, and reports a page event once the history adapter is set. A switch control
 * stacks the other account-type login fragment on top of this one.
 */
package com.ali.user.mobile.login.ui;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.security.ui.R;
import com.googlecode.androidannotations.annotations.EFragment;

@EFragment(resName = "alipayuser_login_fragment")
public class AlipayUserLoginFragment extends AliUserLoginFragment{

    @Override
    protected void afterViews() {
        super.afterViews();
        // The register link is visible only when the current app id equals this exact constant;
        // every other app hides it.
        boolean hasRegistButton = "ALIPAY_MOBILEAPP"
                .equals(AppIdDef.currentAppId());
        mRegistNewTV.setVisibility(hasRegistButton ? View.VISIBLE : View.GONE);
    }

    @Override void setRecentList() {
        super.setRecentList();
        // Runs after the base setup, so mCurrentSelectedAccount still holds its earlier value; it
        // is updated only later, in updateRecentList.
        onPage(mCurrentSelectedAccount, "alipay", "login");
    }

    @Override public void onClick(View v) {
        // The base handler runs first for the shared controls; this branch adds only the switch
        // control.
        super.onClick(v);
        if (v.getId() == R.id.switchLogin) {
            TaobaoUserLoginFragment_ taobaoUserLoginFragment_ = new TaobaoUserLoginFragment_();
            // The new fragment is added rather than replaced and goes on the back stack, so Back
            // returns to this screen. commitAllowingStateLoss avoids an exception if state was
            // already saved.
            mFragmentManager.beginTransaction().add(R.id.loginContainer, taobaoUserLoginFragment_)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null)
                    .commitAllowingStateLoss();
            writeLog("alipay");
        }
    }

    @Override public LoginType getLoginType() {
        return LoginType.ALIPAY_ACCOUNT;
    }
}
