/*
 * Deferred home page setup run against HomeActivity. Unless the activity is finishing, it calls
 * disablePull(false) on the refresh layout, builds the page content, initialises the action bar
 * and updates its icons, then sets up shake. The layout and action bar steps are skipped when
 * those fields are null.
 */
package com.taobao.ju.android.homepage;

class InitRunnable implements Runnable {

    final HomeActivity activity;

    InitRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            if (activity.mPullRefreshLayout != null) {
                activity.mPullRefreshLayout.disablePull(false);
            }
            activity.initPageContent();

            if (activity.mJuActionBar != null) {
                activity.mJuActionBar.init();
                activity.mJuActionBar.updateIcons();
            }

            activity.initShake();
        }
    }
}
