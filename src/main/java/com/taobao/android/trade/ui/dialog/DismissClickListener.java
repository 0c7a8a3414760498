/*
 * Cancel action for the settings dialog: dismisses it without confirming any board.
 */
package com.taobao.android.trade.ui.dialog;

import android.view.View;

    class DismissClickListener implements View.OnClickListener {
        final SettingDialog dialog;
        DismissClickListener(SettingDialog dialog){
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dialog.dismiss();
        }
    }
