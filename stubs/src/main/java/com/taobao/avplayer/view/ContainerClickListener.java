// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): a tap on the container shows or hides the play controls, as DWContainer's own touch handling does.
package com.taobao.avplayer.view;

import android.view.View;

class ContainerClickListener implements View.OnClickListener {
    final DWContainer owner;

    ContainerClickListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mPlayController.isVisible()) {
            owner.hidePlayController();
            owner.showSilenceViewController();
            owner.showOrHideBackButton(false);
        } else {
            owner.showPlayController();
            owner.showOrHideBackButton(true);
        }
    }
}
