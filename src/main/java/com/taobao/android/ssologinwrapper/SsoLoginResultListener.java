/*
 * Callback for an SSO login: it gets the confirm view and returns a view, then hears either a
 * failure reason or the user whose login was clicked.
 */
package com.taobao.android.ssologinwrapper;

import com.taobao.android.sso.UserInfo;
import com.taobao.verify.Verifier;

public interface SsoLoginResultListener {
    /**
     * Constant strings, all prefixed with sso:.
     */
    public static final String CANCEL_CLICKED = "sso:cancel_clicked";
    public static final String CHANGE_ACCOUNT_LOGIN = "sso:change_account_login";
    public static final String NO_ACCOUNT_MATCHED = "sso:no_acount_matched";
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView ssoLoginConfirmView);

    void onFailedResult(String reason);

    void onSsoLoginClicked(UserInfo userInfo);
}
