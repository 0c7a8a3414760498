/*
 * Runnable posted by VideoPrepose.onPrepose that, when run, calls launchRecorder on its owner.
 */
package com.taobao.ugc.component.wrapper.prepose;

class VideoPreposeTask implements Runnable {

    final VideoPrepose prepose;

    VideoPreposeTask(VideoPrepose owner) {
        this.prepose = owner;
    }

    @Override
    public void run() {
        prepose.launchRecorder();
    }
}
