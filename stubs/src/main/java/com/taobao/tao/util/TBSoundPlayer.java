// Stand-in for the shared sound player com.taobao.tao.util.TBSoundPlayer: the tree holds none of its scene sounds, so none plays.
package com.taobao.tao.util;

public class TBSoundPlayer {

    private static final TBSoundPlayer instance = new TBSoundPlayer();

    public static TBSoundPlayer getInstance() {
        return instance;
    }

    public void playScene(int scene) {
    }
}
