/*
 * Passes TimeCounter events to the helper: tick updates are ignored, and the timeout hides the
 * notice through processNewItemNotice.
 */
package com.taobao.ju.android.newitemnotice.ui;

import com.taobao.ju.android.utils.time.TimeCounterListener;

class NoticeTimeoutListener implements TimeCounterListener {

    final NewItemNoticeHelper helper;


    NoticeTimeoutListener(NewItemNoticeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTimeTick(long millisUntilFinished) {
    }

    @Override
    public void onTimeOut() {
        helper.processNewItemNotice();
    }
}
