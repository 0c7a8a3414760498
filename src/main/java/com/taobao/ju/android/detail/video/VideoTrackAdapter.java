/*
 * Tracking adapter handed to each player the overlay builds; commit ignores every event, so
 * nothing is reported through it.
 */
package com.taobao.ju.android.detail.video;

import com.taobao.avplayer.IDWUserTrackAdapter;

import java.util.Map;

class VideoTrackAdapter implements IDWUserTrackAdapter {
	final ScrollPopVideoView view;

	VideoTrackAdapter(ScrollPopVideoView view) {
		this.view = view;
	}

	@Override
	public void commit(String module, String point, String label,
			Map<String, String> params, Map<String, String> extraParams) {

	}
}
