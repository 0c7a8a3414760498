/*
 * Logs the URL of each failed image fetch and returns true from onHappen; the view's frame map is
 * left unchanged.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.util.Log;

import com.taobao.phenix.intf.event.IPhenixListener;

class ImageFailListener implements IPhenixListener<com.taobao.phenix.intf.event.a> {
	final JuTotalImageView view;

	ImageFailListener(JuTotalImageView view) {
		this.view = view;
	}

	public boolean onHappen(com.taobao.phenix.intf.event.a event) {
		Log.e("JuImageView", "image fetch fail,url-->" + event.getUrl());
		event.getUrl();
		return true;
	}
}
