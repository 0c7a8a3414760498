// Stand-in for the older Phenix engine's image-loaded event (com.taobao.phenix.intf.event.PhenixSuccessEvent): the
// loaded event under its older name.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class PhenixSuccessEvent extends SuccPhenixEvent {
    public PhenixSuccessEvent(PhenixTicket ticket) {
        super(ticket);
    }
}
