/*
 * Takes the city list loaded from the network out of a handler message, hides the progress bar and
 * appends the cities to the selection screen's adapter.
 */
package com.taobao.ju.android.life.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger2;

import java.util.ArrayList;

class CityListCallback implements Handler.Callback {
	final SelectCityActivity activity;

	CityListCallback(SelectCityActivity activity) {
		this.activity= activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The spinner is hidden even when the message or its list is null, so a load with no
		// result still clears it.
		activity.findViewById(R.id.jhs_progress_bar).setVisibility(View.GONE);
		if (msg != null) {
			ArrayList cities= (ArrayList)msg.obj;
			if (null != cities) {
				Logger2.d("SelectCityActivity", "get city list from net.");
				activity.mCityAdapter.addItems(cities);
			}
		}
		return true;
	}

}
