/*
 * Click listener that forwards a tap on an action-bar item to the click callback held by the given
 * r userdata.
 */
package com.taobao.ju.luaview;

import android.view.View;

import com.taobao.luaview.userdata.c.r;

class UserdataClickListener implements View.OnClickListener {
    final LuaViewDelegate delegate;
    final r userdata;

    UserdataClickListener(LuaViewDelegate delegate, r userdata) {
        this.delegate = delegate;
        this.userdata = userdata;
    }

    @Override
    public void onClick(View v) {
        userdata.callClickCallback();
    }
}
