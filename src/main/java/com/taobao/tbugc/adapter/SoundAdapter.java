/*
 * Plays the publish sound by calling playScene(7) on the shared TBSoundPlayer.
 */
package com.taobao.tbugc.adapter;

import com.taobao.android.ugc.adapter.ISoundAdapter;
import com.taobao.tao.util.TBSoundPlayer;

public class SoundAdapter implements ISoundAdapter {
    @Override
    public void playPublishSound() {
        TBSoundPlayer.getInstance().playScene(7);
    }
}
