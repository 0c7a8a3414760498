/*
 * Reacts to login outcomes for the title's favorite button: only success does anything, posting a
 * message with what 9529 and arg1 1 to the handler registered as detail_handler.
 */
package com.taobao.ju.android.detail.widget;

import android.os.Message;

import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.android.injectproviders.ILoginListener;

class TitleLoginListener implements ILoginListener {

    final TitleInfoLayout titleLayout;
    TitleLoginListener(TitleInfoLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onLoginSuccess(int code) {
        Message msg = Message.obtain();
        msg.what = 9529;
        msg.arg1 = 1;
        DetailHandler.sendMessage("detail_handler", msg);
    }

    @Override
    public void onLoginFailed() {
        // donothing
    }

    @Override
    public void onLoginCancel() {
        // donothing
    }
}
