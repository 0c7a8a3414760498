// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMAccountListener: what
// the held TMAccountManager tells its listeners.
package com.tmall.wireless.common.core;

public interface ITMAccountListener {

    void onLogin(ITMAccountManager.LoginResult result);

    void onLogout();

    void onUserInfoUpdate(int msgType, Object body);
}
