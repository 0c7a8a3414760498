/*
 * Weex module that lets JS control the shared DWSplayerManager. Each method delegates straight to
 * the singleton, so calls from any page act on the same list of players.
 */
package com.taobao.avplayer.component.weex;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class WXSplayerModule extends WXModule {


    /**
     * 寻找最佳视频窗口并播放
     */
    @JSMethod
    public void findBestPlay(String groupId) {
        // An empty groupId is ignored by the manager, leaving every player in its current state.
        DWSplayerManager.getInstance().findBestPlay(groupId);
    }

    /**
     * 暂停所有视频
     */
    @JSMethod
    public void pauseAll() {
        DWSplayerManager.getInstance().pauseAll();
    }

    /**
     * 暂停某组所有视频
     */
    @JSMethod
    public void pauseGroup(String groupId) {
        DWSplayerManager.getInstance().pauseGroup(groupId);
    }


}
