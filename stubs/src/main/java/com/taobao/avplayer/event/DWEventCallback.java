// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): told when a posted event is handled.
package com.taobao.avplayer.event;

public interface DWEventCallback {
    void onEventComplete(DWEvent event, boolean handled);
}
