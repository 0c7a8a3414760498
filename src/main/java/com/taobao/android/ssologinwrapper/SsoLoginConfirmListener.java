/*
 * Callback for the outcome of a confirm step: canceled, switched to another account, or finished.
 */
package com.taobao.android.ssologinwrapper;

import com.taobao.verify.Verifier;

public interface SsoLoginConfirmListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void onCanceled();

    void onChangeAccountLogin();

    void onFinished();
}
