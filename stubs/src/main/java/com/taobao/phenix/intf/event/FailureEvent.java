// Stand-in for the older Phenix engine's failure event (com.taobao.phenix.intf.event.FailureEvent): the failed event
// under its older name.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailureEvent extends FailPhenixEvent {
    public FailureEvent(PhenixTicket ticket) {
        super(ticket);
    }
}
