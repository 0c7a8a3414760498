/*
 * Click handler for the positive button of the GPS city-change dialog: it saves the GPS city as
 * the selected city, then hands it to the owning result listener's callback.
 */
package com.taobao.ju.android.utils.city;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

/**
 * 用户确认改变城市
 */
class CityChangeConfirmListener implements DialogInterface.OnClickListener {
    final GpsCityResultListener owner;
    final String city;

    CityChangeConfirmListener(GpsCityResultListener owner, String city) {
        this.owner = owner;
        this.city = city;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the owner has no callback, nothing is saved, so the stored city only changes if
        // someone is notified.
        if(owner.listener != null) {
            //保存城市
            CityPreferences.saveSelectedArea(owner.context, city, null, null);
            owner.listener.gpsCheck(city);
        }
    }
}
