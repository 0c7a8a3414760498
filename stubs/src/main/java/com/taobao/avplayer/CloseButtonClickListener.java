// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): closes the video layer unless the host's close handler takes the click.
package com.taobao.avplayer;

import android.view.View;
import android.view.ViewGroup;

class CloseButtonClickListener implements View.OnClickListener {
    final DWInstance owner;

    CloseButtonClickListener(DWInstance owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.closeViewClick != null && owner.closeViewClick.onCloseViewHandler()) {
            return;
        }
        owner.pauseVideo();
        View layer = owner.getView();
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
