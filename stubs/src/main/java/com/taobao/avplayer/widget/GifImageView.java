// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): an image view for animated icons (shown still here).
package com.taobao.avplayer.widget;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    private boolean playing;

    public GifImageView(Context context) {
        super(context);
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
