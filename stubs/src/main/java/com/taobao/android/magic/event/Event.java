// Stand-in for the magic event library's event type (outside code that can't be had): an event carries a tag.
package com.taobao.android.magic.event;

public interface Event {

    void setTag(String tag);

    String getTag();
}
