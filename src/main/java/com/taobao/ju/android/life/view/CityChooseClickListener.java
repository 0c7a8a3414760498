/*
 * Handles a tap on one city: returns that city as the chooser's OK result, logs the click and
 * closes the chooser.
 */
package com.taobao.ju.android.life.view;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class CityChooseClickListener implements View.OnClickListener {
	final SelectCityActivity activity;
	final String city;

	CityChooseClickListener(SelectCityActivity activity, String city) {
		this.activity= activity;
		this.city= city;
	}

	@Override
	public void onClick(View v) {
		// The city is put on the chooser's own launch intent under the city param key, so the
		// caller reads it from the result data.
		activity.setResult(Activity.RESULT_OK,
				activity.getIntent().putExtra(ParamType.PARAM_CITY.getName(), city));

		TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.SHTCityChoose_BTN_CityCancel).setAsPreSpm());

		activity.finish();
	}

}
