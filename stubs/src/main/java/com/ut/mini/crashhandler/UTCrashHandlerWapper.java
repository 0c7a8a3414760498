// Stand-in for the analytics SDK's crash handler wrapper com.ut.mini.crashhandler.UTCrashHandlerWapper: what a caught
// crash adds to its report (analytics are not rebuilt, so nothing).
package com.ut.mini.crashhandler;

import java.util.Map;

public interface UTCrashHandlerWapper {
    Map<String, Object> onCrashCaught(Thread thread, Throwable ex);
}
