/*
 * Opens the frame's current url through JuNavigator and records a click point. Clicks are ignored
 * while url is null or empty, and because the url changes on each rotation, a click follows the
 * item shown.
 */
package com.taobao.ju.android.common.box.extra;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;

class NewsFrameClickListener implements android.view.View.OnClickListener {
	final NewsFrame frame;

	/**
	 * 通过一个内部类，使NewsFrame的跳转页保持和当前一致
	 */
	NewsFrameClickListener(NewsFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(frame.url)) {
			JuNavigator.from(frame.getContext()).toUri(frame.url);
			frame.addUTClickPoint(v);
		}
	}
}
