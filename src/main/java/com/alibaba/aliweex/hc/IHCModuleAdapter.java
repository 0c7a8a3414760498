/*
 * Lets a host apply a NavBarConfig to an activity's action bar.
 */
package com.alibaba.aliweex.hc;

import android.support.v4.app.FragmentActivity;

public interface IHCModuleAdapter {

    void updateActionBar(FragmentActivity activity, NavBarConfig navBarConfig);
}
