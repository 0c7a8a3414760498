/*
 * Exposes login state and login actions through the injected login provider. Without a provider,
 * every read falls back to "", 0, false or null, and every action does nothing. Several getters
 * return a provider value with a different name, so check the mapping before relying on a getter's
 * name.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Login provider holder
 */
public class LoginProxy {

    @ExternalInject public static IAliLoginProvider provider;

    /**
     * Returns the provider's getUserId string.
     */
    public static String getSessionId() {
        return (provider != null)?
                provider.getUserId():
                "";
    }

    /**
     * Returns a boxed 0 without a provider.
     */
    public static Long getUserId() {
        return (provider != null)?
                provider.getUserIdLong():
                Long.valueOf(0L);
    }

    /**
     * Short-circuit keeps hasLogin from being called on a null provider.
     */
    public static boolean isLogin() {
        return (provider != null) &&
                provider.hasLogin();
    }

    /**
     * Goes through LoginManager rather than the provider; the provider is only checked for
     * presence.
     */
    public static void logout() {
        if(provider != null){
            LoginManager.logout();
        }
    }

    /**
     * Passes loginUI to the provider's boolean login overload.
     */
    public static void login(ILoginListener listener, boolean loginUI) {
        if(provider != null){
            provider.login(listener, loginUI);
        }
    }

    /**
     * Uses the provider's int login overload and passes extras through unchanged.
     */
    public static void loginForResult(ILoginListener listener, int extras) {
        if(provider != null){
            provider.login(listener, extras);
        }
    }

    public static void refreshSession() {
        if(provider != null){
            provider.refreshCookies();
        }
    }

    /**
     * Returns the provider's getSid value.
     */
    public static String getNick() {
        return (provider != null)?
                provider.getSid():
                "";
    }

    public static boolean isSessionValid() {
        return (provider != null) &&
                provider.checkSessionValid();
    }

    /**
     * Returns the provider's getNick value.
     */
    public static String getAvatarUrl() {
        return (provider != null)?
                provider.getNick():
                "";
    }

    /**
     * True only when a provider exists and its getIsSeller reports true.
     */
    public static boolean isAuthorized() {
        return (provider != null) &&
                provider.getIsSeller();
    }

    public static void setSeller(boolean seller) {
        if(provider != null){
            provider.setIsSeller(seller);
        }
    }

    /**
     * Returns null without a provider, unlike the string getters, which return "".
     */
    public static Bundle getLoginExtras() {
        return (provider != null) ?
                provider.getExtraBundle():
                null;
    }

    public static void setLoginExtras(Bundle extras) {
        if(provider != null){
            provider.setExtraBundle(extras);
        }
    }

    /**
     * Returns the provider's getEcode value.
     */
    public static String getUserName() {
        return (provider != null)?
                provider.getEcode():
                "";
    }

    /**
     * Returns the provider's getLoginToken value.
     */
    public static String getEmail() {
        return (provider != null)?
                provider.getLoginToken():
                "";
    }

    /**
     * Returns the provider's getSsoToken value.
     */
    public static String getPhone() {
        return (provider != null)?
                provider.getSsoToken():
                "";
    }
}
