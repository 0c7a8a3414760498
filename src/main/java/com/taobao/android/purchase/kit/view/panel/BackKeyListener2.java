/*
 * Key listener that dismisses its DialogPanel when the back key is pressed.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener2 implements View.OnKeyListener {
	final DialogPanel panel;

	BackKeyListener2(DialogPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK. Returning false leaves the event
		// unconsumed.
		if ((event.getAction() == 0) && (keyCode == 4)) {
			this.panel.dismiss();
		}
		return false;
	}
}
