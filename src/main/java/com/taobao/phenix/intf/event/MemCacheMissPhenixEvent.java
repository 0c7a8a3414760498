/*
 * PhenixEvent subtype that adds nothing beyond the ticket passed to its constructor.
 */
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

/**
 * 在内存中缓存未命中事件
 */

public class MemCacheMissPhenixEvent extends PhenixEvent {

    public MemCacheMissPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }
}
