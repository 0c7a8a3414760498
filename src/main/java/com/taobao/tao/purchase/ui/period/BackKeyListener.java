/*
 * On a back key press, dismisses the owner's window and then posts DismissRunnable, so onDismiss
 * runs on a later message-loop turn.
 */
package com.taobao.tao.purchase.ui.period;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	
	final BasePopup owner;
	
	BackKeyListener(BasePopup basePopup) {
		owner = basePopup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_BACK) {
			owner.popupWindow.dismiss();
			Handler h = new Handler();
			h.post(new DismissRunnable(this));
		}
		// Returning false leaves the key event unconsumed for other handlers.
		return false;
	}
}
