/*
 * Posted by pullRemoteConfig to retry the pull after a device-id backoff.
 */
package com.tmall.abtest.config;

class PullRetryTask implements Runnable {

    final ConfigManager2 owner;

    PullRetryTask(ConfigManager2 mgr) {
        owner = mgr;
    }

    @Override
    public void run() {
        owner.pullRemoteConfig();
    }
}
