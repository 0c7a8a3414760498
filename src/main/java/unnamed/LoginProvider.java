/*
 * Implements UserSession with no state of its own. Each method makes exactly one static
 * LoginHelper call and either returns its result unchanged or returns nothing. Behavior, side
 * effects and any UI therefore come entirely from the LoginHelper method called on each line, not
 * from the interface method's name, so check that call when changing what a method does.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * @description: implementation of UserSession interface
 */
@Implementation(injectType = InjectType.STATIC, target = LoginProxy.class)
public class LoginProvider implements UserSession {

    @Override
    public String getTitle() {
        return LoginHelper.getUserId();
    }

    @Override
    public Long getUserIdLong() {
        return LoginHelper.getUserIdAsLong();
    }

    @Override
    public boolean isLoggedIn() {
        return LoginHelper.isLoggedIn();
    }

    @Override
    public void logout() {
        LoginHelper.startLogin();
    }

    @Override
    public void loginWithListener(LoginListener loginListener, boolean showLoginUI) {
        // showLoginUI goes straight through; this class adds no check of the current login state.
        LoginHelper.loginWithListener(loginListener, showLoginUI);
    }

    @Override
    public void loginWithRequestCode(LoginListener loginListener, int requestCode) {
        // The listener and request code are forwarded untouched.
        LoginHelper.startLoginForResult(loginListener, requestCode);
    }

    @Override
    public void refresh() {
        LoginHelper.logout();
    }

    @Override
    public String getUserNick() {
        return LoginHelper.getSessionId();
    }

    @Override
    public boolean isSeller() {
        return LoginHelper.isSignedIn();
    }

    @Override
    public String getUserId() {
        return LoginHelper.getNick();
    }

    @Override
    public boolean isRegistered() {
        return LoginHelper.isSellerAccount();
    }

    @Override
    public void setShowUi(boolean isShowUi) {
        LoginHelper.setSellerMode(isShowUi);
    }

    @Override
    public void setExtras(Bundle ex) {
        // Extras are not stored in this class; getExtras asks LoginHelper for them.
        LoginHelper.setLoginExtras(ex);
    }

    @Override
    public Bundle getExtras() {
        return LoginHelper.getLoginExtras();
    }

    @Override
    public String getSessionToken() {
        return LoginHelper.getAccountName();
    }

    @Override
    public String getEmail() {
        return LoginHelper.getUserAvatar();
    }

    @Override
    public String getPhone() {
        return LoginHelper.getUserLevel();
    }

}
