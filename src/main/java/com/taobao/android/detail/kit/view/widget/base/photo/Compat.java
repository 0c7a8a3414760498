/*
 * Posts the runnable on the view's queue after a fixed 16 ms delay.
 */
package com.taobao.android.detail.kit.view.widget.base.photo;

import android.view.View;

public class Compat {
	public static void postOnAnimation(View view, Runnable runnable) {
		view.postDelayed(runnable, 16);
	}
}
