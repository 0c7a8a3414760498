// Stand-in for SsoLoginWrapper's pulled-out runnable: tells the listener that no shared account matched.
package com.taobao.android.ssologinwrapper;

class NoMatchingAccountRunnable implements Runnable {

    private final SsoLoginResultListener listener;

    NoMatchingAccountRunnable(SsoLoginWrapper wrapper, SsoLoginResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFailedResult(SsoLoginResultListener.NO_ACCOUNT_MATCHED);
    }
}
