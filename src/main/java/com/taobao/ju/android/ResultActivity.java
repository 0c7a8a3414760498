/*
 * Receives the result of a single sign-on hand-off. onCreate and onNewIntent pass the current
 * intent to SsoLogin.handleResultIntent, logging rather than rethrowing any failure. As the
 * ILoginListener, the activity finishes on failure, and on success forwards the intent's extras to
 * TBSsoLogin.login with a parameter object built from the user SDK's data provider. A local
 * receiver, registered in onCreate and unregistered in onDestroy, finishes the activity when the
 * sign-in SDK reports success, failure or a network error.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AlipayInfo;
import com.ali.user.mobile.info.AppInfo;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.ju.android.julogin.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.login4android.Login;
import com.taobao.login4android.TBSsoLogin;

public class ResultActivity extends Activity implements View.OnClickListener, ILoginListener {

    private static final String logTag = ResultActivity.class.getSimpleName();
    /**
     * Held so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver loginResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every listed action ends the same way, with the activity finishing; the filter below
        // lets no other action through.
        loginResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                } else if ("com.ali.user.sdk.login.FAIL".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                } else if ("com.ali.user.sdk.login.NETWORK_ERROR".equals(intent.getAction())) {
                    ResultActivity.this.finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ali.user.sdk.login.SUCCESS");
        intentFilter.addAction("com.ali.user.sdk.login.FAIL");
        intentFilter.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
        // LocalBroadcastManager only delivers broadcasts sent through the same manager in this
        // process, and onDestroy must unregister through the same application-context manager, as
        // it does.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        //注册
        localBroadcastManager.registerReceiver(loginResultReceiver, intentFilter);

        // A failure here is only logged, so the activity stays until a broadcast or the failure
        // callback finishes it.
        try {
            SsoLogin.handleResultIntent(this, getIntent());
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest result, not the one
        // the activity was first started with.
        setIntent(intent);
        try {
            SsoLogin.handleResultIntent(this, intent);
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginResultReceiver != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
            localBroadcastManager.unregisterReceiver(loginResultReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        // A view with any other id, or a null view, does nothing.
        if (v != null) {
            int resId = v.getId();
            if (resId == R.id.jhs_activity_logoutBtn) {
                Login.logout(this);
            } else if (resId == R.id.jhs_activity_loginWithoutUIBtn) {
                Login.login(false);
            } else if (resId == R.id.jhs_activity_loginWithUIBtn) {
                Login.login(true);
            }
        }
    }

    @Override
    public void onSuccess(Intent intent) {
        // Only the umid token, TTID, app key, env flag and apdid are supplied; server time, IMSI,
        // IMEI and device id are returned as null.
        TBSsoLogin.login(this, intent.getExtras(), new ISsoRemoteParam() {

            @Override
            public String getUmidToken() {
                return AppInfo.getInstance().getUmidToken();
            }

            @Override
            public String getTtid() {
                return DataProviderFactory.getDataProvider().getTTID();
            }

            @Override
            public String getServerTime() {
                return null;
            }

            @Override
            public String getImsi() {
                return null;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public String getDeviceId() {
                return null;
            }

            @Override
            public String getAppKey() {
                return DataProviderFactory.getDataProvider().getAppkey();
            }

            @Override
            public String getAtlas() {
                // Env type 1 maps to "daily"; any other value gives an empty string.
                return DataProviderFactory.getDataProvider().getEnvType() == 1 ? "daily" : "";
            }

            @Override
            public String getApdid() {
                return AlipayInfo.getInstance().getApdid();
            }
        });
    }

    @Override
    public void onFail(SSOException e) {
        // Finishes without logging the exception.
        finish();
    }
}
