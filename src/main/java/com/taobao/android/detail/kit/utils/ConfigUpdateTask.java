/*
 * Runnable that, when run, swaps the map it was built with into DetailConfig's shared configs
 * field.
 */
package com.taobao.android.detail.kit.utils;

import java.util.HashMap;

final class ConfigUpdateTask implements Runnable {
    final HashMap configs;

    ConfigUpdateTask(HashMap configs) {
        this.configs = configs;
    }

    public void run() {
        DetailConfig.configs = this.configs;
    }
}
