/*
 * Receives options data from OptionsLoader, both from cache and from the network. Each result goes
 * to HomeActivity.onOptionsLoad unless the activity is finishing.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;

import com.taobao.ju.android.homepage.business.OptionsLoader;

class OptionsCallback extends OptionsLoader {

    final HomeActivity activity;

    OptionsCallback(HomeActivity activity, Context context, boolean optimized) {
        super(context, optimized);
        this.activity = activity;
    }

    @Override
    public void onCache(OptionsLoader.OptionsData optionsData) {
        // The cached path runs the superclass handling first; the network path does not call
        // super.
        super.onCache(optionsData);
        if (!activity.isFinishing()) {
            activity.onOptionsLoad(optionsData);
        }
    }

    @Override
    public void onNet(OptionsLoader.OptionsData optionsData) {
        // Only the network result clears isOptionsLoading, so a cached result alone leaves the
        // load marked as in progress.
        activity.isOptionsLoading = false;
        if (!activity.isFinishing()) {
            activity.onOptionsLoad(optionsData);
        }
    }
}
