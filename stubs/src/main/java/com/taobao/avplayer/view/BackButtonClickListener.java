// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the top bar's back button leaves full screen.
package com.taobao.avplayer.view;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final DWContainer owner;

    BackButtonClickListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mIsFullScreen) {
            owner.toggleScreen();
        }
    }
}
