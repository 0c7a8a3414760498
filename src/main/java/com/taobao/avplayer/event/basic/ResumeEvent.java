/*
 * Player resume event with id 1003; getParam always returns null.
 */
package com.taobao.avplayer.event.basic;

import com.taobao.avplayer.event.DWEvent;

public class ResumeEvent implements DWEvent {

    @Override
    public int getEventId() {
        return 1003;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
