/*
 * Forwards an exception to the given handler by calling its handle method.
 */
package com.taobao.jusdk.base.exception;

public class ExceptionDispatcher {


    public static void execute(ExceptionHandler exceptionHandler, Exception e) {
        exceptionHandler.handle(e);
    }

}
