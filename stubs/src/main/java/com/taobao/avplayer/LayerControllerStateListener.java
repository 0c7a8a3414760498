// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): in layer mode the close button shows and hides with the player controls.
package com.taobao.avplayer;

import android.view.View;

import com.taobao.avplayer.view.DWContainer;

class LayerControllerStateListener implements DWContainer.IPlayerControllerStateListener {
    final DWInstance owner;

    LayerControllerStateListener(DWInstance owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerControllerShow() {
        if (owner.closeButton != null) {
            owner.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerControllerHide() {
        if (owner.closeButton != null) {
            owner.closeButton.setVisibility(View.GONE);
        }
    }
}
