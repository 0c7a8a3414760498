// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): an event posted to the player.
package com.taobao.avplayer.event;

public interface DWEvent {
    int getEventId();

    Object getParam();
}
