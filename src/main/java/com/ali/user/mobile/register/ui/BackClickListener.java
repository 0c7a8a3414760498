/*
 * Click handler that asks the set-login-password activity to show its exit dialog when a view is
 * clicked.
 */
package com.ali.user.mobile.register.ui;

import android.view.View;

import com.taobao.verify.Verifier;

class BackClickListener implements View.OnClickListener {

    final AliUserRegisterSetLoginPassword activity;

    BackClickListener(AliUserRegisterSetLoginPassword activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog();
    }

}
