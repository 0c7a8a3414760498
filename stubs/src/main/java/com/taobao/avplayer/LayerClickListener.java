// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): a tap on the layer around the video closes it like the close button.
package com.taobao.avplayer;

import android.view.View;

class LayerClickListener implements View.OnClickListener {
    final DWInstance owner;

    LayerClickListener(DWInstance owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new CloseButtonClickListener(owner).onClick(v);
    }
}
