// Stand-in for the UGC engine's sound adapter interface (com.taobao.android.ugc.adapter): the app's SoundAdapter fills it.
package com.taobao.android.ugc.adapter;

public interface ISoundAdapter {
    void playPublishSound();
}
