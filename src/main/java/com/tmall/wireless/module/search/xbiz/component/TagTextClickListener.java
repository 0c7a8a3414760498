/*
 * Passes the clicked view's TMSearchInputTagDO tag to the manager's event listener as a tag-text
 * click; it ignores clicks whose tag is null or of another type, and clicks when no listener is
 * set.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;

class TagTextClickListener implements View.OnClickListener {

	final TMSearchHeadInputManager manager;

	TagTextClickListener(TMSearchHeadInputManager manager) {
		this.manager  = manager;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof TMSearchInputTagDO && manager.eventListener != null) {
			manager.eventListener.onTagTextClickListener((TMSearchInputTagDO) v
					.getTag());
		}
	}

}
