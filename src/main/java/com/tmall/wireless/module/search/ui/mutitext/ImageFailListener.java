/*
 * Forwards a Phenix image-load failure event to a TitlePreIconListUtil.ParseLisenter by calling
 * its onFailed, ignoring the event's contents, and returns false.
 */
package com.tmall.wireless.module.search.ui.mutitext;

import com.taobao.phenix.intf.event.IPhenixListener;

final class ImageFailListener implements IPhenixListener<com.taobao.phenix.intf.event.FailPhenixEvent> {

    final TitlePreIconListUtil.ParseLisenter listener;

    ImageFailListener(TitlePreIconListUtil.ParseLisenter listener){
        this.listener = listener;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.FailPhenixEvent failureEvent) {
        listener.onFailed();
        return false;
    }

}
