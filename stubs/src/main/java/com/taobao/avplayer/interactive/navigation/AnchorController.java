// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the anchor and bubble views over an interactive video.
package com.taobao.avplayer.interactive.navigation;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;

public class AnchorController {
    private DWInteractiveVideoObject videoObject;
    private boolean shown = true;

    public AnchorController(DWInstance instance) {
    }

    public void setInteractiveVideoObject(DWInteractiveVideoObject videoObject) {
        this.videoObject = videoObject;
    }

    public void showAnchorAndBubbleViews() {
        shown = true;
    }

    public void hideAnchorAndBubbleViews() {
        shown = false;
    }
}
