/*
 * Wraps a Nav instance behind the INavProvider interface and adds a login gate in front of
 * navigation. setContext must run first; until then every call does nothing or returns false or
 * null. A hierarchical URI whose query has _login=true while no user is logged in is not opened.
 * Instead, a one-shot receiver is registered, login starts, and the receiver reopens the link on a
 * login-success broadcast. The with and forResult setters pass straight to the held Nav for the
 * next toUri or toDetail call.
 */
package com.taobao.ju.android.impl;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.injectproviders.INavProvider;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class AliJuNavProviderImpl implements INavProvider {
    public static final String TAG = "AliJuNavProviderImpl";
    /**
     * Built by setContext and null until then.
     */
    private Nav nav;

    @Override
    public void setContext(Context context) {
        nav = Nav.from(context);
    }

    @Override
    public boolean toUri(String uriStr) {
        // Null and empty strings are rejected here, so Uri.parse never receives them.
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }

        final Uri uri = Uri.parse(uriStr);
        return toUri(uri);
    }

    @Override
    public boolean toUri(Uri uri) {
        boolean res = true;
        // 需要登录但未登录时，先登录，登录成功后由广播接收器再跳转
        if (uri != null && uri.isHierarchical()) {
            // Only hierarchical URIs are checked, because getQueryParameter throws on opaque ones
            // such as mailto:x.
            String valueLogin = uri.getQueryParameter("_login");
            // The match ignores case, so _login=TRUE also triggers the gate. Returning false tells
            // the caller nothing was opened yet.
            if ("true".equalsIgnoreCase(valueLogin) && !UserSession.hasLogin()) {
                registerLoginReceiver(uri);
                Login.login(true);
                return false;
            }
        }

        // 没有scheme的链接补全为https
        if (uri.toString().contains("//a.m.taobao.com")) {
            if (uri.getScheme() == null) {
                uri = Uri.parse("https:" + uri.toString());
            }
        }

        if (nav != null) {
            res = nav.toUri(uri);
        } else {
            res = false;
        }
        return res;
    }

    private void registerLoginReceiver(Uri uri) {
        // Uses the application context, which stays valid while login runs, instead of the context
        // given to setContext.
        LoginBroadcastHelper.registerLoginReceiver(AppHolder.getApplication(), new JuNavLoginReceiver(uri));
    }

    @Override
    public void withExtras(Bundle extras) {
        if (nav != null) {
            nav.withExtras(extras);
        }
    }

    @Override
    public void withFlags(int flags) {
        if (nav != null) {
            nav.withFlags(flags);
        }
    }

    @Override
    public void forResult(int requestCode) {
        if (nav != null) {
            nav.forResult(requestCode);
        }
    }

    @Override
    public void withCategory(String category) {
        if (nav != null) {
            nav.withCategory(category);
        }
    }

    @Override
    public PendingIntent toPendingUri(Uri uri, int requestCode, int flags) {
        return (nav != null) ? nav.toPendingUri(uri, requestCode, flags) : null;
    }

    @Override
    public boolean toDetail(String uriStr, Bundle extras) {
        if (nav != null) {
            if (extras != null) {
                nav.withExtras(extras);
            }
            // Callers pass the item id, not a url, and put it in the extras too: the route stays fixed.
            boolean result = nav.toUri("jhs://go/ju/item_detail");
            return result;
        }
        return false;
    }

    /**
     * Holds the URI that was held back for login so it can be reopened after the broadcast.
     */
    static class JuNavLoginReceiver extends BroadcastReceiver {
        Uri uri;

        public JuNavLoginReceiver(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself before looking at the action, so it handles exactly one login
            // broadcast whatever its outcome.
            LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
            LoginAction action = LoginAction.valueOf(intent.getAction());
            switch (action) {
                case NOTIFY_LOGIN_SUCCESS:
                    if (uri != null) {
                        // Removing the _login=true pair means the _login parameter no longer reads
                        // true, so this second pass through toUri does not start login again.
                        JuNavigator.from(context).toUri(uri.toString().replace("_login=true", "_login_false"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
