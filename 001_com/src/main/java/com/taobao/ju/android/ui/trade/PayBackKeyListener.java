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
        // Action is not checked, so this runs on both key-down and key-up. Only the back key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }
}
