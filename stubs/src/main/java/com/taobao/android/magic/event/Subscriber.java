// Stand-in for the magic event library's subscriber (outside code that can't be had).
package com.taobao.android.magic.event;

public interface Subscriber<E extends Event> {

    void inform(E event);
}
