// Stand-in for the magic event library's published event (outside code that can't be had): a named event with its
// arguments (the component, the view and the holder of a click).
package com.taobao.android.magic.event;

public class EventObj extends ArgsEvent {

    public EventObj(String tag, Object... args) {
        super(tag, args);
    }
}
