// Stand-in for the self-update SDK's PatchType (com.taobao.update.types): the kinds of update data, by their key in
// the server's answer, in the order they are handled.
package com.taobao.update.types;

public enum PatchType {
    HOTPATCH("hotpatch", 0), DYNAMIC("dynamic", 1), MAIN("main", 2), TESTURL("testurl", 3);

    private final String key;
    private final int priority;

    PatchType(String key, int priority) {
        this.key = key;
        this.priority = priority;
    }

    public String getKey() {
        return key;
    }

    public int getPriority() {
        return priority;
    }
}
