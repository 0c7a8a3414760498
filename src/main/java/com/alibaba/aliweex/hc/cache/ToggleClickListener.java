/*
 * Click listener that hides or shows the target view, keeping the state as 1 or 0 in the clicked
 * view's tag.
 */
package com.alibaba.aliweex.hc.cache;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final WeexCacheMsgPanel panel;
	final View target;

	ToggleClickListener(WeexCacheMsgPanel panel, View target) {

		this.panel = panel;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		// The tag must already hold an Integer; 1 hides the target and flips the tag to 0.
		int state = (Integer) v.getTag();
		target.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
		v.setTag(state == 1 ? 0 : 1);
	}
}
