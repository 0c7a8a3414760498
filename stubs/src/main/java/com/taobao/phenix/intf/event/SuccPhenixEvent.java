// Stand-in for Phenix's image-loaded event (com.taobao.phenix.intf.event).
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {
    public BitmapDrawable drawable;

    public SuccPhenixEvent(PhenixTicket ticket) {
        super(ticket);
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    /** No memory cache: every image comes from a fetch. */
    public boolean isFromMCache() {
        return false;
    }

    /** No disk cache: every image comes from a fetch. */
    public boolean isFromDisk() {
        return false;
    }

    public boolean isImmediate() {
        return false;
    }

    /** Images are decoded whole: there is no progressive step. */
    public boolean isIntermediate() {
        return false;
    }
}
