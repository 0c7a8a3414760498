/*
 * Task that applies the stored configuration by calling its owner's loadConfig when the executor
 * runs it.
 */
package com.selrovel.protocol.a;

import com.selrovel.protocol.task.TaskExecutor;

class LoadConfigTask extends TaskExecutor.Task {
    final ConfigCommandHandler owner;

    LoadConfigTask(ConfigCommandHandler owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadConfig();
    }
}
