/*
 * Runnable that asks its SuggestWordManager to fetch the configuration file and then to reload the
 * word table if the table files changed.
 */
package com.tmall.suggest;

class InitTask implements Runnable {
    final SuggestWordManager owner;
    final String configUrl;
    final String configVersion;

    InitTask(SuggestWordManager owner, String configUrl, String configVersion) {
        this.owner = owner;
        this.configUrl = configUrl;
        this.configVersion = configVersion;
    }

    @Override
    public void run() {
        owner.downloadConfigFile(configUrl, configVersion);
        owner.loadTableIfChanged();
    }
}
