// Stand-in for the crash reporter's (motu) rule that ignores the finalizer daemon's timeout crash (no crash is caught
// here, see MotuCrashReporter).
package com.alibaba.motu.crashreporter.ignores;

import com.alibaba.motu.crashreporter.CatcherManager;

public class FinalizerCrashIgnore implements CatcherManager.UncaughtExceptionIgnore {
}
