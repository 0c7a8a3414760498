// Stand-in for the DW video SDK's live render callback (com.taobao.avplayer; the video SDK is not rebuilt).
package com.taobao.avplayer.common;

import com.taobao.avplayer.component.DWComponent;

public interface IDWLiveRenderListener {
    void onRenderSuccess(DWComponent component);

    void onRenderError();
}
