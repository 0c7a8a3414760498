// Stand-in for the UGC engine's request code source (com.taobao.android.ugc, not in the tree): each component or
// prepose step that opens a page for its result gets a code of its own.
package com.taobao.android.ugc;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCodeGenerator {
    private static final AtomicInteger next = new AtomicInteger(3000);

    public static int generateRequestCode() {
        return next.getAndIncrement();
    }
}
