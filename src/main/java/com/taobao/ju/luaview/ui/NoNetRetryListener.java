/*
 * Retry handler for CustomError's no-network page; each click calls the panel's callLuaCallback,
 * so the Lua callback runs again.
 */
package com.taobao.ju.luaview.ui;

import android.view.View;

class NoNetRetryListener implements View.OnClickListener {
    final CustomError customError;

    NoNetRetryListener(CustomError customError) {
        this.customError = customError;
    }

    @Override
    public void onClick(View v) {
        //重新走callback
        this.customError.callLuaCallback();
    }
}
