/*
 * On logout, resets LocationHelper's delivery id to -1 and clears the area code and delivery
 * address. Coordinates and the supermarket area code are left unchanged. Login and user-info
 * events are ignored.
 */
package com.tmall.wireless.module.search.xutils;

import com.tmall.wireless.module.search.adapter.LoginAdapter;

class LoginStateListener implements LoginAdapter.OnLoginListener {

    final LocationHelper owner;
    LoginStateListener(LocationHelper helper)
    {
        owner=helper;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {
        LocationHelper.deliverId = -1;
        LocationHelper.areaCode = null;
        LocationHelper.deliveryAddress = null;
    }

    @Override
    public void onUserInfoUpdate(int i, Object o) {

    }
}
