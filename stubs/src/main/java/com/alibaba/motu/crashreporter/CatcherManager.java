// Stand-in for the crash reporter's catcher core com.alibaba.motu.crashreporter.CatcherManager (no crash is caught
// here, see MotuCrashReporter): the type of the listeners that a caught crash would be handed to.
package com.alibaba.motu.crashreporter;

import java.util.Map;

public class CatcherManager {

    public interface UncaughtExceptionLinster {
        boolean originalEquals(Object obj);

        Map<String, Object> onUncaughtException(Thread thread, Throwable ex);
    }
}
