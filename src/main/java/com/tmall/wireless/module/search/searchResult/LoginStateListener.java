/*
 * Relays login changes to the activity: a logout always calls onLoginStatusChanged, while a login
 * does so only when the login adapter reports a valid session.
 */
package com.tmall.wireless.module.search.searchResult;

import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

class LoginStateListener implements LoginAdapter.OnLoginListener {
  final TMSearchResultActivity activity;

  LoginStateListener(TMSearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLogin() {
    LoginAdapter loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
    if (loginAdapter.isSessionValid()) {
      activity.onLoginStatusChanged();
    }
  }

  @Override
  public void onLogout() {
    activity.onLoginStatusChanged();
  }

  /**
   * User info updates are ignored.
   */
  @Override
  public void onUserInfoUpdate(int code, Object object) {
  }
}
