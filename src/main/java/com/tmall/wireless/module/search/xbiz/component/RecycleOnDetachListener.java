/*
 * Puts each view that is detached from its window back on the recycler's stack of recycled views;
 * attaching does nothing.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.view.View;

class RecycleOnDetachListener implements View.OnAttachStateChangeListener {

	final TMSearchHeadInputManager.ViewRecycler recycler;

	RecycleOnDetachListener(TMSearchHeadInputManager.ViewRecycler viewRecycler) {
		this.recycler = viewRecycler;
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		// The old tag is dropped first so that a reused view carries no data from its last use.
		v.setTag(null);
		recycler.recycledViews.push(v);
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

}
