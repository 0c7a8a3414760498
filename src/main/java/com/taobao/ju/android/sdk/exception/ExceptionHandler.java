package com.taobao.ju.android.sdk.exception;

/**
 * Helper for exception handling{@link ExceptionHandlerExecutor}
 */
public interface ExceptionHandler {
    /**
     * Handle exception
     */
    void handle(Exception e);
}
