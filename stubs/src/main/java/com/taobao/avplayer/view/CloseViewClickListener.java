// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the top bar's close button closes the video and hides itself.
package com.taobao.avplayer.view;

import android.view.View;

class CloseViewClickListener implements View.OnClickListener {
    final DWContainer owner;

    CloseViewClickListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.closeVideo();
        owner.hideCloseView();
    }
}
