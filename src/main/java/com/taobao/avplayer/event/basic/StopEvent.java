/*
 * Player stop event with id 1004 and a null parameter.
 */
package com.taobao.avplayer.event.basic;

import com.taobao.avplayer.event.DWEvent;

public class StopEvent implements DWEvent {

    @Override
    public int getEventId() {
        return 1004;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
