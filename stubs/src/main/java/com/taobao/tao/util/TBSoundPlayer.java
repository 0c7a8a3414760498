// Stand-in for the app shell's scene sound player (com.taobao.tao.util.TBSoundPlayer): the shell's sound files are not in
// the tree, so a scene plays nothing.
package com.taobao.tao.util;

public class TBSoundPlayer {
    private static final TBSoundPlayer INSTANCE = new TBSoundPlayer();

    public static TBSoundPlayer getInstance() {
        return INSTANCE;
    }

    public void playScene(int scene) {
    }
}
