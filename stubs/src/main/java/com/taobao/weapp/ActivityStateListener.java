package com.taobao.weapp;

/** Stand-in for the WeApp SDK's ActivityStateListener (not in the first commit): the page lifecycle that the engine and its components follow. */
public interface ActivityStateListener {
    void onActivityCreate();
    void onActivityStart();
    void onActivityPause();
    void onActivityResume();
    void onActivityStop();
    void onActivityDestroy();
    boolean onActivityBack();
}
