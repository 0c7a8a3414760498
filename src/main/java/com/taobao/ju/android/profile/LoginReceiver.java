/*
 * Forwards login-success and logout broadcasts to the profile fragment, so that it can update for
 * the new session state. It does nothing while the fragment has no activity.
 */
package com.taobao.ju.android.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.sdk.util.StringUtils;

class LoginReceiver
  extends BroadcastReceiver
{
  final MyProfileFragment fragment;

  LoginReceiver(MyProfileFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // A null activity means the fragment is detached, and broadcasts are then dropped rather than
    // acted on.
    if (fragment.getActivity() != null) {
      if (StringUtils.isEqual(intent.getAction(), "com.ali.user.sdk.login.SUCCESS"))
        fragment.onLogin(null);
      else if (StringUtils.isEqual(intent.getAction(), "logout"))
        fragment.onLogout();
    }
  }
}
