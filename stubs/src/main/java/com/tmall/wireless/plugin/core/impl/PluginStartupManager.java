// Stand-in for the Tmall plugin core's com.tmall.wireless.plugin.core.impl.PluginStartupManager: the
// plugin's startup tasks belong to the Tmall host, which this app isn't, so a start has nothing to run
// and is finished at once.
package com.tmall.wireless.plugin.core.impl;

import com.tmall.wireless.common.core.IStartupManager;

public class PluginStartupManager implements IStartupManager {

    private volatile boolean finished;

    @Override
    public void start() {
        finished = true;
    }

    @Override
    public boolean waitUntilFinish() {
        return finished;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
