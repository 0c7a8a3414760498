/*
 * Marks a cached view wrapper as in use while its view is attached to a window, and as free once
 * it is detached.
 */
package com.tmall.wireless.module.search.component;

import android.view.View;

import com.tmall.wireless.module.search.component.OreoViewCache.WrapperRef;

/**
 * Tracks the attach state of a wrapper to mark it free or in use
 * */
class ViewAttachListener implements View.OnAttachStateChangeListener {
	
	final XOreoViewWrapper wrapper;

	final OreoViewCache owner;
	
	final WrapperRef ref;
	
	ViewAttachListener(OreoViewCache owner, 
			XOreoViewWrapper wrapper, WrapperRef ref) {
		this.owner = owner;
		this.wrapper = wrapper;
		this.ref = ref;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		wrapper.isFree = false;
		String tag = OreoViewCache.TAG;
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		wrapper.isFree = true;
		// Detaching also drops this wrapper's reference from the owner's activeWrappers
		// collection.
		owner.activeWrappers.remove(ref);
		String tag = OreoViewCache.TAG;
	}
}
