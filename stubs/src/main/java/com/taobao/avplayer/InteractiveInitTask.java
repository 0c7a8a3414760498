// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): builds the goods list and anchors once the interactive data is in (on the UI thread).
package com.taobao.avplayer;

class InteractiveInitTask implements Runnable {
    final DWInstance owner;

    InteractiveInitTask(DWInstance owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initGoodsList();
        owner.initAnchorController();
    }
}
