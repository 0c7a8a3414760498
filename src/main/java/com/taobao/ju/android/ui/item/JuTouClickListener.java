/*
 * Click handler that logs a tracked click, then navigates the owning fragment.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;

class JuTouClickListener implements View.OnClickListener {
	final BaseJuItemListFragment fragment;
	JuTouClickListener(BaseJuItemListFragment fragment) {
		this.fragment = fragment;
	}
	 
	@Override
	public void onClick(View v) {
		TrackBuilder2 builder = fragment.createLoadMoreUTParamBuilder("toJuTou");
		JuUserTrack.click(v, builder, false);
		// Reuses the builder from the logged click, so navigation carries the same "toJuTou"
		// parameters.
		fragment.gotoJuTou(builder);
	}
}
