/*
 * Runs when fine location is granted. It gets the location adapter and starts location updates
 * into the helper's listener, registers the helper's login listener so logout clears delivery
 * data, and then marks the helper initialized.
 */
package com.tmall.wireless.module.search.xutils;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

class PermissionGrantedTask implements Runnable {

    final LocationHelper owner;

    PermissionGrantedTask(LocationHelper helper) {
        owner = helper;
    }

    @Override
    public void run() {
        // If no location adapter is registered, no updates are started, but the later steps still
        // run.
        owner.locationAdapter = AdapterProvider.getAdapter(LocationAdapter.class);
        if (owner.locationAdapter != null) {
            owner.locationAdapter.initLocationManger(owner.locationListener);
        }

        owner.loginAdapter = AdapterProvider.getAdapter(LoginAdapter.class);
        owner.loginAdapter.registerLoginListener(owner.loginListener);
        owner.locationInitialized = true;
    }
}
