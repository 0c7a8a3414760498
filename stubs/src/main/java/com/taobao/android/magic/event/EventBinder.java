// Stand-in for the magic event library's binder (outside code that can't be had): binds a named event to its source.
package com.taobao.android.magic.event;

public interface EventBinder {

    void bind(String name, Object source);
}
