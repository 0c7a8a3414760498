/*
 * Drives the alphabet index overlay on the city screen through messages: what 1 shows the letter
 * text passed in obj, what 2 plays the activity's out animation on the overlay, and other values
 * are ignored.
 */
package com.taobao.ju.android.life.view;

import android.os.Handler;
import android.os.Message;

class IndexAlphabetHandler extends Handler {
	final SelectCityActivity activity;

	IndexAlphabetHandler(SelectCityActivity activity) {
		super();
		this.activity= activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				String showText= (String)msg.obj;
				activity.showIndexAlphabet(showText);
				break;
			case 2:
				activity.indexAlphabet.startAnimation(activity.out);
				break;
		}
	}
}
