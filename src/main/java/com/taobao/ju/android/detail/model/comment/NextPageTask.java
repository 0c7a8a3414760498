/*
 * Runs a next-page load: bumps the owner's requestToken, then runs an ItemDownloader with it in
 * this task's thread, flagging a first load when no pages are held yet.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.task.Coordinator;

class NextPageTask extends Coordinator.TaggedRunnable {
    final ListDataLogic2 owner;

    NextPageTask(ListDataLogic2 dataLogic, String tag) {
        super(tag);
        owner = dataLogic;
    }

    public void run() {
        ListDataLogic2 logic = owner;
        logic.requestToken += 1;
        owner.new ItemDownloader(owner.requestToken,
                ListDataLogic2.PAGE_NEXT, owner.dataSource.getCacheType(),
                owner.pageDataList.size() == 0).run();
    }
}
