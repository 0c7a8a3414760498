// Stand-in for the self-update SDK's NotifyTask (com.taobao.update.datasource): a queued notice to one update
// listener.
package com.taobao.update.datasource;

abstract class NotifyTask implements Runnable {
    final UpdateListener callBack;

    NotifyTask(UpdateListener callBack) {
        this.callBack = callBack;
    }
}
