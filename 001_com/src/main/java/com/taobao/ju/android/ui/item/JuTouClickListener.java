package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder;

class JuTouClickListener implements View.OnClickListener {
	final BaseJuItemListFragment fragment;
	JuTouClickListener(BaseJuItemListFragment fragment) {
		this.fragment = fragment;
	}
	 
	@Override
	public void onClick(View v) {
		// The same builder is tracked and passed to gotoJuTou, so both carry the "toJuTou"
		// parameters.
		TrackBuilder builder = fragment.createLoadMoreUTParamBuilder("toJuTou");
		UserTrack.click(v, builder, false);
		fragment.gotoJuTou(builder);
	}
}
