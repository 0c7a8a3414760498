/*
 * Runs when fine location is denied. It marks the helper as initialized and stores isSelect=true
 * in the given preferences so the request is never built again.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.SharedPreferences;

class PermissionDeniedTask implements Runnable {
    final LocationHelper owner;
    final SharedPreferences preferences;

    PermissionDeniedTask(LocationHelper helper, SharedPreferences sp) {
        owner = helper;
        preferences = sp;
    }

    @Override
    public void run() {
        owner.locationInitialized = true;
        // commit writes synchronously, so the flag is already saved when run returns.
        preferences.edit().putBoolean("isSelect", true).commit();
    }
}
