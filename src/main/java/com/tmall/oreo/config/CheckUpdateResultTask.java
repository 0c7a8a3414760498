/*
 * Runnable that carries a successful check-update result from the listener onto a pool thread,
 * where the config center applies it.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.model.OreoCheckUpdateDO;

class CheckUpdateResultTask implements Runnable {
    final CheckUpdateStateListener owner;
    final OreoCheckUpdateDO result;

    CheckUpdateResultTask(CheckUpdateStateListener in, OreoCheckUpdateDO res) {
        this.owner = in;
        this.result = res;
    }

    @Override
    public void run() {
        owner.config.applyCheckUpdate(result);
    }
}
