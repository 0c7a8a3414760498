/*
 * Receives the city found by GPS and, if it differs from the city the check started with, asks the
 * user whether to switch. The dialog's two buttons hand control to CityChangeConfirmListener or
 * CityNotifyDisableListener. Both read this object's fields.
 */
package com.taobao.ju.android.utils.city;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.locate.Locator;
import com.taobao.ju.android.common.util.AlertDialogs;
import com.taobao.verify.Verifier;

/**
 * 城市变更gps检查结果处理
 */
final class GpsCityResultListener implements Locator.LocatorResultListener {
    final Context context;
    final String city;
    final CityChangedListener listener;

    GpsCityResultListener(Context context, String city, CityChangedListener listener) {
        this.context = context;
        this.city = city;
        this.listener = listener;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void loadResult(String gpsCity) {
        // Example: started with "A", GPS gives "B", so the dialog can show; GPS giving "A", null
        // or "" does nothing.
        if(context != null && !TextUtils.isEmpty(gpsCity) && !gpsCity.equals(city)) {
            // This flag is cleared by the dialog's negative button, so declining once stops all
            // later prompts.
            if (JuApp.getApp().isNotifyCheckCity()) {
                String title = context.getString(R.string.jhs_tip_change_city);
                String message = String.format(context.getString(R.string.jhs_tip_gps_new_city), gpsCity);
                String positiveBtnTxt = context.getString(R.string.jhs_tip_change_city_ok);
                String negativeBtnTxt = context.getString(R.string.jhs_tip_change_city_cancel);
                // The confirm handler gets gpsCity, not the starting city, so that is the value
                // saved and reported.
                AlertDialogs.showAlert(context, title, message, positiveBtnTxt, negativeBtnTxt, new CityChangeConfirmListener(this, gpsCity),
                        new CityNotifyDisableListener(this));
            }
        }
    }
}
