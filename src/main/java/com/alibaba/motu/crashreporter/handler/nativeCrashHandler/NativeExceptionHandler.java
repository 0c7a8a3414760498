/*
 * Callback interface through which native crash data reaches its handler: one call carries the
 * session ID, exception type name and crash reason, the other carries the full crash record.
 */
package com.alibaba.motu.crashreporter.handler.nativeCrashHandler;

import com.taobao.verify.Verifier;

public interface NativeExceptionHandler {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * The full record gives the crash time in both milliseconds and nanoseconds, the native stack,
     * other threads' stacks, log text, process and thread IDs, the signal and the Java stack.
     */
    void onNativeException(final int appTerminate, final int exceptionType, final long happenTime, final long happenTimeNs,
                                  final String sessionId, final String mainLog, final String nativeCallStack,
                                  final String otherThreadCallStacks, final int m_pid, String logTail, final int tgid, int signal,
                                  final int threadCount, final String thread_name, final String java_stack);

    void onNativeExceptionStart(final String sessionId, final String exceptionTypeName, final String crashReason);
}
