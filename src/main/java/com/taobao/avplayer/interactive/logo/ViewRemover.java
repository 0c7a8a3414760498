/*
 * Removes the hint toast from the player's video container when postDelayed runs it. It does
 * nothing if the player or container is gone.
 */
package com.taobao.avplayer.interactive.logo;

import android.view.View;

class ViewRemover implements Runnable {
    final DWLogoInteractive owner;
    final View view;

    ViewRemover(DWLogoInteractive owner, View target) {
        this.owner = owner;
        this.view=target;
    }

    @Override
    public void run() {
        if(owner.player == null || owner.player.getVideoContainer() == null) return ;
        owner.player.getVideoContainer().removeView(view);
    }
}
