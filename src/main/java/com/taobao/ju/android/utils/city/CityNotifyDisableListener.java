/*
 * Click handler for the negative button of the city-change dialog: it turns off future city-change
 * prompts app-wide.
 */
package com.taobao.ju.android.utils.city;

import android.content.DialogInterface;

import com.taobao.ju.android.JuApp;
import com.taobao.verify.Verifier;

class CityNotifyDisableListener implements DialogInterface.OnClickListener {
    final GpsCityResultListener owner;
    CityNotifyDisableListener(GpsCityResultListener owner) {
        this.owner = owner;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // GpsCityResultListener checks this flag before showing the dialog, so after this no later
        // GPS result prompts the user.
        JuApp.getApp().setNotifyCheckCity(false);
    }
}
