/*
 * Android service that builds an Authenticator when it is created and hands that object's binder
 * to each client that binds. It drops the Authenticator again on destroy.
 */
package com.taobao.android.sso.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.verify.Verifier;

public class AuthenticationService extends Service {
    private static final String TAG = "SSO";
    private Authenticator mAuthenticator;

    public AuthenticationService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate() {
        this.mAuthenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {
        this.mAuthenticator = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having already set the field, which the framework does before any
        // bind.
        return this.mAuthenticator.getIBinder();
    }
}
