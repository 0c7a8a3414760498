/*
 * Dismisses the settings dialog, then posts the board confirmation to a Handler on the clicking
 * thread's looper, so confirmCurrentBoard runs after this click has been handled.
 */
package com.taobao.android.trade.ui.dialog;

import android.os.Handler;
import android.view.View;

    class ConfirmClickListener implements View.OnClickListener {
        final SettingDialog dialog;
        ConfirmClickListener(SettingDialog dialog){
            this.dialog =dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dialog.dismiss();
            Handler handler = new Handler();
            handler.post(new ConfirmRunnable(this));
        }

    }
