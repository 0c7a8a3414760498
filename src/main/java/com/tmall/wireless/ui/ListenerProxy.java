/*
 * Wraps a swappable Phenix listener, so the object handed out by proxy stays the same while its
 * target can be replaced or cleared.
 */
package com.tmall.wireless.ui;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;

public class ListenerProxy<T extends PhenixEvent> implements IPhenixListener {
    private IPhenixListener<T> listener;

    public IPhenixListener<T> proxy(IPhenixListener<T> newListener) {
        listener = newListener;
        return this;
    }

    public void release() {
        listener = null;
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        // After release, or before proxy is called, events return false instead of reaching any
        // listener.
        return listener != null && ((IPhenixListener) listener).onHappen(event);
    }
}
