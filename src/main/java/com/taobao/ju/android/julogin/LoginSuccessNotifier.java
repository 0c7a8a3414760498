/*
 * Reacts to the login SDK's finish callback by sending a local success broadcast that says whether
 * the login followed registration, then passing the current user ID to AgooFacade.setAlias and the
 * nick to UserTrack.
 */
package com.taobao.ju.android.julogin;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.NotifyFinishCaller;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.login4android.Login;

class LoginSuccessNotifier implements NotifyFinishCaller {
    final LoginFragment fragment;
    final boolean fromRegister;

    LoginSuccessNotifier(LoginFragment fragment, boolean fromRegister) {
        this.fragment = fragment;
        this.fromRegister = fromRegister;
    }

    @Override
    public void notifyPacelable(Parcelable finishParam) {
        Intent broadcast = new Intent("com.ali.user.sdk.login.SUCCESS");
        broadcast.putExtra("from_register", fromRegister);
        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(broadcast);
        AgooFacade.setAlias(Login.getUserId());
        UserTrack.updateUserAccount(Login.getNick());
    }
}
