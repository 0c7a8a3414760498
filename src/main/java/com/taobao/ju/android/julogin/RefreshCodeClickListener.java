/*
 * Click handler for the check-code refresh button: records a Page_Login click event tagged with
 * the login business's TBS source, then asks that business to reload the check code.
 */
package com.taobao.ju.android.julogin;

import android.view.View;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

class RefreshCodeClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    RefreshCodeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_refreshCode", new String[] { fragment.mLoginBusiness.getTBSFrom() });
        // 刷新验证码
        fragment.mLoginBusiness.reloadCheckCode();
    }
}
