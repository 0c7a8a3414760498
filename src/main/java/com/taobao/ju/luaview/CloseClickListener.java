/*
 * Click listener that finishes the activity hosting the delegate's fragment when the bound view is
 * tapped.
 */
package com.taobao.ju.luaview;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LuaViewDelegate delegate;

    CloseClickListener(LuaViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.fragment.getJuActivity().finish();
    }
}
