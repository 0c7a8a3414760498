/*
 * Closes the TradeAlertDialog it holds; it serves as the default action for any button that has no
 * listener set.
 */
package com.taobao.android.trade.ui.dialog;

import android.view.View;

    class AlertDismissListener implements View.OnClickListener {
        final TradeAlertDialog dialog;
        AlertDismissListener(TradeAlertDialog dialog){
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
