/*
 * Runs one config fetch on an AsyncTask background thread. It builds a fetcher with the owner's
 * release code and shared callback, executes it, then refreshes the owner's trigger mode.
 */
package com.tmall.abtest.config;

import android.os.AsyncTask;

import com.tmall.abtest.network.AbConfigFetcher;

class FetchConfigTask extends AsyncTask<Void, Void, Void> {

    final ConfigManager2 owner;

    FetchConfigTask(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    protected Void doInBackground(Void... params) {
        AbConfigFetcher fetcher = new AbConfigFetcher(owner.localReleaseCode);
        fetcher.registerListener(owner.fetchStateCallback);
        fetcher.execute();

        owner.loadTriggerMode();
        return null;
    }
}
