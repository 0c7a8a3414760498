// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the player view that the controllers drive (see BaseVideoView).
package com.taobao.avplayer.view;

import android.content.Context;

public class VideoPlayerView extends BaseVideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
