/*
 * Static facade over an injected login provider that answers session and user queries and starts
 * login flows. While the shared static provider is unset, every query falls back to a neutral
 * value (empty string, 0L, false or null) and every action, including all login overloads, does
 * nothing, so these results alone cannot tell a missing provider from a logged-out user.
 */
package com.taobao.ju.android.adapters;

import android.os.Bundle;

import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.tao.purchase.inject.ExternalInject;

public class AliLoginAdapter {
    @ExternalInject
    public static IAliLoginProvider aliLoginProvider;
    
    public static String getUserId() {
        return aliLoginProvider != null ? aliLoginProvider.getUserId() : "";
    }

    public static Long getUserIdLong() {
        return aliLoginProvider != null ? aliLoginProvider.getUserIdLong() : Long.valueOf(0L);
    }

    public static boolean hasLogin() {
        return aliLoginProvider != null ? aliLoginProvider.hasLogin() : false;
    }

    /**
     * Each of the four login overloads forwards to the provider method with the same arguments, so
     * the provider alone decides what forceLogin and requestCode mean.
     */
    public static void login() {
        if (aliLoginProvider != null) {
            aliLoginProvider.login();
        }
    }

    /**
     * Without a provider the listener is never notified, so a caller waiting for a login result
     * would wait indefinitely.
     */
    public static void login(ILoginListener loginListener, boolean forceLogin) {
        if (aliLoginProvider != null) {
            aliLoginProvider.login(loginListener, forceLogin);
        }
    }

    public static void login(boolean forceLogin) {
        if (aliLoginProvider != null) {
            aliLoginProvider.login(forceLogin);
        }
    }

    public static void login(ILoginListener loginListener, int requestCode) {
        if (aliLoginProvider != null) {
            aliLoginProvider.login(loginListener, requestCode);
        }
    }

    public static void refreshCookies() {
        if (aliLoginProvider != null) {
            aliLoginProvider.refreshCookies();
        }
    }

    public static String getSid() {
        return aliLoginProvider != null ? aliLoginProvider.getSid() : "";
    }

    public static boolean checkSessionValid() {
        return aliLoginProvider != null ? aliLoginProvider.checkSessionValid() : false;
    }

    public static String getNick() {
        return aliLoginProvider != null ? aliLoginProvider.getNick() : "";
    }

    /**
     * Reads the provider's getIsSeller; setIsSeller below writes through to the same provider, so
     * the adapter keeps no copy of the flag.
     */
    public static boolean isSeller() {
        return aliLoginProvider != null ? aliLoginProvider.getIsSeller() : false;
    }

    public static void setIsSeller(boolean isSeller) {
        if (aliLoginProvider != null) {
            aliLoginProvider.setIsSeller(isSeller);
        }
    }

    public static Bundle getExtraBundle() {
        return aliLoginProvider != null ? aliLoginProvider.getExtraBundle() : null;
    }

    /**
     * The bundle goes straight to the provider and is dropped when none is set, so a later
     * getExtraBundle then returns null.
     */
    public static void setExtraBundle(Bundle bundle) {
        if (aliLoginProvider != null) {
            aliLoginProvider.setExtraBundle(bundle);
        }
    }

    public static String getEcode() {
        return aliLoginProvider != null ? aliLoginProvider.getEcode() : "";
    }

    public static String getLoginToken() {
        return aliLoginProvider != null ? aliLoginProvider.getLoginToken() : "";
    }

    public static String getSsoToken() {
        return aliLoginProvider != null ? aliLoginProvider.getSsoToken() : "";
    }
}
