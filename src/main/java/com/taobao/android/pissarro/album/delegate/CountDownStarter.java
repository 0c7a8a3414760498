/*
 * Runnable that starts the delegate's countdown view for 3000 ms, passing the delegate itself.
 */
package com.taobao.android.pissarro.album.delegate;

class CountDownStarter implements Runnable {
    final PostureDetectDelegate delegate;

    CountDownStarter(PostureDetectDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.countDownView.start(3000L, delegate);
    }
}
