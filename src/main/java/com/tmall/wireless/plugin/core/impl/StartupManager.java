/*
 * Adapts the startup interface to the one-time initializer: start and waitUntilFinish run it, and
 * isFinished reports its flag.
 */
package com.tmall.wireless.plugin.core.impl;

import com.tmall.wireless.common.core.IStartupManager;
import com.tmall.wireless.plugin.core.TMApplicationInitiallize;

public class StartupManager implements IStartupManager {

    @Override
    public void start() {
        TMApplicationInitiallize.init();
    }

    @Override
    public boolean isFinished() {
        return TMApplicationInitiallize.isInit();
    }

    @Override
    public boolean waitUntilFinish() {
        TMApplicationInitiallize.init();
        // Initialization runs synchronously, yet false is returned in every case.
        return false;
    }

}
