/*
 * Closes the life activity when the back control is tapped, then logs a back click marked as the
 * previous spm for user tracking.
 */
package com.taobao.ju.android.life.view;

import android.view.View;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class BackClickListener implements View.OnClickListener {
	final LifeActivity activity;

	BackClickListener(LifeActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_BACK).setAsPreSpm());
	}

}
