/*
 * Player pause event with id 1002 that carries no parameter.
 */
package com.taobao.avplayer.event.basic;

import com.taobao.avplayer.event.DWEvent;

public class PauseEvent implements DWEvent {

    @Override
    public int getEventId() {
        return 1002;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
