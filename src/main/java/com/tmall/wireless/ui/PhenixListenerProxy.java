/*
 * Detachable wrapper for an IPhenixListener: proxy stores the target and returns this wrapper,
 * onHappen forwards while a target is set and otherwise returns false, release clears it.
 */
package com.tmall.wireless.ui;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

public class PhenixListenerProxy<T extends PhenixEvent> implements IPhenixListener {
    private IPhenixListener<T> listener;

    public IPhenixListener<T> proxy(IPhenixListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        return null != listener && ((IPhenixListener) listener).onHappen(event);
    }

    public void release() {
        listener = null;
    }
}
