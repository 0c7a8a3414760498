/*
 * Runs a handler on an exception by calling its handle method directly.
 */
package com.taobao.ju.android.sdk.exception;

public  class ExceptionHandlerExecutor {


    /**
     * Execute exception handler
     */
    public static void execute(ExceptionHandler handler, Exception e) {
        handler.handle(e);
    }

}
