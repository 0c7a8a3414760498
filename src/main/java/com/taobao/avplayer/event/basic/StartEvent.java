/*
 * Player start event with id 1001 that carries no parameter.
 */
package com.taobao.avplayer.event.basic;

import com.taobao.avplayer.event.DWEvent;

public class StartEvent implements DWEvent {

    @Override
    public int getEventId() {
        return 1001;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
