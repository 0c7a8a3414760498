/*
 * Profile callback that, when invoked, marks the current user as a seller and refreshes the
 * profile layout.
 */
package com.taobao.ju.android.profile;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.injectproviders.IMyProfileListener;

class SellerCallback
  implements IMyProfileListener
{
  final MyProfileFragment fragment;

  SellerCallback(MyProfileFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * The result argument is not read.
   */
  public void callback(Object result)
  {
    // The switch defaults to false when it is not configured; it is set before
    // updateMyProfileLayout so that the refresh sees it.
    fragment.mShowExtra = SwitchConfig2.getInstance().getBoolean("ShowMyProfileExtra", false);
    UserSession.setIsSeller(true);
    fragment.updateMyProfileLayout();
  }
}
