/*
 * Checked exception that carries only a detail message, which it passes to Exception.
 */
package com.taobao.tao.log;

public class NullControlerException extends Exception{
    public NullControlerException(String detailMessage) {
        super(detailMessage);
    }

}
