// Stand-in for the magic event library's event with arguments (outside code that can't be had).
package com.taobao.android.magic.event;

public class ArgsEvent implements Event {

    private String tag;
    private final Object[] args;

    public ArgsEvent(String tag, Object... args) {
        this.tag = tag;
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
