/*
 * Relays the animation helper's outcome into the header's animationReady flag; on success it also
 * stops playback when no refresh is running.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

class HelperCallback implements PullRefreshAnimateHelper.Callback {
	final PullRefreshHeader header;

	HelperCallback(PullRefreshHeader header) {
		this.header = header;
	}

	public void onSuccess() {
		this.header.animationReady = true;
		if (!this.header.refreshLayout.isRefreshing())
			this.header.animaView.stopAnimationDrawable();
	}

	public void onError(int code, String msg) {
		this.header.animationReady = false;
	}
}
