// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): renders a live room's interactive components; without the Weex renderer each render reports an error.
package com.taobao.avplayer.interactive.live;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.model.DWResponse;

public class InteractiveRenderer {
    private final IDWLiveRenderListener listener;

    public InteractiveRenderer(DWInstance instance, IDWLiveRenderListener listener, boolean portrait) {
        this.listener = listener;
    }

    public void render(String msgId, DWResponse response) {
        if (listener != null) {
            listener.onRenderError("msgId:" + msgId + ", no renderer");
        }
    }
}
