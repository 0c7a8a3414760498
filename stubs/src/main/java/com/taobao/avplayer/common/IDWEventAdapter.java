// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the host's event adapter (opens a url for the player's buttons).
package com.taobao.avplayer.common;

public interface IDWEventAdapter {
    void openUrl(String url);
}
