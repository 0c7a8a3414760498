/*
 * Runs a new-pre (pull-down) load: increments the owner's requestToken so earlier results go
 * stale, then runs an ItemDownloader with that token in this task's thread.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.task.Coordinator;

class NewPrePageTask extends Coordinator.TaggedRunnable {
    final ListDataLogic2 owner;

    NewPrePageTask(ListDataLogic2 dataLogic, String tag) {
        super(tag);
        owner = dataLogic;
    }

    public void run() {
        ListDataLogic2 logic = owner;
        logic.requestToken += 1;
        owner.new ItemDownloader(owner.requestToken,
                ListDataLogic2.PAGE_GET_NEWPRE, owner.dataSource.getCacheType()).run();
    }
}
