/*
 * A timer task that toggles the soft keyboard through the InputMethodManager taken from the login
 * popup window's context, so the toggle can be scheduled on a Timer.
 */
package com.taobao.ju.android.compat.ui.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 显示键盘任务
 *
 */
class ShowKeyboardTask extends TimerTask {

    final LoginPopupWindow window;

    ShowKeyboardTask( LoginPopupWindow window ) {
        this.window = window;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager)window.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
