/*
 * Pairs one success listener and one failure listener for Phenix image events in public fields,
 * which callers can read or replace after construction.
 */
package com.alibaba.android.imagecompat;

import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class PhenixListenerManager {
    public IPhenixListener<SuccPhenixEvent> succListener;
    public IPhenixListener<FailPhenixEvent> failListener;
    /**
     * Stores both references as given, without null checks.
     */
    public PhenixListenerManager(IPhenixListener<SuccPhenixEvent> succListener, IPhenixListener<FailPhenixEvent> failListener) {
        this.succListener = succListener;
        this.failListener = failListener;
    }
}
