/*
 * Runs the release-code check that a positive-delay fetchConfig schedules.
 */
package com.tmall.abtest.config;

class ReleaseCheckTask implements Runnable {

    final ConfigManager2 owner;

    ReleaseCheckTask(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    public void run() {
        owner.checkReleaseCodeAndFetch();
    }
}
