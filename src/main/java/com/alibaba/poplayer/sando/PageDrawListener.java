/*
 * Forwards each pre-draw pass of a view tree to its SandO owner, swallowing any error and always
 * letting the draw go ahead.
 */
package com.alibaba.poplayer.sando;

import android.view.ViewTreeObserver;

class PageDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final SandO owner;
	PageDrawListener(SandO owner) {
		this.owner = owner;
	}

	@Override
	public boolean onPreDraw() {
		try {
			owner.onPageDraw();
		} catch (Throwable t) {}

		return true;
	}
}
