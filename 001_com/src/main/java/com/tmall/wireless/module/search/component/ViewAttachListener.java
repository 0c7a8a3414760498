package com.tmall.wireless.module.search.component;

import android.view.View;

import com.tmall.wireless.module.search.component.OreoViewManager.WrapperSoftReference;

/**
 * Tracks the attach state of a wrapper to mark it free or in use
 * */
class ViewAttachListener implements View.OnAttachStateChangeListener {
	
	final XOreoViewWrapper wrapper;

	final OreoViewManager owner;
	
	final WrapperSoftReference ref;
	
	ViewAttachListener(OreoViewManager owner, 
			XOreoViewWrapper wrapper, WrapperSoftReference ref) {
		this.owner = owner;
		this.wrapper = wrapper;
		this.ref = ref;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		wrapper.isFree = false;
		String tag = OreoViewManager.TAG;
	}

	/**
	 * Leaving the window returns the wrapper to the pool and stops lifecycle forwarding until
	 * getOreo hands it out again.
	 */
	@Override
	public void onViewDetachedFromWindow(View v) {
		wrapper.isFree = true;
		owner.liveWrappers.remove(ref);
		String tag = OreoViewManager.TAG;
	}
}
