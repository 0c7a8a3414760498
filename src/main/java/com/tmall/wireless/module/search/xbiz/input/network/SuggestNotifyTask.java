/*
 * Runnable that holds one suggest result and, when run, passes it to the task's notifyObserver, so
 * the call can be scheduled to run later.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import com.tmall.wireless.module.search.xbase.beans.SuggestBean;

class SuggestNotifyTask implements Runnable {

    final TMGetSuggestMtopAntiTask task;
    final SuggestBean bean;

    SuggestNotifyTask(TMGetSuggestMtopAntiTask task, SuggestBean bean) {
        this.task = task;
        this.bean = bean;
    }

    @Override
    public void run() {
        task.notifyObserver(bean);
    }
}
