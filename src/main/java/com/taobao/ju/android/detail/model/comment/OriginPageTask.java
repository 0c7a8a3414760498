/*
 * Runs an origin load from the start page: bumps the owner's requestToken so earlier results are
 * invalidated, then runs an ItemDownloader with the new token in this thread.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.task.Coordinator;

class OriginPageTask extends Coordinator.TaggedRunnable {
    final ListDataLogic2 owner;

    OriginPageTask(ListDataLogic2 dataLogic, String tag) {
        super(tag);
        owner = dataLogic;
    }

    public void run() {
        ListDataLogic2 logic = owner;
        logic.requestToken += 1;
        owner.new ItemDownloader(owner.requestToken,
                ListDataLogic2.PAGE_ORIGIN, owner.dataSource.getCacheType()).run();
    }
}
