// Stand-in for the crash reporter's catcher core com.alibaba.motu.crashreporter.CatcherManager (no crash is caught
// here, see MotuCrashReporter): the type of the listeners that a caught crash would be handed to, and the ignore rules
// that it keeps.
package com.alibaba.motu.crashreporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatcherManager {
    private final List<UncaughtExceptionIgnore> ignores = new ArrayList<UncaughtExceptionIgnore>();

    public void addIgnore(UncaughtExceptionIgnore ignore) {
        ignores.add(ignore);
    }

    public interface UncaughtExceptionIgnore {
    }

    public interface UncaughtExceptionLinster {
        boolean originalEquals(Object obj);

        Map<String, Object> onUncaughtException(Thread thread, Throwable ex);
    }
}
