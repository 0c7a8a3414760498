package com.taobao.ju.android.ui.trade;

import android.view.KeyEvent;
import android.view.View;

import com.taobao.verify.Verifier;

class PayBackKeyListener implements View.OnKeyListener {

    final PayActivity activity;

    PayBackKeyListener(PayActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The back action runs on key-up only; both key-down and key-up are consumed. Only the
        // back key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.onBackPressed();
            }
            return true;
        }
        return false;
    }
}
