// Stand-in for the UGC engine's sound adapter interface (com.taobao.android.ugc.adapter), which the app fills.
package com.taobao.android.ugc.adapter;

public interface ISoundAdapter {

    void playPublishSound();
}
