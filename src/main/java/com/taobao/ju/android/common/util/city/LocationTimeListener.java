/*
 * Stores the current time in milliseconds under the key "time" in the given preferences whenever a
 * location change arrives, ignoring the location object itself.
 */
package com.taobao.ju.android.common.util.city;

import android.content.SharedPreferences;

import com.taobao.ju.android.injectproviders.IAliLocationProvider;

final class LocationTimeListener implements IAliLocationProvider.OnLocationChangedListener {

    final SharedPreferences preferences;

    LocationTimeListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onLocationChanged(Object obj) {
        // apply() updates the preferences in memory at once and writes them to disk
        // asynchronously.
        this.preferences.edit().putLong("time", System.currentTimeMillis()).apply();
    }
}
