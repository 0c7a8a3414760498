/*
 * Callback that receives the account type and nickname whenever an SSO login or logout happens.
 */
package com.taobao.android.sso;

import com.taobao.verify.Verifier;

public interface SsoStatesChangedListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void onSsoLogin(String accountType, String nick);

    void onSsoLogout(String accountType, String nick);
}
