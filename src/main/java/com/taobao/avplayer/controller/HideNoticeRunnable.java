/*
 * Posted with a delay so that, when it runs, it hides the given controller's notice overlay.
 */
package com.taobao.avplayer.controller;

class HideNoticeRunnable implements Runnable {
    final VideoNoticeController notice;

    HideNoticeRunnable(VideoNoticeController notice) {
        this.notice = notice;
    }

    @Override
    public void run() {
        notice.hideVideoNotice();
    }
}
