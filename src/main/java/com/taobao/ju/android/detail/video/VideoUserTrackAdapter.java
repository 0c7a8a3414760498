/*
 * Receives tracking events from the video player; commit is empty, so every event is dropped.
 */
package com.taobao.ju.android.detail.video;

import com.taobao.avplayer.IDWUserTrackAdapter;

import java.util.Map;

class VideoUserTrackAdapter implements IDWUserTrackAdapter {

    final ScrollPopVideoView popView;

    VideoUserTrackAdapter(ScrollPopVideoView popView) {
        this.popView = popView;
    }

    @Override
    public void commit(String pageName, String eventName, String eventID, Map<String, String> args,
            Map<String, String> pageProperties) {
    }
}
