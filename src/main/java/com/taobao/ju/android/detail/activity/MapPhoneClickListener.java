/*
 * Handles taps in MapActivity's phone dialog: the tapped index picks the number from the same
 * array the dialog lists, and MapActivity.dial opens the dialer with it.
 */
package com.taobao.ju.android.detail.activity;

import android.content.DialogInterface;

class MapPhoneClickListener implements DialogInterface.OnClickListener {
    final MapActivity mapActivity;
    final String[] phones;
    
    MapPhoneClickListener(MapActivity mapActivity, String[] phones) {
        this.mapActivity = mapActivity;
        this.phones = phones;
    }
    
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	    MapActivity.dial(mapActivity, phones[i]);
	}
}
