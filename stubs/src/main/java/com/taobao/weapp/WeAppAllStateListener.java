package com.taobao.weapp;

/** Stand-in for the WeApp SDK's WeAppAllStateListener (not in the first commit): a state listener that also hears the page request. */
public interface WeAppAllStateListener extends WeAppStateListener {
    void onProtocolRequestStart(WeAppEngine engine);
    void onProtocolRequestFinish(WeAppEngine engine);
}
