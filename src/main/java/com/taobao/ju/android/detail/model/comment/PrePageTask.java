package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.task.Coordinator;

class PrePageTask extends Coordinator.TaggedRunnable {
    final ListDataLogic2 owner;

    PrePageTask(ListDataLogic2 dataLogic, String tag) {
        super(tag);
        owner = dataLogic;
    }

    public void run() {
        ListDataLogic2 logic = owner;
        // Bumps the token, so a pending next-page result is dropped once a previous page is
        // requested.
        logic.requestToken += 1;
        owner.new ItemDownloader(owner.requestToken,
                ListDataLogic2.PAGE_PRE, owner.dataSource.getCacheType()).run();
    }
}
