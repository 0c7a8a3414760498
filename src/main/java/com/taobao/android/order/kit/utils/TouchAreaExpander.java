/*
 * Enlarges a view's tappable area. It takes the target's hit rect in parent coordinates, grows
 * each side by padding dp converted to pixels, and installs a TouchDelegate on the parent.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {
	final View target;
	final Context context;
	final int padding;
	final View parent;

	TouchAreaExpander(View target, Context context, int padding, View parent) {
		this.target = target;
		this.context = context;
		this.padding = padding;
		this.parent = parent;
	}

	@Override
	public void run() {
		Rect touchRect = new Rect();
		target.getHitRect(touchRect);
		int dpPad = Tools.dp2px(context, padding);
		touchRect.top -= dpPad;
		touchRect.bottom += dpPad;
		touchRect.left -= dpPad;
		touchRect.right += dpPad;
		TouchDelegate touchDelegate = new TouchDelegate(touchRect, target);
		// This replaces any delegate already on the parent, so only the last expanded child per
		// parent keeps its larger area.
		parent.setTouchDelegate(touchDelegate);
	}
}
